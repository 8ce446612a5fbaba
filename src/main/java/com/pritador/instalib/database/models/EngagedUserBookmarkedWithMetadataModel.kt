package com.pritador.instalib.database.models

import java.io.Serializable

/**
 * A bookmark with the metadata and engagement stored for its user; either may be null.
 */
data class EngagedUserBookmarkedWithMetadataModel(
    var userMetadataModel: InstaUserMetadataModel?,
    var engagedUserModel: EngagedUserModel?,
    var bookmarkedModel: EngagedUserBookmarkedModel?
) : Serializable
