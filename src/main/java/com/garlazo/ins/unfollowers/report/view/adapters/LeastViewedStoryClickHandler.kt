/*
 * Handles a tap on a least-viewed story by putting the story, which may be null, under "storyItem"
 * and navigating from home to its viewers. Nothing is caught here, so a navigation failure reaches
 * the caller.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import androidx.core.os.bundleOf
import com.garlazo.ins.unfollowers.report.R
import com.pritador.instalib.database.models.StoryModel

class LeastViewedStoryClickHandler(
    private val owner: LeastViewedStoriesObserver,
) : Function1<StoryModel?, Unit> {

    override fun invoke(model: StoryModel?) {
        val bundle = bundleOf("storyItem" to model)
        owner.adapter.navController.navigate(
            R.id.action_homeFragment_to_storyViewersFragment,
            bundle
        )
    }
}
