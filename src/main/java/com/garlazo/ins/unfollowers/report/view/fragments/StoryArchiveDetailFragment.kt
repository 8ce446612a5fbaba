/*
 * Shows who viewed one archived story. The story arrives in the arguments under "storyItem" and
 * becomes the only item in a horizontal picker that scales items down. Its id starts a view-model
 * query for viewers. Each viewer emission is turned into a list of user models and a list of user
 * ids. The ids start a second friend-status query, and the user list adapter is built only when
 * that status arrives. Tapping a user opens either the in-app profile screen or Instagram.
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
import com.pritador.instalib.models.FriendshipShowManyItemModel

class StoryArchiveDetailFragment : BaseFragment() {

    /**
     * Holds the selected story, which backs the picker adapter; entry 0 is the story whose viewers
     * are loaded.
     */
    private val storyList = ArrayList<StoryModel>()
    private lateinit var infiniteAdapter: StoryItemSelectionListAdapter
    /**
     * Kept so that the previous friend-status query's observers can be removed before a new query
     * replaces it.
     */
    private var friendStatusLiveData: LiveData<List<FriendshipShowManyItemModel>>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reuses the view that was already rendered, so the arguments are not read again and no
        // observers are added a second time.
        if (renderedView != null)
            return renderedView

        val view = inflater.inflate(R.layout.fragment_story_viewers, container, false)

        // The cast throws if the argument is missing or is not a StoryModel.
        val selectedItem = arguments?.getSerializable("storyItem") as StoryModel
        storyList.add(selectedItem)
        infiniteAdapter = StoryItemSelectionListAdapter(storyList)
        // Each setting looks the picker up again: horizontal layout, the adapter, a shared
        // transition time, and side items shrunk to 80% scale.
        view?.findViewById<DiscreteScrollView>(R.id.item_picker)
            ?.setOrientation(DSVOrientation.HORIZONTAL)
        view?.findViewById<DiscreteScrollView>(R.id.item_picker)
            ?.setAdapter(infiniteAdapter)
        view?.findViewById<DiscreteScrollView>(R.id.item_picker)
            ?.setItemTransitionTimeMillis(DiscreteScrollViewOptions.transitionTime)
        view?.findViewById<DiscreteScrollView>(R.id.item_picker)?.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build()
        )

        // Throws if the story has no id.
        getStoryViewers(storyList.get(0).storyId!!, view)

        return view
    }

    private fun getStoryViewers(storyId: String, renderedView: View?) {

        // Observed with the fragment as lifecycle owner, so callbacks stop once the fragment is
        // destroyed.
        getViewModel().getStoryViewers(storyId).observe(this, Observer {

            // Only a non-null, empty result shows the no-user layout; a null result falls through
            // and builds empty lists.
            if (it != null && it.isEmpty()) {
                renderedView?.findViewById<RecyclerView>(R.id.userListRecyclerView)?.visibility =
                    View.GONE
                renderedView?.findViewById<RelativeLayout>(R.id.lyt_no_user)?.visibility = View.VISIBLE
            }

            // Rebuilt on every emission. The id list can be shorter than the model list: with 3
            // viewers and one lacking a userId, there are 3 models but only 2 ids.
            var modelList = ArrayList<EngagedUserWithMetadataModel>()
            var userIdList = ArrayList<Long>()
            it?.forEach {
                var engagedUserHelperModel: EngagedUserModel? = null

                // A missing engagement record is replaced by a default EngagedUserModel, so every
                // wrapper gets a non-null value.
                if (it.engagedUserModel != null) {
                    engagedUserHelperModel = it.engagedUserModel!!
                } else {
                    engagedUserHelperModel = EngagedUserModel()
                }
                modelList.add(
                    EngagedUserWithMetadataModel(
                        it.userMetadataModel,
                        engagedUserHelperModel
                    )
                )
                it.userMetadataModel.userId?.let { userId -> userIdList.add(userId) }
            }

            // The adapter is built only after friend status arrives, and each emission replaces
            // it. Only the latest list's friend status is observed.
            friendStatusLiveData?.removeObservers(this)
            // The friend-status query is keyed by the collected ids.
            friendStatusLiveData = getViewModel().getFriendStatusMany(userIdList)
            // Each friend-status emission creates a new adapter over the same modelList captured
            // from this viewer emission.
            friendStatusLiveData?.observe(this, Observer { friendDataMany ->
                val adapter = UserListAdapter(
                    modelList,
                    activity as BaseActivity,
                    false,
                    friendDataMany,
                    { model ->
                        // Followed or public profiles open in the app, the rest in Instagram
                        if (model?.engagedUserModel?.isYouFollowing == true || model?.userMetadataModel?.isPrivate == false) {
                            // Failures are ignored, including requireContext throwing when the
                            // fragment is no longer attached.
                            try {
                                val intent = Intent(requireContext(), UserProfileActivity::class.java)
                                intent.putExtra("user", model.userMetadataModel)

                                startActivity(intent)

                            } catch (e: Exception) {

                            }
                        } else {
                            // The user name may be null and is passed on as it is.
                            openInstagram(model?.userMetadataModel?.userName)
                        }
                    })

                renderedView?.findViewById<RecyclerView>(R.id.userListRecyclerView)?.adapter = adapter
            })
        })
    }

}
