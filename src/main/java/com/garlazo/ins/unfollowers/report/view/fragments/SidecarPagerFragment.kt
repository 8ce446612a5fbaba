/*
 * Shows one item of a multi-item post on a pager page, either an image in a zoomable PhotoView or
 * a video in an ExoPlayer PlayerView. create keeps the FeedNodeModel in a plain field, not in the
 * arguments, so a fragment the system recreates has no model and loads nothing. onCreateView picks
 * the visible view by __typename but only loads images right away. A video gets a player from
 * loadVideo, or from onResume while isFirstLoad is true. onPause, onStop and onDestroy each
 * release the player, so playback stops whenever the page leaves the foreground.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.pritador.instalib.models.FeedNodeModel

class SidecarPagerFragment : BaseFragment(){

    /**
     * This is null when no playback is set up, and releasePlayer sets it back to null.
     */
    private var player : SimpleExoPlayer? = null
    private var isRelease = false
    var feedModel : FeedNodeModel? = null
    companion object {
        fun create(feedNodeModel: FeedNodeModel?): SidecarPagerFragment {
            val fragment = SidecarPagerFragment()
            fragment.feedModel = feedNodeModel
            return fragment
        }
    }

    /**
     * This is public and never set in this class. While it is false, onResume gives a video item
     * no player, so only loadVideo starts one.
     */
    var isFirstLoad = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v =  inflater.inflate(R.layout.fragment_sidecar_pager, container, false)

        // A null model or any other __typename leaves both views at their layout visibility and
        // loads nothing.
        when(feedModel?.__typename){
            "GraphImage" -> {
                v?.findViewById<PhotoView>(R.id.img_post)
                    ?.loadFromUrl(feedModel?.sourceUrl)

                v?.findViewById<PhotoView>(R.id.img_post)?.visibility = View.VISIBLE
                v?.findViewById<PlayerView>(R.id.playerView)?.visibility = View.GONE
            }
            "GraphVideo" -> {
                isRelease = true
                v?.findViewById<PhotoView>(R.id.img_post)?.visibility = View.GONE
                v?.findViewById<PlayerView>(R.id.playerView)?.visibility = View.VISIBLE
            }
        }

        return v
    }

    private lateinit var mediaDataSourceFactory : DataSource.Factory

    /**
     * Each call builds a new player with a progressive source, which streams a single media file
     * from the URL, and playback starts as soon as enough is buffered.
     */
    private fun initializePlayer(playerView: PlayerView?, streamUrl : String?){
        mediaDataSourceFactory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "mediaPlayerSample"))

        player =  SimpleExoPlayer.Builder(requireContext()).build()

        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory)
            .createMediaSource(Uri.parse(streamUrl))

        player?.prepare(mediaSource, false, false)
        player?.playWhenReady = true

        // With a transparent shutter, whatever lies behind the player shows until the first frame
        // is drawn, instead of a solid shutter colour.
        playerView?.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView?.player = player
        playerView?.requestFocus()
    }

    /**
     * This runs up to three times in a row through onPause, onStop and onDestroy. Once player is
     * null, later calls only set the flag.
     */
    private fun releasePlayer(){
        player?.release()
        player = null
        isRelease = true
    }

    override fun onResume() {
        super.onResume()
        if(isFirstLoad && feedModel?.__typename == "GraphVideo"){
            initializePlayer(view?.findViewById<PlayerView>(R.id.playerView), feedModel?.sourceUrl)
        }

    }

    /**
     * Before onCreateView, or after the view is destroyed, view is null: a player is still built
     * and started, but no PlayerView shows it.
     */
    fun loadVideo(){
        initializePlayer(view?.findViewById<PlayerView>(R.id.playerView), feedModel?.sourceUrl)
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()

    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }
}
