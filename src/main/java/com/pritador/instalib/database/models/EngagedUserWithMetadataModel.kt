/*
 * Pairs one user's stored metadata with an engagement record as one Serializable value.
 */
package com.pritador.instalib.database.models

import java.io.Serializable

data class EngagedUserWithMetadataModel(
    var userMetadataModel: InstaUserMetadataModel,
    var engagedUserModel: EngagedUserModel
) : Serializable
