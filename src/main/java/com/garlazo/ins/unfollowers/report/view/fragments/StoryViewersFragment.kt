/*
 * Shows a horizontal picker of stories and, below it, the list of users who viewed the story
 * currently selected. The stories come either from a single serialized story in the arguments or
 * from the view model's active-stories LiveData. Each story choice goes through getStoryViewers,
 * which drops the previous viewer and friendship-status observers before subscribing anew, so only
 * the current story fills the list. Viewer rows are wrapped as engaged-user models, and their ids
 * feed a batch friendship-status query. Its result builds a new UserListAdapter whose click opens
 * either Instagram or the in-app profile screen.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.DiscreteScrollViewOptions
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.view.activities.UserProfileActivity
import com.garlazo.ins.unfollowers.report.view.adapters.StoryItemSelectionListAdapter
import com.garlazo.ins.unfollowers.report.view.adapters.UserListAdapter
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel
import com.pritador.instalib.models.FriendshipShowManyItemModel


/**
 * Implementing the item-changed listener lets a scroll of the picker reload the viewer list for
 * the newly centered story.
 */
class StoryViewersFragment : BaseFragment(), DiscreteScrollView.OnItemChangedListener<StoryItemSelectionListAdapter.ViewHolder> {

    private var infiniteAdapter: StoryItemSelectionListAdapter? = null
    /**
     * Indexed by position in onCurrentItemChanged; in active-stories mode each emission replaces
     * it, and it becomes null when the emitted list is not an ArrayList.
     */
    private var storyList: ArrayList<StoryModel>? = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {

        // A view already in renderedView is returned as is, so none of the setup below runs again.
        if (renderedView != null)
            return renderedView

        val view = inflater.inflate(R.layout.fragment_story_viewers, container, false)


        // Runs before DiscreteScrollViewOptions.transitionTime is read for the picker below.
        DiscreteScrollViewOptions.init()
        //A single story was passed in the arguments
        if (arguments?.getSerializable("storyItem") != null) {
            val storyItemModel = arguments?.getSerializable("storyItem") as StoryModel
            // The picker then shows just this story.
            storyList?.add(storyItemModel)
            storyList?.let {
                // No item-changed listener is registered in this branch, so viewers load only
                // once, through the direct call at the end of this block.
                infiniteAdapter = StoryItemSelectionListAdapter(it)

                view?.findViewById<DiscreteScrollView>(R.id.item_picker)?.orientation =
                    DSVOrientation.HORIZONTAL
                view?.findViewById<DiscreteScrollView>(R.id.item_picker)?.adapter =
                    infiniteAdapter
                view?.findViewById<DiscreteScrollView>(R.id.item_picker)?.itemTransitionTimeMillis =
                    DiscreteScrollViewOptions.transitionTime

                // Items away from the center are scaled down to 80% of their size.
                view?.findViewById<DiscreteScrollView>(R.id.item_picker)
                    ?.itemTransformer = ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build()

                getStoryViewers(it[0].storyId, view)
            }
            //Otherwise show all active stories of the user
        } else {
            getViewModel().userActiveStories.observe(
                this,
                Observer {
                    // The safe cast yields null for a list of any other type, and then the let
                    // block below is skipped and nothing is set up.
                    storyList = it as? ArrayList<StoryModel>

                    storyList?.let {
                        infiniteAdapter = StoryItemSelectionListAdapter(it)

                        view?.findViewById<DiscreteScrollView>(R.id.item_picker)?.orientation =
                            DSVOrientation.HORIZONTAL
                        // Removing before adding keeps repeated emissions from registering this
                        // fragment as a listener more than once.
                        view?.findViewById<DiscreteScrollView>(R.id.item_picker)
                            ?.removeItemChangedListener(this)
                        view?.findViewById<DiscreteScrollView>(R.id.item_picker)
                            ?.addOnItemChangedListener(this)
                        view?.findViewById<DiscreteScrollView>(R.id.item_picker)?.adapter =
                            infiniteAdapter
                        view?.findViewById<DiscreteScrollView>(R.id.item_picker)?.itemTransitionTimeMillis =
                            DiscreteScrollViewOptions.transitionTime
                        view?.findViewById<DiscreteScrollView>(R.id.item_picker)
                            ?.itemTransformer = ScaleTransformer.Builder()
                            .setMinScale(0.8f)
                            .build()

                        // With no active story there is no first story, and no viewers are found.
                        getStoryViewers(storyList?.getOrNull(0)?.storyId, view)
                    }
                })
        }

        return view
    }

    /**
     * Both LiveData references are kept so the next getStoryViewers call can detach their
     * observers.
     */
    private var storyViewersLiveData: LiveData<List<StoryViewerWithMetadataModel>>? = null
    private var friendStatusLiveData: LiveData<List<FriendshipShowManyItemModel>>? = null

    /**
     * storyId is null when there is no first story; the view model call receives it unchanged.
     */
    private fun getStoryViewers(storyId: String?, view: View?) {
        // Only the shown story's viewers are observed, so a late answer for another story can't
        // replace the list.
        storyViewersLiveData?.removeObservers(this)
        friendStatusLiveData?.removeObservers(this)
        storyViewersLiveData = getViewModel().getStoryViewers(storyId)
        storyViewersLiveData?.observe(
            this,
            Observer {

                /*Show the "No users" layout if the story has no viewers. */
                if (it != null && it.isEmpty()) {
                    view?.findViewById<RecyclerView>(R.id.userListRecyclerView)?.visibility =
                        View.GONE
                    view?.findViewById<RelativeLayout>(R.id.lyt_no_user)?.visibility =
                        View.VISIBLE
                } else {
                    // A null list also takes this branch: the recycler view is shown while the
                    // lists built below stay empty.
                    view?.findViewById<RecyclerView>(R.id.userListRecyclerView)?.visibility =
                        View.VISIBLE
                    view?.findViewById<RelativeLayout>(R.id.lyt_no_user)?.visibility =
                        View.GONE

                    val storyViewerList = ArrayList<EngagedUserWithMetadataModel>()
                    val userIds: ArrayList<Long> = ArrayList()

                    // A viewer without an engagedUserModel gets a default one, so each wrapper has
                    // both parts; viewers with a null userId are left out of userIds, so the id
                    // list can be shorter than storyViewerList.
                    it?.forEach { viewer ->
                        storyViewerList.add(
                            EngagedUserWithMetadataModel(
                                viewer.userMetadataModel,
                                viewer.engagedUserModel ?: EngagedUserModel()
                            )
                        )
                        viewer.userMetadataModel.userId?.let { userId -> userIds.add(userId) }
                    }

                    //Observe the follow/followed status of users.
                    friendStatusLiveData?.removeObservers(this)
                    // Replacing the observer here means only the latest viewer emission drives the
                    // status query.
                    friendStatusLiveData = getViewModel().getFriendStatusMany(userIds)
                    friendStatusLiveData?.observe(this, Observer {

                        // A new adapter is built on every status emission, pairing the viewer list
                        // with the status list. In the click handler, a user counts as private
                        // unless isPrivate is false: a user you don't follow with isPrivate null
                        // goes to Instagram, while one with isPrivate false, or anyone you follow,
                        // opens UserProfileActivity.
                        val adapter = UserListAdapter(
                            storyViewerList,
                            activity as BaseActivity,
                            false,
                            it
                        ) {
                            //Users we don't follow and whose account isn't known to be public open in Instagram
                            if (it?.engagedUserModel?.isYouFollowing != true && it?.userMetadataModel?.isPrivate != false) openInstagram(
                                it?.userMetadataModel?.userName)
                            else
                                try {
                                    // Any exception from starting the profile screen is caught and
                                    // ignored, so the tap then does nothing.
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            UserProfileActivity::class.java
                                        ).putExtra("user", it?.userMetadataModel)
                                    )
                                } catch (_: Exception) {
                                }
                        }
                        // Setting the adapter swaps out whatever list the previous emission
                        // showed.
                        view?.findViewById<RecyclerView>(R.id.userListRecyclerView)?.adapter =
                            adapter
                    })
                }
            })
    }

    /**
     * Receives the centered position from the picker and reloads viewers for the story at that
     * position in storyList; the view passed on is the fragment's root view.
     */
    override fun onCurrentItemChanged(
        viewHolder: StoryItemSelectionListAdapter.ViewHolder?,
        position: Int
    ) {
        getStoryViewers(storyList?.get(position)?.storyId, view)
    }
}
