/*
 * Shows a list of menu action types as rows, each with a title and a live view of one
 * MainViewModel data source. On each bind the row's MenuActionType picks the title string and the
 * source. A new observer built for that row is registered against the activity lifecycle owner
 * rather than the row. The holder keeps a closure that removes that observer, and the adapter runs
 * it before every new bind and on recycle, so a reused row follows only the source of its current
 * item. Types with no source hide the row's loader instead.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.enums.MenuActionType
import com.garlazo.ins.unfollowers.report.viewmodel.MainViewModel

/**
 * A null list is treated as empty. A null viewModel still lets rows get their titles, but no
 * observer is registered for them.
 */
class AnalyticsListAdapter(
    private val list: List<MenuActionType>?,
    private val viewModel: MainViewModel?,
    private val activity: LifecycleOwner,
    val navController: NavController,
    val onClickItem: (Any) -> Unit,
) :
    RecyclerView.Adapter<AnalyticsListAdapter.AnalyticsListViewHolder>() {
    /**
     * Wraps the inflated row and tracks the single observer registration the row currently owns,
     * through stopObserving.
     */
    class AnalyticsListViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        // Removes the observer of the row's last bind, when the row is bound again or recycled.
        var stopObserving: (() -> Unit)? = null
    }

    /**
     * Every row inflates the same layout whatever its type, since viewType is not used here. The
     * menu type only decides the title and data source later, in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalyticsListViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params without attaching
        // it, because the RecyclerView attaches rows itself.
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_analytics_list, parent, false)
        return AnalyticsListViewHolder(rootView)
    }

    // A recycled row may be dropped from the pool and never bound again, so it stops observing here.
    override fun onViewRecycled(holder: AnalyticsListViewHolder) {
        // stopObserving is not cleared after it runs, so the next bind calls it again.
        // LiveData.removeObserver on an observer that is already removed does nothing, so the
        // repeat is harmless.
        holder.stopObserving?.invoke()
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position in that
        // case.
        return list?.size ?: 0
    }

    /**
     * Sets the row title and attaches one observer for the item at position. Any view state the
     * observers change is left to them; only the else branch touches the loader here.
     */
    override fun onBindViewHolder(holder: AnalyticsListViewHolder, position: Int) {
        // This must run before the new registration, because the observe helper overwrites
        // stopObserving. For example, a row first bound to MOST_LIKE and then rebound to
        // LOST_FOLLOWERS detaches its MostLikeObserver from mostLikeUsers here. After that,
        // lostUsers is its only source.
        holder.stopObserving?.invoke()
        // With a null list this yields null and falls to the else branch. Positions are only
        // requested below getItemCount, so get stays in range.
        when (list?.get(position)) {
            MenuActionType.NOT_FOLLOW_FOLLOWINGS -> {
                // The title view is looked up on every bind rather than cached in the holder.
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_not_follow_you)
                // The observer is registered against `activity`, not the row. Its lifetime follows
                // that owner until the row is bound again or recycled.
                viewModel?.followingsNotFollowYou?.observe(holder,
                    followingsNotFollowYouObserver(holder)
                )
            }
            MenuActionType.NOT_YOU_FOLLOW_FOLLOWERS -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_not_you_follow)
                viewModel?.followersYouNotFollow?.observe(holder,
                    followersYouNotFollowObserver(holder)
                )
            }
            // The three story-list observers also receive this adapter, unlike the others, which
            // get only the holder.
            MenuActionType.STORY_LIST -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_your_stories)
                viewModel?.userActiveStories?.observe(holder,
                    userActiveStoriesObserver(this, holder)
                )
            }
            MenuActionType.SECRET_STORY_WATCH -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_story_watch_list)
                // SECRET_STORY_WATCH is shown under the story-watch-list title and reads
                // getStoryUserlist().
                viewModel?.getStoryUserlist()
                    ?.observe(holder, storyUserListObserver(holder))
            }
            MenuActionType.LEAST_WATCHED_STORIES -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_least_watched_stories)
                viewModel?.leastViewedStories?.observe(holder,
                    leastViewedStoriesObserver(this, holder)
                )
            }
            MenuActionType.MOST_WATCHED_STORIES -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_most_watched_stories)
                // Like every branch, a null viewModel or a null source skips registration, and
                // stopObserving still holds the closure from the previous bind that already ran
                // above.
                viewModel?.mostViewedStories?.observe(holder,
                    mostViewedStoriesObserver(this, holder)
                )
            }
            MenuActionType.LEAST_WATCHED_STORIES_FOLLOWERS -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_least_watch_followers)
                viewModel?.followerLeastViewedCount?.observe(holder,
                    followerLeastViewedCountObserver(holder)
                )
            }
            MenuActionType.MOST_WATCHED_STORIES_FOLLOWERS -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_most_watch_followers)
                viewModel?.followerMostViewedCount
                    ?.observe(holder, followerMostViewedCountObserver(holder))
            }
            MenuActionType.WATCHED_NOT_FOLLOWERS -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_watch_not_followers)
                // WATCHED_NOT_FOLLOWERS reads the most-viewed counts of users who don't follow
                // you.
                viewModel?.notFollowMeMostViewedCount?.observe(holder,
                    notFollowMeMostViewedCountObserver(holder)
                )
            }
            MenuActionType.MOST_LIKE -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_most_like)
                viewModel?.mostLikeUsers
                    ?.observe(holder, mostLikeUsersObserver(holder))
            }
            MenuActionType.MOST_COMMENT -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_most_commnet)
                viewModel?.mostCommentUsers
                    ?.observe(holder, mostCommentUsersObserver(holder))
            }
            MenuActionType.LEAST_LIKE -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_least_like)
                viewModel?.leastLikeUsers
                    ?.observe(holder, leastLikeUsersObserver(holder))
            }
            MenuActionType.LEAST_COMMENT -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_least_comment)
                viewModel?.leastCommentUsers
                    ?.observe(holder, leastCommentUsersObserver(holder))
            }
            // GAINED_FOLLOWERS is shown under the earned-followers title.
            MenuActionType.GAINED_FOLLOWERS -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_earned_followers)

                viewModel?.gainedUsers?.observe(holder,
                    gainedUsersObserver(holder)
                )
            }
            MenuActionType.LOST_FOLLOWERS -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_lost_followers)
                viewModel?.lostUsers
                    ?.observe(holder, lostUsersObserver(holder))
            }
            MenuActionType.BLOCKED_FOLLOWERS -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_blocked_followers)
                viewModel?.blockMeUsers
                    ?.observe(holder, blockMeUsersObserver(holder))
            }

            // The two media branches read post-level sources rather than user lists but attach in
            // the same way.
            MenuActionType.MEDIA_MOST_COMMENT -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_most_commented_posts)
                viewModel?.mostCommentedMedias?.observe(holder,
                    mostCommentedMediaObserver(holder)
                )
            }
            MenuActionType.MEDIA_MOST_LIKE -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_most_liked_posts)
                viewModel?.mostLikedMedias
                    ?.observe(holder, mostLikedMediaObserver(holder))
            }
            MenuActionType.MOST_COMMENT_NOT_FOLLOW -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_most_commnet_not_follow)
                viewModel?.mostCommentNotFollowUsers?.observe(holder,
                    mostCommentNotFollowUsersObserver(holder)
                )
            }
            MenuActionType.MOST_LIKE_NOT_FOLLOW -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_most_like_not_follow)
                viewModel?.mostLikeNotFollowUsers?.observe(holder,
                    mostLikeNotFollowUsersObserver(holder)
                )
            }
            // INACTIVE_FOLLOWERS is shown under the closed-followers title and reads
            // getClosedAccounts().
            MenuActionType.INACTIVE_FOLLOWERS -> {
                holder.rootView.findViewById<TextView>(R.id.txt_title).text =
                    holder.rootView.context.getString(R.string.title_closed_followers)
                // This is the last branch with a data source. Any MenuActionType not matched above
                // reaches the else branch and registers no observer.
                viewModel?.closedAccounts
                    ?.observe(holder, closedAccountsObserver(holder))
            }
            else -> {
                // No data source for this item, so the loader is hidden right away
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility = View.GONE
            }
        }
    }

    /** Observes this source for [holder] with `activity`, until the row is bound again or recycled. */
    private fun <T> LiveData<T>.observe(holder: AnalyticsListViewHolder, observer: Observer<in T>) {
        // The call has an owner and an observer, so it resolves to LiveData's own
        // observe(LifecycleOwner, Observer), not back to this helper, which takes a holder.
        // LiveData sends the current value, if any, once the owner is at least started.
        observe(activity, observer)
        // Only the most recent registration per holder is remembered. The closure captures both
        // this LiveData and the exact observer instance, so removeObserver detaches just this
        // row's observer and leaves other rows on the same source untouched.
        holder.stopObserving = { removeObserver(observer) }
    }

    /**
     * Each factory call builds a new observer instance. Rows sharing a source therefore never
     * share an observer, and removing one row's observer cannot detach another's.
     */
    private fun followingsNotFollowYouObserver(holder: AnalyticsListViewHolder) = FollowingsNotFollowYouObserver(holder)
    private fun followersYouNotFollowObserver(holder: AnalyticsListViewHolder) = FollowersYouNotFollowObserver(holder)
    private fun mostLikeNotFollowUsersObserver(holder: AnalyticsListViewHolder) = MostLikeNotFollowObserver(holder)
    private fun mostCommentNotFollowUsersObserver(holder: AnalyticsListViewHolder) = MostCommentNotFollowObserver(holder)
    private fun mostLikeUsersObserver(holder: AnalyticsListViewHolder) = MostLikeObserver(holder)
    private fun mostCommentUsersObserver(holder: AnalyticsListViewHolder) = MostCommentObserver(holder)
    private fun leastLikeUsersObserver(holder: AnalyticsListViewHolder) = LeastLikeObserver(holder)
    private fun leastCommentUsersObserver(holder: AnalyticsListViewHolder) = LeastCommentObserver(holder)
    private fun gainedUsersObserver(holder: AnalyticsListViewHolder) = GainedFollowersObserver(holder)
    private fun lostUsersObserver(holder: AnalyticsListViewHolder) = LostFollowersObserver(holder)
    private fun blockMeUsersObserver(holder: AnalyticsListViewHolder) = BlockedFollowersObserver(holder)
    private fun closedAccountsObserver(holder: AnalyticsListViewHolder) = InactiveFollowersObserver(holder)
    private fun mostCommentedMediaObserver(holder: AnalyticsListViewHolder) = MostCommentedMediaObserver(holder)
    private fun mostLikedMediaObserver(holder: AnalyticsListViewHolder) = MostLikedMediaObserver(holder)
    private fun storyUserListObserver(holder: AnalyticsListViewHolder) = StoryUserListObserver(holder)
    /**
     * These three factories pass the adapter along with the holder, matching the story branches in
     * onBindViewHolder.
     */
    private fun userActiveStoriesObserver(adapter: AnalyticsListAdapter, holder: AnalyticsListViewHolder) = StoryItemListObserver(adapter, holder)
    private fun leastViewedStoriesObserver(adapter: AnalyticsListAdapter, holder: AnalyticsListViewHolder) = LeastViewedStoriesObserver(adapter, holder)
    private fun mostViewedStoriesObserver(adapter: AnalyticsListAdapter, holder: AnalyticsListViewHolder) = MostViewedStoriesObserver(adapter, holder)
    private fun followerLeastViewedCountObserver(holder: AnalyticsListViewHolder) = FollowerLeastViewedCountObserver(holder)
    private fun followerMostViewedCountObserver(holder: AnalyticsListViewHolder) = FollowerMostViewedCountObserver(holder)
    /**
     * WATCHED_NOT_FOLLOWERS is the only menu type that uses this factory, for the
     * notFollowMeMostViewedCount source.
     */
    private fun notFollowMeMostViewedCountObserver(holder: AnalyticsListViewHolder) = NotFollowMeMostViewedCountObserver(holder)
}
