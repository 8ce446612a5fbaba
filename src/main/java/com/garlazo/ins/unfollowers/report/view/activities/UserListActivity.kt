/*
 * Shows one ranked or filtered list of accounts, picked by the integer "actionType" intent extra,
 * and lets the user open profiles, search the list and follow or unfollow several accounts at
 * once. onCreate subscribes to exactly one view-model LiveData; each emission goes to loadUser,
 * which stores the list and requests friendship status for its user ids. That status in turn
 * triggers initAdapter, which builds a new adapter and attaches it to the RecyclerView. The batch
 * buttons, the search box and the profile taps all act through whatever adapter currently exists.
 */
package com.garlazo.ins.unfollowers.report.view.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.enums.MenuActionType
import com.garlazo.ins.unfollowers.report.view.adapters.UserListAdapter
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.models.FriendshipShowManyItemModel

/**
 * Most work runs through LiveData callbacks, so adapter and userList stay null until the first
 * friendship-status result arrives.
 */
class UserListActivity : BaseActivity() {

    private var recyclerView: RecyclerView? = null

    /**
     * Replaced on every friendship-status emission, so the search and batch handlers always use
     * the most recently built adapter.
     */
    var adapter: UserListAdapter? = null
    /**
     * Holds the status LiveData from the latest loadUser call; each call reassigns it.
     */
    private var friendStatusLiveData: LiveData<List<FriendshipShowManyItemModel>>? = null
    var userList: List<EngagedUserWithMetadataModel>? = null

    /**
     * Only the value true shows the batch controls in onCreate; false or null leaves them at their
     * layout visibility.
     */
    var isShowUnfollowBtn: Boolean? = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_user_list)
        findViewById<RecyclerView>(R.id.userListRecyclerView)?.setHasFixedSize(true)

        // The default of -1, like a null intent, matches no enum ordinal, so no source is observed
        // and the list stays empty.
        val actionType = intent?.getIntExtra("actionType", -1)
        recyclerView = findViewById(R.id.userListRecyclerView)

        // Ordinals come from MenuActionType, so reordering that enum changes which extra value
        // picks which list; the like and comment rankings pass true to show engagement counts.
        when {
            actionType == MenuActionType.MOST_LIKE_NOT_FOLLOW.ordinal -> {
                viewModel.mostLikeNotFollowUsers.observe(this, {
                    loadUser(it, true)
                })
            }
            actionType == MenuActionType.MOST_LIKE.ordinal -> {
                viewModel.mostLikeUsers.observe(this, {
                    loadUser(it, true)
                })
            }
            actionType == MenuActionType.MOST_COMMENT.ordinal -> {
                viewModel.mostCommentUsers.observe(this, {
                    loadUser(it, true)
                })
            }
            actionType == MenuActionType.LEAST_LIKE.ordinal -> {
                viewModel.leastLikeUsers.observe(this, {
                    loadUser(it, true)
                })
            }
            actionType == MenuActionType.LEAST_COMMENT.ordinal -> {
                viewModel.leastCommentUsers.observe(this, {
                    loadUser(it, true)
                })
            }
            actionType == MenuActionType.NOT_FOLLOW_FOLLOWINGS.ordinal -> {
                viewModel.followingsNotFollowYou.observe(this, {
                    loadUser(it)
                })
            }
            actionType == MenuActionType.NOT_YOU_FOLLOW_FOLLOWERS.ordinal -> {
                viewModel.followersYouNotFollow.observe(this, {
                    loadUser(it)
                })
            }
            actionType == MenuActionType.MOST_COMMENT_NOT_FOLLOW.ordinal -> {
                viewModel.mostCommentNotFollowUsers.observe(this, {
                    loadUser(it, true)
                })
            }
            actionType == MenuActionType.GAINED_FOLLOWERS.ordinal -> {
                viewModel.gainedUsers.observe(this, {
                    loadUser(it)
                })
            }
            actionType == MenuActionType.LOST_FOLLOWERS.ordinal -> {
                viewModel.lostUsers.observe(this, {
                    loadUser(it)
                })
            }
            actionType == MenuActionType.BLOCKED_FOLLOWERS.ordinal -> {
                viewModel.blockMeUsers.observe(this, {
                    loadUser(it)
                })
            }
            // Closed accounts only have profile data, so each one is paired with a fresh
            // EngagedUserModel; a null emission becomes an empty list, giving an empty adapter
            // rather than nothing.
            actionType == MenuActionType.INACTIVE_FOLLOWERS.ordinal -> {
                viewModel.closedAccounts.observe(this, {
                    val engagedUserWithMetadata = ArrayList<EngagedUserWithMetadataModel>()
                    it?.let {
                        for (user in it) {
                            engagedUserWithMetadata.add(EngagedUserWithMetadataModel(user, EngagedUserModel()))
                        }
                    }
                    loadUser(engagedUserWithMetadata)
                })
            }
        }

        // Entering selection mode swaps the open icon for the close icon and reveals the follow
        // and unfollow buttons; the close handler below reverses all three.
        findViewById<RelativeLayout>(R.id.batch_unfollow)?.setOnClickListener {
            adapter?.enableMultipleSelection()
            findViewById<ImageView>(R.id.img_batch_unfollow_close).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_batch_unfollow).visibility = View.GONE
            findViewById<LinearLayout>(R.id.batch_unfollow_action)?.visibility =
                View.VISIBLE
        }

        findViewById<ImageView>(R.id.img_batch_unfollow_close)?.setOnClickListener {
            adapter?.disableMultipleSelection()
            findViewById<ImageView>(R.id.img_batch_unfollow_close).visibility = View.GONE
            findViewById<ImageView>(R.id.img_batch_unfollow).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.batch_unfollow_action)
                ?.visibility = View.GONE
        }

        findViewById<Button>(R.id.btn_batch_follow)?.setOnClickListener {
            // Does nothing when there is no adapter or no selection; e.g. with 4 items selected,
            // the bar's max becomes 4 before the batch starts.
            if (adapter?.currentSelectedItems != null && (adapter?.currentSelectedItems?.size
                    ?: 0) > 0
            ) {
                findViewById<LinearLayout>(R.id.batch_unfollow_action)?.visibility =
                    View.GONE
                findViewById<ProgressBar>(R.id.progressBar1).max =
                    adapter?.currentSelectedItems?.size ?: 0
                findViewById<RelativeLayout>(R.id.lyt_progress).visibility = View.VISIBLE

                // The observer runs when the returned LiveData emits; it hides the progress
                // overlay and returns the screen to normal, non-selection mode.
                adapter?.batchFollow(findViewById(R.id.progressBar1))?.observe(this, {
                    findViewById<RelativeLayout>(R.id.lyt_progress).visibility = View.GONE
                    adapter?.disableMultipleSelection()
                    findViewById<ImageView>(R.id.img_batch_unfollow_close).visibility = View.GONE
                    findViewById<ImageView>(R.id.img_batch_unfollow).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.batch_unfollow_action)
                        ?.visibility = View.GONE
                })
            }
        }

        // Same flow as batch follow, but calls batchUnfollow on the selected items.
        findViewById<Button>(R.id.btn_batch_unfollow)?.setOnClickListener {
            if (adapter?.currentSelectedItems != null && (adapter?.currentSelectedItems?.size
                    ?: 0) > 0
            ) {
                findViewById<LinearLayout>(R.id.batch_unfollow_action)?.visibility =
                    View.GONE
                findViewById<ProgressBar>(R.id.progressBar1).max =
                    adapter?.currentSelectedItems?.size ?: 0
                findViewById<RelativeLayout>(R.id.lyt_progress).visibility = View.VISIBLE

                adapter?.batchUnfollow(findViewById(R.id.progressBar1))?.observe(this, {
                    findViewById<RelativeLayout>(R.id.lyt_progress).visibility = View.GONE
                    adapter?.disableMultipleSelection()
                    findViewById<ImageView>(R.id.img_batch_unfollow_close).visibility = View.GONE
                    findViewById<ImageView>(R.id.img_batch_unfollow).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.batch_unfollow_action)
                        ?.visibility = View.GONE
                })
            }
        }

        if (isShowUnfollowBtn == true) {
            findViewById<LinearLayout>(R.id.lyt_batch_unfollow)?.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.batch_unfollow)?.visibility = View.VISIBLE
        }

        // Each keystroke sends the whole current text to the adapter's filter; typing before any
        // adapter exists is ignored through the null-safe call.
        findViewById<EditText>(R.id.txt_location_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.filter?.filter(s.toString())
            }
        })
    }

    override fun onStop() {
        super.onStop()
        friendStatusLiveData?.removeObserver() {}
    }

    /**
     * Rebuilds from scratch on each list emission: ids are collected in list order, users with a
     * null userId are skipped (e.g. 3 users with one null id give 2 ids), and a new status query
     * is observed.
     */
    private fun loadUser(
        users: List<EngagedUserWithMetadataModel>?,
        isShowLikeComment: Boolean = false
    ) {
        userList = users
        var userIdList = arrayListOf<Long>()
        for (user in userList.orEmpty()) {
            user.userMetadataModel.userId?.let {
                userIdList.add(it)
            }
        }
        // Each call creates and observes a new status LiveData; this activity is the lifecycle
        // owner of every observer.
        friendStatusLiveData = viewModel.getFriendStatusMany(userIdList)
        friendStatusLiveData?.observe(this, {
            initAdapter(it, isShowLikeComment)
        })
    }

    /**
     * Both the list and its friendship statuses go to the adapter; if userList is null, the
     * adapter becomes null and the RecyclerView is cleared.
     */
    private fun initAdapter(
        friendships: List<FriendshipShowManyItemModel>,
        isShowLikeComment: Boolean = false
    ) {
        adapter = userList?.let {
            UserListAdapter(it, this, isShowLikeComment, friendships) { user ->
                // Followed or public accounts open in-app; everything else goes to Instagram
                if (user?.engagedUserModel?.isYouFollowing == true || user?.userMetadataModel?.isPrivate == false) {
                    try {
                        val intent = Intent(this, UserProfileActivity::class.java)
                        // A failed start is caught and ignored, so the tap has no visible effect.
                        intent.putExtra("user", user?.userMetadataModel)
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                } else {
                    openInstagram(user?.userMetadataModel?.userName)
                }
            }
        }
        recyclerView?.adapter = adapter
    }

    /**
     * The "_u/" link is meant for the app itself; setPackage limits the intent to that app, so
     * starting it throws ActivityNotFoundException when the app is absent.
     */
    fun openInstagram(userName: String?) {
        val uri = Uri.parse("http://instagram.com/_u/$userName")
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri)

        instagramIntent.setPackage("com.instagram.android")

        // An IllegalStateException from starting the activity is swallowed, so the tap then does
        // nothing.
        try {
            startActivity(instagramIntent)
        } catch (e: ActivityNotFoundException) {
            // Instagram app not installed: open the profile in a browser
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/$userName")
                )
            )
        } catch (e: IllegalStateException) {
        }

    }

}
