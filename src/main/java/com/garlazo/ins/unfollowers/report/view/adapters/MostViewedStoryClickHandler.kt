/*
 * Implements a one-argument function type so it can be handed to the story row as its click
 * callback; it navigates with the nav controller held by the owning observer's adapter, and a null
 * story is passed on as a null value.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import androidx.core.os.bundleOf
import com.garlazo.ins.unfollowers.report.R
import com.pritador.instalib.database.models.StoryModel

/**
 * Opens the viewers screen with the clicked story under "storyItem".
 */
class MostViewedStoryClickHandler(
    private val owner: MostViewedStoriesObserver,
) : Function1<StoryModel?, Unit> {

    override fun invoke(model: StoryModel?) {
        owner.adapter.navController.navigate(
            R.id.action_homeFragment_to_storyViewersFragment,
            bundleOf("storyItem" to model)
        )
    }
}
