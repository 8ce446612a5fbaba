/*
 * Shows one post full screen, choosing an image view, a video player or a swipeable pager of child
 * items from the post's type name. onCreate gets the post in one of three ways: from the view
 * model by shortcode, from an IGTV lookup copied into the same model, or straight from the intent.
 * Each way ends in viewPost, which sets up the chosen view and wires the back, copy-caption,
 * copy-hashtags and caption-sheet buttons. The ExoPlayer is created only after a video's thumbnail
 * has loaded, and the lifecycle callbacks then pause, resume and finally release it.
 */
package com.garlazo.ins.unfollowers.report.view.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.garlazo.ins.unfollowers.report.view.fragments.PostTextBottomsheetDialog
import com.garlazo.ins.unfollowers.report.view.fragments.SidecarPagerFragment
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.pritador.instalib.models.FeedNodeModel

import java.util.regex.Pattern

class PostViewActivity : BaseActivity() {

    private var type: String? = null
    private var post: FeedNodeModel? = null
    private var postShortcode: String? = null

    /**
     * Index of the sidecar page last selected; onPageSelected reads it before overwriting it, so
     * at that moment it still names the page being left.
     */
    var currentPos = 0
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    /**
     * Sidecar fragments keyed by page index, filled in as getItem creates them; positions the
     * pager has not reached have no entry.
     */
    var registeredFragments = SparseArray<SidecarPagerFragment>()
    /**
     * Cleared as soon as the first sidecar fragment is built, so only that one fragment gets its
     * own isFirstLoad set to true.
     */
    var isFirstLoad = true

    // activity_post_view's views, reached by the names its synthetic import gave them.
    private val img_post get() = findViewById<ImageView>(R.id.img_post)
    private val playerView get() = findViewById<PlayerView>(R.id.playerView)
    private val viewpager get() = findViewById<ViewPager>(R.id.viewpager)
    private val txt_pager_count get() = findViewById<TextView>(R.id.txt_pager_count)
    private val nav_menu get() = findViewById<View>(R.id.nav_menu)
    private val btn_copy_text get() = findViewById<View>(R.id.btn_copy_text)
    private val btn_copy_hastag get() = findViewById<View>(R.id.btn_copy_hastag)
    private val btn_info get() = findViewById<View>(R.id.btn_info)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_post_view)
        // Chooses the source: "post" and "igtv" fetch by postShortcode through the view model,
        // while any other value, including a missing extra, reads a serialized FeedNodeModel from
        // postData.
        type = intent.getStringExtra("postType")
        when (type) {
            "post" -> {
                postShortcode = intent.getStringExtra("postShortcode")
                viewModel.getPostDetail(postShortcode)
                    .observe(this, Observer {
                        post = it
                        viewPost()
                    })
            }
            "igtv" -> {
                postShortcode = intent.getStringExtra("postShortcode")
                viewModel.getUserIgtvDetail(postShortcode)
                    .observe(this, Observer {
                        // The IGTV result is copied into a FeedNodeModel so viewPost can treat
                        // both sources the same way.
                        val node = FeedNodeModel().apply {
                            // When the emitted IGTV value is null every field here stays null, so
                            // the node's __typename matches no branch in viewPost.
                            this.sourceUrl = it?.sourceUrl
                            this.shortcode = it?.shortcode
                            this.__typename = it?.__typename
                            this.commentCount = it?.commentCount
                            this.id = it?.id
                            this.isVideo = it?.isVideo
                            this.text = it?.text
                            this.thumbnailUrl = it?.thumbnailUrl
                            this.timestamp = it?.timestamp
                            this.userId = it?.userId
                            this.userName = it?.userName
                            this.userProfilePicture = it?.userProfilePicture
                            this.fullName = it?.fullName
                        }
                        post = node
                        viewPost()
                    })
            }
            else -> {
                post = intent.getSerializableExtra("postData") as FeedNodeModel
                viewPost()
            }
        }
    }

    private fun viewPost() {
        // Only these five type names change visibility; any other value leaves the three views as
        // the layout defines them, while the buttons below are still wired.
        when (post?.__typename) {
            "GraphImage", "GraphStoryImage" -> {
                img_post.loadFromUrl(post?.sourceUrl)
                img_post.visibility = View.VISIBLE
                playerView.visibility = View.GONE
                viewpager.visibility = View.GONE
            }
            "GraphVideo", "GraphStoryVideo" -> {
                // The thumbnail is fetched without disk caching and its drawable is never
                // displayed; its arrival only triggers creating the player for the post's
                // sourceUrl.
                Glide
                    .with(this)
                    .load(post?.thumbnailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            initializePlayer(playerView,post?.sourceUrl)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })

                img_post.visibility = View.GONE
                playerView.visibility = View.VISIBLE
                viewpager.visibility = View.GONE
            }
            "GraphSidecar" -> {
                // The counter starts at page one, so a three-item sidecar first shows 1/3.
                txt_pager_count.text = "1/${post?.feedNodeModel?.size}"
                viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager, -2) {

                    override fun getItem(position: Int): Fragment {
                        // getItem is called only when the pager needs a fragment for a position,
                        // so registeredFragments fills in as pages are reached.
                        val fragment = SidecarPagerFragment.create(post?.feedNodeModel?.get(position))
                        registeredFragments.put(position, fragment)
                        if(isFirstLoad){
                            fragment.isFirstLoad = true
                            isFirstLoad = false
                        }
                        return fragment
                    }

                    // The sidecar list must be non-null here, because the !! forces its size.
                    override fun getCount(): Int = post?.feedNodeModel?.size!!
                }
                viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        // currentPos still holds the previous page at this point, so a GraphVideo
                        // page being left gets onPause before the index moves.
                        val typename = post?.feedNodeModel?.get(currentPos)?.__typename
                        if (typename == "GraphVideo") {
                            val fragment = registeredFragments[currentPos]
                            fragment?.onPause()
                        }

                        currentPos = position
                        // Example: selecting position 1 of three children shows 2/3.
                        txt_pager_count.text = "${currentPos + 1}/${post?.feedNodeModel?.size}"

                        // loadVideo is called on any created child fragment, whatever its type
                        // name; pages without a registered fragment are skipped.
                        if (registeredFragments.indexOfKey(position) >= 0) {
                            val fragment = registeredFragments[position]
                            fragment?.loadVideo()
                        }
                    }

                })
                viewpager.visibility = View.VISIBLE
                img_post.visibility = View.GONE
                playerView.visibility = View.GONE
            }
        }


        // These handlers are set on every run of viewPost, whatever the type name.
        nav_menu.setOnClickListener {
            finish()
        }
        btn_copy_text.setOnClickListener {
            try {
                // A null caption is passed to newPlainText as it is; any exception in this handler
                // is swallowed and no toast appears.
                val text = post?.text
                val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("insta-downloader", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, getString(R.string.copy_clipboard_message), Toast.LENGTH_LONG).show()
            }catch (e: Exception){}
        }
        btn_copy_hastag.setOnClickListener {
            try {
                // A null caption fails this cast, and the empty catch then ends the handler
                // without copying anything.
                val text = post?.text as String
                val listOfHashtags = ArrayList<String>()
                // Each # followed by word characters is collected in order; for "Nice day #sun
                // #fun!" the matches are #sun and #fun, joined as "#sun #fun".
                val matcher = Pattern.compile("(#\\w+)").matcher(text)
                while (matcher.find()) {
                    matcher.group(1)?.let { listOfHashtags.add(it) }
                }
                val stringText = listOfHashtags.joinToString(separator = " ")
                val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("insta-downloader", stringText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, getString(R.string.copy_clipboard_message), Toast.LENGTH_LONG).show()
            }catch (e: Exception){}
        }
        btn_info.setOnClickListener {
            // A missing caption becomes an empty string for the sheet.
            val captionVal = post?.text ?: ""
            val fragment = PostTextBottomsheetDialog.newInstance(captionVal)
            fragment.show(supportFragmentManager, "caption")
        }


    }

    override fun onResume() {
        super.onResume()
        // player stays null until a video thumbnail has loaded, so these lifecycle calls do
        // nothing for images and sidecars.
        player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        player?.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources when the activity is destroyed; nothing happens if no video
        // player was ever built.
        releasePlayer()
    }

    private var player: SimpleExoPlayer? = null
    private fun initializePlayer(playerView: PlayerView, streamUrl: String?){

        // Each call builds a new player and stores it in the field that the lifecycle callbacks
        // use.
        player = SimpleExoPlayer.Builder(this).build()
        val userAgent = Util.getUserAgent(this, "mediaPlayerSample")
        mediaDataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        val mediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory)
            .createMediaSource(Uri.parse(streamUrl))

        // The two false flags leave playback position and player state unreset, and playWhenReady
        // starts playback once enough media is buffered.
        player?.prepare(mediaSource, false, false)
        player?.playWhenReady = true

        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        // Attaching the player lets the view render its video and take input focus.
        playerView.player = player
        playerView.requestFocus()
    }
    private fun releasePlayer() {
        player?.release()
    }
}
