/*
 * Shows engaged users in a RecyclerView, each row with a profile photo, names, follow or unfollow
 * buttons and optional like and comment counts; it also lets the list be filtered by name and lets
 * up to 15 rows be picked for batch follow or unfollow. userList is the full source and
 * filteredResults is what is displayed; the filter replaces filteredResults on the UI thread.
 * Selection lives in currentSelectedItems and the two flags, which every bind reads, so each
 * change calls notifyDataSetChanged. The batch methods run on GlobalScope and call the activity's
 * view model once per selected user. They then update friendshipStatus entries in place and, on
 * the main thread, clear the selection, publish the changed ids on LiveDataBus and complete the
 * returned LiveData.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garlazo.ins.unfollowers.report.App
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.inflate
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.models.FriendshipShowManyItemModel
import com.pritador.instalib.models.UnfollowResponseModel
import de.hdodenhof.circleimageview.CircleImageView
import galvotix.me.livedatabus.ConsumableEvent
import galvotix.me.livedatabus.LiveDataBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * friendshipStatus is matched to users by id, and its items are mutated by follow actions so that
 * later binds show the new button state.
 */
class UserListAdapter(var userList: List<EngagedUserWithMetadataModel>,
                      var activity: BaseActivity,
                      var isShowLikeCommentCount: Boolean,
                      var friendshipStatus: List<FriendshipShowManyItemModel>,
                      val onClickItem: (EngagedUserWithMetadataModel) -> Unit
) : RecyclerView.Adapter<UserListAdapter.UserItemHolder>(), Filterable {
    /**
     * When true, every row shows its checkbox, hides both follow buttons, and a row tap toggles
     * the checkbox instead of calling onClickItem.
     */
    internal var isMultipleSelection = false
    /**
     * Set once 15 users are selected; bind then disables every unchecked checkbox, so checked ones
     * can only be unticked.
     */
    internal var isDisableMutiSelect = false

    /**
     * Holds at most 15 users, enforced by the checkbox listener; emptied by
     * disableMultipleSelection and at the end of each batch.
     */
    val currentSelectedItems = arrayListOf<EngagedUserWithMetadataModel>()

    /**
     * Starts as a copy of the full list, so every user shows before any filter runs;
     * publishResults replaces it wholesale.
     */
    var filteredResults: MutableList<EngagedUserWithMetadataModel?> = userList.toMutableList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemHolder {
        val itemView = parent.inflate(R.layout.item_user_list, false)
        return UserItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return filteredResults.size
    }

    /**
     * Null entries are skipped, and any exception thrown while binding is swallowed, leaving the
     * holder with whatever it showed before.
     */
    override fun onBindViewHolder(holder: UserItemHolder, position: Int) {
        try {
            val user = filteredResults?.get(position)
            user?.run {
                holder.bindApp(this)
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Rebinds all rows so every visible row shows its checkbox.
     */
    fun enableMultipleSelection(){
        isMultipleSelection = true
        notifyDataSetChanged()
    }

    /**
     * Resets both flags and empties the selection, then rebinds so checkboxes hide and the follow
     * buttons return.
     */
    fun disableMultipleSelection(){
        isMultipleSelection = false
        isDisableMutiSelect = false
        currentSelectedItems.clear()
        notifyDataSetChanged()
    }

    inner class UserNameFilter(private var mAdapter: UserListAdapter) : Filter() {
        /**
         * Runs on the Filter worker thread and matches case-insensitively in the device's first
         * locale against either name. For example, query "Ann" becomes "ann" and matches username
         * "joanna" or full name "Anna K". An empty query matches any user with a non-null name,
         * while users whose names are both null are dropped.
         */
        override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
            val filterResults = Filter.FilterResults()
            val currentLocale = ConfigurationCompat.getLocales(App.INSTANCE.applicationContext.resources.configuration)[0]
            val query = charSequence.toString().lowercase(currentLocale)

            // Filters userList rather than filteredResults, so each query starts again from the
            // full list.
            val filtered = userList.filter {user ->
                val isContainsUserName = user.userMetadataModel?.userName?.lowercase(currentLocale)?.contains(query)
                val isContainFullName = user.userMetadataModel?.fullName?.lowercase(currentLocale)?.contains(query)
                (isContainsUserName == true || isContainFullName == true)
            }
            filterResults.values = filtered
            filterResults.count = filtered.size
            return  filterResults

        }


        /**
         * Runs on the UI thread; the cast relies on values being the list built in
         * performFiltering.
         */
        override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
            mAdapter.filteredResults = filterResults.values as MutableList<EngagedUserWithMetadataModel?>
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return UserNameFilter(this)
    }


    /**
     * Returns the LiveData at once and sets it to true on the main thread after every selected
     * user is processed. Requests go only to users whose friendship entry says you follow them.
     * The progress bar gets the loop index, so for 5 selected users it steps 0 through 4.
     */
    fun batchUnfollow(progressBar: ProgressBar?): LiveData<Boolean> {
        val task =  MutableLiveData<Boolean>()
        GlobalScope.launch {
            val arrayIds = arrayListOf<Long>()
            for (i in 0 until currentSelectedItems.size) {
                val item = currentSelectedItems[i]
                // A user with no matching entry counts as not followed and is skipped by the
                // unfollow branch.
                val userFriendship = friendshipStatus.firstOrNull { it.id == item.userMetadataModel.userId }
                val isYouFollowing = userFriendship?.friendship?.following == true

                if(isYouFollowing){
                    val response = activity.viewModel.unfollowUserSync(item.userMetadataModel.userId)
                    // A null response leaves all state unchanged and the id unrecorded; on success
                    // the id is recorded, or 0 if it is null.
                    response?.run {
                        userFriendship?.friendship?.following  = false
                        item.engagedUserModel.youFollowing = false
                        activity.viewModel.updatefollowingStateDb(item.engagedUserModel)
                        arrayIds.add(item.userMetadataModel.userId ?: 0L)
                    }
                }

                // The widget is touched from a background coroutine, so the update is posted to
                // the UI thread.
                activity.runOnUiThread {
                    progressBar?.progress = i
                }
            }
            withContext(Dispatchers.Main){
                currentSelectedItems.clear()
                notifyDataSetChanged()

                // Other observers of this key receive only the ids whose request succeeded.
                val event = ConsumableEvent(false, arrayIds)
                LiveDataBus.publish("UnfollowUsersEvent", event)
                task.value = true
            }
        }
        return task
    }

    /**
     * Mirrors batchUnfollow but sends follow requests only to users not followed. It publishes on
     * the same "UnfollowUsersEvent" key, with the ids that are now followed.
     */
    fun batchFollow(progressBar: ProgressBar?): LiveData<Boolean> {
        val task =  MutableLiveData<Boolean>()
        GlobalScope.launch {
            val arrayIds = arrayListOf<Long>()
            for (i in 0 until currentSelectedItems.size) {
                val item = currentSelectedItems[i]
                val userFriendship = friendshipStatus.firstOrNull { it.id == item.userMetadataModel.userId }
                val isYouFollowing = userFriendship?.friendship?.following == true
                // A user with no friendship entry is also followed here; the later assignment
                // through the null entry then does nothing.
                if(!isYouFollowing){
                    val response = activity.viewModel.followUserSync(item.userMetadataModel.userId)
                    response?.run {
                        userFriendship?.friendship?.following = true
                        item.engagedUserModel.youFollowing = true
                        activity.viewModel.updatefollowingStateDb(item.engagedUserModel)
                        arrayIds.add(item.userMetadataModel.userId ?: 0L)
                    }
                }

                activity.runOnUiThread {
                    progressBar?.progress = i
                }
            }

            withContext(Dispatchers.Main){
                currentSelectedItems.clear()
                notifyDataSetChanged()

                val event = ConsumableEvent(false, arrayIds)
                LiveDataBus.publish("UnfollowUsersEvent", event)
                task.value = true
            }
        }
        return task
    }


    /**
     * Each bind looks its views up again with findViewById instead of caching them.
     */
    inner class UserItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var view: View = v
        private var user: EngagedUserWithMetadataModel? = null

        /**
         * Every view property and listener is set on each bind, because holders are recycled and
         * would otherwise keep the previous user's state.
         */
        fun bindApp(user: EngagedUserWithMetadataModel) {
            this.user = user
            val profilePhoto = view.findViewById<CircleImageView>(R.id.profile_photo)
            profilePhoto.loadFromUrl(user.userMetadataModel.profilePictureUrl, DiskCacheStrategy.ALL)

            // INVISIBLE rather than GONE keeps the name's space in the layout.
            if (user.userMetadataModel.fullName.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.txt_name).visibility = View.INVISIBLE
            } else {
                view.findViewById<TextView>(R.id.txt_name).apply {
                    visibility = View.VISIBLE
                    text = user.userMetadataModel.fullName
                }
            }
            view.findViewById<TextView>(R.id.txt_username).text = user.userMetadataModel.userName

            // Only a response with status "ok" updates anything. The engaged user is reloaded from
            // the repository in the background, marked followed and saved; then, on the main
            // thread, its friendship entry is marked following and the list rebinds so the buttons
            // swap. If the repository has no such user, the friendship entry is left unchanged
            // too.
            view.findViewById<Button>(R.id.btn_follow).setOnClickListener {
                activity.viewModel.followUser(user.userMetadataModel.userId).observe(activity,
                    Observer { response: UnfollowResponseModel? ->
                        response?.run {
                            if (status == "ok") {
                                GlobalScope.launch {
                                    val engagedUser = InstalibSDK.repository.getEngagedUser(user.userMetadataModel.userId)
                                    if (engagedUser != null) {
                                        engagedUser.youFollowing =  true
                                        InstalibSDK.repository.updateEngagedUser(engagedUser)

                                        withContext(Dispatchers.Main){
                                            val status = friendshipStatus.firstOrNull {
                                                it.id == user.userMetadataModel.userId
                                            }
                                            status?.friendship?.following = true
                                            notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                    })
            }
            // Same flow as the follow button, with youFollowing and the friendship entry set to
            // false.
            view.findViewById<Button>(R.id.btn_unfollow).setOnClickListener {
                activity.viewModel.unfollowUser(user.userMetadataModel.userId).observe(activity,
                    Observer { response: UnfollowResponseModel? ->
                        response?.run {
                            if (status == "ok") {
                                GlobalScope.launch {
                                    val engagedUser = InstalibSDK.repository.getEngagedUser(user.userMetadataModel.userId)
                                    if (engagedUser != null) {
                                        engagedUser.youFollowing =  false
                                        InstalibSDK.repository.updateEngagedUser(engagedUser)

                                        withContext(Dispatchers.Main){
                                            val userFriendship = friendshipStatus.firstOrNull {
                                                it.id == user.userMetadataModel.userId
                                            }
                                            userFriendship?.friendship?.following = false
                                            notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                    })
            }

            // Following or a pending outgoing request both show the unfollow button; anything
            // else, including no entry, shows follow.
            val status = friendshipStatus.firstOrNull { it.id == user.userMetadataModel.userId }
            if (status?.friendship?.following == true) {
                view.findViewById<Button>(R.id.btn_unfollow).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.btn_follow).visibility = View.GONE
            }  else if (status?.friendship?.outgoing_request == true) {
                view.findViewById<Button>(R.id.btn_unfollow).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.btn_follow).visibility = View.GONE
            } else {
                view.findViewById<Button>(R.id.btn_unfollow).visibility = View.GONE
                view.findViewById<Button>(R.id.btn_follow).visibility = View.VISIBLE
            }

            // This row listener captures the user from this bind, so a recycled holder reports its
            // current user.
            view.setOnClickListener {
                if (isMultipleSelection) {
                    view.findViewById<CheckBox>(R.id.chk_selection).isChecked =
                        !view.findViewById<CheckBox>(R.id.chk_selection).isChecked
                } else {
                    onClickItem(user)
                }
            }

            // The old listener is removed first; otherwise setting isChecked on a recycled holder
            // would fire the previous row's listener and add or remove the wrong user.
            view.findViewById<CheckBox>(R.id.chk_selection).setOnCheckedChangeListener(null)
            if (currentSelectedItems.contains(user)) {
                view.findViewById<CheckBox>(R.id.chk_selection).isChecked = true
            } else {
                view.findViewById<CheckBox>(R.id.chk_selection).isChecked = false
            }

            //Only allow 15 selections max
            if (!isDisableMutiSelect) {
                view.findViewById<CheckBox>(R.id.chk_selection).isEnabled = true
            } else {
                // With the cap reached, checked boxes stay enabled and unchecked ones are
                // disabled.
                view.findViewById<CheckBox>(R.id.chk_selection).isEnabled = view.findViewById<CheckBox>(R.id.chk_selection).isChecked
            }

            // A tick adds the user only while fewer than 15 are selected; otherwise it shows a
            // toast. Example: with 14 selected, ticking one more makes 15, which is above 14, so
            // the cap flag is set and the rebind disables all unchecked boxes.
            view.findViewById<CheckBox>(R.id.chk_selection).setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    if(currentSelectedItems.size < 15)
                        currentSelectedItems.add(user)
                    else
                        Toast.makeText(view.context,
                            view.context.getString(R.string.batch_unfollow_max_warning),
                            Toast.LENGTH_LONG).show()


                    // If the cap was set but the size is still below 15, the flag is cleared and
                    // the rows rebind.
                    if (currentSelectedItems.size > 14) {
                        isDisableMutiSelect = true
                        notifyDataSetChanged()
                    } else if (isDisableMutiSelect) {
                        isDisableMutiSelect = false
                        notifyDataSetChanged()
                    }
                } else {
                    currentSelectedItems.remove(user)

                    // Unticking always leaves fewer than 15, so the cap is lifted and the
                    // unchecked boxes are enabled again.
                    if (currentSelectedItems.size < 15) {
                        isDisableMutiSelect = false
                        notifyDataSetChanged()
                    }
                }
            }

            // Both counts come from the engaged model and are shown as plain numbers.
            if (isShowLikeCommentCount) {
                view.findViewById<LinearLayout>(R.id.lyt_like_comment_count).visibility = View.VISIBLE

                view.findViewById<TextView>(R.id.txt_like_count).text = user.engagedUserModel.likedPostsCount.toString()
                view.findViewById<TextView>(R.id.txt_comment_count).text = user.engagedUserModel.commentedPostsCount.toString()
            } else {
                view.findViewById<LinearLayout>(R.id.lyt_like_comment_count).visibility = View.GONE
            }

            // This runs last, so in selection mode it overrides the follow and unfollow visibility
            // chosen above.
            if (isMultipleSelection) {
                view.findViewById<RelativeLayout>(R.id.lyt_chk_selection).visibility = View.VISIBLE

                view.findViewById<Button>(R.id.btn_unfollow).visibility = View.GONE
                view.findViewById<Button>(R.id.btn_follow).visibility = View.GONE
            } else {
                view.findViewById<RelativeLayout>(R.id.lyt_chk_selection).visibility = View.GONE
            }


        }
    }
}
