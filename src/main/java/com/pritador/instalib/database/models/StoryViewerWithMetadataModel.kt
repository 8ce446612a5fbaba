/*
 * Groups a user's metadata, an optional engagement record and a story viewer record into one
 * Serializable value.
 */
package com.pritador.instalib.database.models

import java.io.Serializable

data class StoryViewerWithMetadataModel(
    var userMetadataModel: InstaUserMetadataModel,
    var engagedUserModel: EngagedUserModel?,
    var storyViewer: StoryViewerModel
) : Serializable
