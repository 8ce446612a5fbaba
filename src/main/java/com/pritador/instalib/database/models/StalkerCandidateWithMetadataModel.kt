/*
 * Bundles a candidate record with metadata and an engagement record, either of which may be null.
 */
package com.pritador.instalib.database.models

import java.io.Serializable

data class StalkerCandidateWithMetadataModel(var userMetadataModel: InstaUserMetadataModel?, var engagedUserModel: EngagedUserModel?, var stalkerCandidateEntityModel: StalkerCandidateEntityModel) : Serializable
