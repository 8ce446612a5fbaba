/*
 * Fills the profile screen: the account header from currentUser, then fourteen dashboard counts
 * once no refresh is running. Each dashboardStats emission writes every count into its TextView
 * and then looks up the stored stats for the day before today. The follower change is the current
 * follower count minus that stored value, shown with a sign.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The account and its dashboard counts, with the follower change since yesterday's stats.
 */
class ProfileFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view already held in renderedView is returned unchanged, so the observers below are
        // registered only when a fresh view is inflated.
        if (renderedView != null)
            return renderedView
        val view = inflater.inflate(R.layout.fragment_profile, container, false)

        // The header follows currentUser; a null user or field sets empty text and passes a null
        // url to loadFromUrl.
        viewModel.currentUser.observe(this) {
            view.findViewById<ImageView>(R.id.profile_photo).loadFromUrl(it?.user?.profile_pic_url)
            view.findViewById<TextView>(R.id.txt_user_name).text = it?.user?.username
            view.findViewById<TextView>(R.id.txt_full_name).text = it?.user?.full_name
        }
        // The counts are read when no refresh runs, and again each time one ends.
        BaseActivity.dataProcessing.observe(this) { if (it == false) showCounts(view) }
        return view
    }

    private fun showCounts(view: View) {
        viewModel.dashboardStats.observe(this) { stats ->
            stats ?: return@observe
            // Each pair maps a TextView id to a count shown through toString; every id must exist
            // in fragment_profile, because the text is set without a null check.
            mapOf(
                R.id.txt_follower_count to stats.followerCount,
                R.id.txt_following_count to stats.followingCount,
                R.id.txt_post_count to stats.totalMediaCount,
                R.id.txt_mutual_count to stats.followingFollowCount,
                R.id.txt_photo_count to stats.totalPhotoCount,
                R.id.txt_video_count to stats.totalVideoCount,
                R.id.txt_like_count to stats.totalLikeCount,
                R.id.txt_comment_count to stats.totalCommentCount,
                R.id.txt_not_follow_you_count to stats.followingNotFollowCount,
                R.id.txt_not_you_follow_count to stats.followerNotFollow,
                R.id.txt_gained_count to stats.newFollowerCount,
                R.id.txt_lost_count to stats.lostFollowerCount,
                R.id.txt_blocked_count to stats.blockFollowerCount,
                R.id.txt_closed_count to stats.closedAccountsCount
            ).forEach { (id, count) -> view.findViewById<TextView>(id).text = count.toString() }

            // Stats are stored once a day under a yyyyMMdd dateId.
            val yesterday = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(System.currentTimeMillis() - 86_400_000L))
            // The moment 24 hours ago decides the day, in the device's time zone, and its
            // eight-digit day string is turned into a number for the lookup.
            viewModel.getUserStatByDate(yesterday.toLong()).observe(this) { stat ->
                val change = stats.followerCount - (stat?.followers ?: return@observe)
                // With 250 followers now and 245 stored for yesterday the text is "+5"; with 240
                // now and 250 stored it is "-10", the minus coming from the number itself, and
                // equal counts show "0". A missing stat or followers value returns before this
                // line and leaves the earlier text.
                view.findViewById<TextView>(R.id.txt_follower_change).text = if (change > 0) "+$change" else "$change"
            }
        }
    }
}
