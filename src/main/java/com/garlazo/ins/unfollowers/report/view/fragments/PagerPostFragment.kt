/*
 * Shows a user's posts as a paged list. The first result builds PostAdapter, and the adapter's
 * second callback asks for the next page with the saved end cursor. State is shared through
 * fields. cursor holds the last end cursor, and because it stays null until the first page
 * arrives, it also tells the observer whether a result is the first page or a later one.
 * hasNextPage and isFinished stop further paging, and loadingCursor drops a repeated request for
 * the same cursor. Later pages are appended to models and announced to the adapter. onCreateView
 * reuses an existing adapter instead of loading again.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.view.activities.PostViewActivity
import com.garlazo.ins.unfollowers.report.view.adapters.PostAdapter
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.models.FeedModel
import com.pritador.instalib.models.FeedNodeModel

class PagerPostFragment : BaseFragment() {
    var postAdapter: PostAdapter? = null

    // Kept in the arguments, so a fragment the system recreates still has it.
    val user: InstaUserMetadataModel? get() = arguments?.getSerializable("user") as InstaUserMetadataModel?

    companion object {
        fun create(user: InstaUserMetadataModel?): PagerPostFragment {
            val fragment = PagerPostFragment()
            fragment.arguments = Bundle().apply { putSerializable("user", user) }
            return fragment
        }
    }

    var models: ArrayList<FeedNodeModel>? = null
    /**
     * This is copied from each result, and the load-more callback checks it before asking for
     * another page.
     */
    var hasNextPage: Boolean? = true
    var cursor: String? = null
    /**
     * Once a result says there is no next page, this stays true for the life of the fragment and
     * blocks all later load-more calls.
     */
    var isFinished = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_pager_post, container, false)

        // A non-null adapter means at least one non-empty page was loaded, so the list is bound
        // again without a request.
        if (postAdapter != null) {
            val loadMoreProgressBar: ProgressBar = view.findViewById(R.id.loadmore_progress)
            loadMoreProgressBar.visibility = View.GONE

            view.findViewById<RecyclerView>(R.id.user_posts_recyclerview)?.adapter = postAdapter
            if (postAdapter?.itemCount == 0) {
                view.findViewById<RelativeLayout>(R.id.lyt_empty)?.visibility = View.VISIBLE
            }
        } else {
            getUserPosts()
        }
        return view
    }

    private var loadingCursor: String? = null
    /**
     * The default "" differs from loadingCursor's starting null, so the first call passes the
     * duplicate check. For example, a first call sets loadingCursor to ""; a later call with end
     * cursor "c1" goes ahead, and a second call with "c1" returns early.
     */
    fun getUserPosts(cursor: String? = "") {
        view?.findViewById<ProgressBar>(R.id.loadmore_progress)?.visibility = View.VISIBLE

        // Skip a request for a page that is already being loaded
        if (loadingCursor == cursor) {
            return
        }
        loadingCursor = cursor

        viewModel.getUserPosts(user?.userId, cursor)
            .observe(this) { result: FeedModel? ->
                if (this.cursor != null) {
                    hasNextPage = result!!.hasNextPage
                    this.cursor = result?.endCursor
                    if (result?.hasNextPage == false) {
                        isFinished = true
                    }
                    val oldCount = models?.size

                    result?.feedItems?.let { models?.addAll(it) }
                    result?.feedItems?.size?.let { notifyItemCount ->
                        postAdapter?.notifyItemRangeInserted(
                            oldCount?:0, 
                            notifyItemCount
                        )
                    }
                } else if (result!!.feedItems == null || result.feedItems?.size == 0) {
                    view?.findViewById<RelativeLayout>(R.id.lyt_empty)?.visibility = View.VISIBLE
                } else {
                    hasNextPage = result.hasNextPage
                    this.cursor = result.endCursor
                    // This list is the one later pages are added to in the branch above.
                    models = result.feedItems
                    postAdapter = models?.let {
                        PostAdapter(
                            it, { model ->
                            getPostAndNavigate(
                                model
                            )
                        }, {
                                // The next page is requested only while the last result reported
                                // more pages, no result has ended paging, and an end cursor is
                                // known.
                                if (hasNextPage != null && hasNextPage == true && this.cursor != null && isFinished == false) {
                                    this.cursor?.let {
                                        getUserPosts(
                                            it
                                        )
                                    }
                                }
                            })
                    }

                    this.view?.findViewById<RecyclerView>(R.id.user_posts_recyclerview)?.adapter =
                        postAdapter
                }
                // This runs for every branch, so the spinner hides once any result arrives.
                view?.findViewById<ProgressBar>(R.id.loadmore_progress)?.visibility = View.GONE


            }
    }

    /**
     * This starts the same activity with the same extras as the liked-posts page.
     */
    fun getPostAndNavigate(post: FeedNodeModel?) {
        val intent = Intent(context, PostViewActivity::class.java)
        intent.putExtra("postType", "post")
        intent.putExtra("postShortcode", post?.shortcode)
        startActivity(intent)
    }
}
