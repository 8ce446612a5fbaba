/*
 * Lists the media that viewModel.getUserLikedMyMedias returns for the user stored in the fragment
 * arguments, as a single page with no load-more. When postAdapter already exists, onCreateView
 * binds it again, so a recreated view gets the earlier list back without a new request. Otherwise
 * getUserPosts observes the view model, turns each MediaModel into a FeedNodeModel, builds the
 * adapter and shows the empty layout when nothing came back. Tapping an item opens
 * PostViewActivity with that item's shortcode.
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
import com.pritador.instalib.database.models.MediaModel
import com.pritador.instalib.models.FeedNodeModel

class PagerLikedPostFragment : BaseFragment() {
    /**
     * This lives in a fragment field, so it outlasts the view; a non-null value means the data is
     * already loaded.
     */
    var postAdapter: PostAdapter? = null

    // Kept in the arguments, so a fragment the system recreates still has it.
    val user: InstaUserMetadataModel? get() = arguments?.getSerializable("user") as InstaUserMetadataModel?

    companion object {
        // Use this instead of the constructor, because the user getter reads only the arguments
        // bundle.
        fun create(user: InstaUserMetadataModel?): PagerLikedPostFragment {
            val fragment = PagerLikedPostFragment()
            fragment.arguments = Bundle().apply { putSerializable("user", user) }
            return fragment
        }
    }

    var models: ArrayList<MediaModel>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_pager_post, container, false)

        val loadMoreProgressBar: ProgressBar = view.findViewById(R.id.loadmore_progress)
        // This page never loads more, so the shared layout's load-more spinner is hidden at once.
        loadMoreProgressBar.visibility = View.GONE

        if (postAdapter != null) {
            view.findViewById<RecyclerView>(R.id.user_posts_recyclerview)?.adapter = postAdapter
            // A reused adapter with no items must show the empty layout again, because the new
            // view starts out without it.
            if (postAdapter?.itemCount == 0) {
                view.findViewById<RelativeLayout>(R.id.lyt_empty)?.visibility = View.VISIBLE
            }
        } else {
            getUserPosts()
        }
        return view
    }

    private fun getUserPosts() {
        // The observer is tied to the fragment's lifecycle, not the view's. View lookups inside it
        // use safe calls because this fragment's view may already be gone.
        viewModel.getUserLikedMyMedias(user?.userId)
            .observe(this) { result: List<MediaModel>? ->
                val nodeModels = arrayListOf<FeedNodeModel>()

                // Only type, thumbnail, shortcode and user id are copied over. A null result skips
                // the loop and leaves an empty list, which shows the empty layout below.
                result?.map {
                    val feedNodeModel = FeedNodeModel()
                    feedNodeModel.__typename = it.type
                    feedNodeModel.thumbnailUrl = it.thumbnailUrl
                    feedNodeModel.shortcode = it.shortcode
                    feedNodeModel.userId = it.userId
                    nodeModels.add(feedNodeModel)
                }

                // The second callback is left empty here; in PagerPostFragment the same slot asks
                // for the next page.
                postAdapter = PostAdapter(
                    nodeModels, {
                        getPostAndNavigate(it)
                    }, {

                    })

                // Each emission replaces the adapter as a whole rather than updating the old one.
                this.view?.findViewById<RecyclerView>(R.id.user_posts_recyclerview)?.adapter =
                    postAdapter
                if (nodeModels.isEmpty()) {
                    view?.findViewById<RelativeLayout>(R.id.lyt_empty)?.visibility = View.VISIBLE
                }
            }
    }

    /**
     * The activity gets postType "post" and the shortcode; a null post passes a null shortcode.
     */
    fun getPostAndNavigate(post: FeedNodeModel?) {
        val intent = Intent(context, PostViewActivity::class.java)
        intent.putExtra("postType", "post")
        intent.putExtra("postShortcode", post?.shortcode)
        startActivity(intent)
    }
}
