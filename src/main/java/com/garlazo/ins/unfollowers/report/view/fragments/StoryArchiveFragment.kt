/*
 * Lists every stored story from the view model. Tapping a story navigates to the detail screen and
 * passes that story under "storyItem", which is the key the detail fragment reads.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.view.adapters.StoryArchiveListAdapter
import com.pritador.instalib.database.models.StoryModel

class StoryArchiveFragment : BaseFragment() {

    /**
     * Latest emitted story list; it is only written here.
     */
    var data: List<StoryModel>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Returns the cached view without inflating again or adding another observer.
        if (renderedView != null)
            return renderedView

        val view = inflater.inflate(R.layout.fragment_story_archive, container, false)

        getArchivedStories(view)

        return view
    }

    private fun getArchivedStories(renderedView: View?) {

        // Each emission replaces the adapter with a new one over the emitted list.
        getViewModel().allStories.observe(this, Observer {
            data = it
            val adapter = StoryArchiveListAdapter(it, {

                try {
                    // The StoryModel is stored in the bundle and read back with getSerializable,
                    // so it must be Serializable.
                    val args = bundleOf(
                        "storyItem" to it,
                    )
                    // Navigation errors, such as the current destination not having this action,
                    // are caught and ignored.
                    findNavController().navigate(
                        R.id.action_storyArchiveFragment_to_storyArchiveDetailFragment,
                        args
                    )
                } catch (e: Exception) {

                } })
            renderedView?.findViewById<RecyclerView>(R.id.recyclerview_story_archive)?.adapter =
                adapter
        })
    }

}
