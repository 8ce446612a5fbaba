/*
 * Gets the user's story list from the view model and wraps each item in a MomentzView. Videos get
 * a PlayerView and images get an ImageView. The list then goes to Momentz in the layout's
 * container. Each time Momentz brings a story up, onNextCalled fills that view: a single ExoPlayer
 * plays the video, or the image loads from its URL. done() ends the activity.
 */
package com.garlazo.ins.unfollowers.report.view.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.storyview.Momentz
import com.garlazo.ins.unfollowers.report.storyview.MomentzCallback
import com.garlazo.ins.unfollowers.report.storyview.MomentzView
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

/**
 * Plays the stories of the user given by the "userId" extra, one after another.
 */
class StoryViewActivity : BaseActivity(), MomentzCallback {
    /**
     * Momentz gets this same list, so the index it passes to onNextCalled points into it.
     */
    private var momentzViews: List<MomentzView> = emptyList()
    /**
     * At most one player exists at a time; each new story releases the one before.
     */
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story_view)
        // A missing extra is cast to a null Long.
        viewModel.getUserStorylist(intent.getSerializableExtra("userId") as Long?).observe(this) { stories ->
            momentzViews = stories?.items.orEmpty().map {
                // media_type 2 is a video, shown for its own length; an image shows for 5 s.
                if (it.media_type == 2) MomentzView(PlayerView(this), it.video_duration ?: 5.0, it)
                else MomentzView(ImageView(this), 5.0, it)
            }
            // A null or empty result ends the activity, so Momentz.start never indexes an empty
            // list.
            if (momentzViews.isEmpty()) finish()
            else Momentz(this, momentzViews, findViewById(R.id.container), this).start()
        }
    }

    override fun onNextCalled(view: View, momentz: Momentz, index: Int) {
        // The MomentzView's user field holds the story item.
        val item = momentzViews[index].user
        // The player is released first, so the previous video stops even when the next story is an
        // image.
        player?.release()
        player = null
        if (view is PlayerView) {
            player = SimpleExoPlayer.Builder(this).build().also {
                val factory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "storyPlayer"))
                // Only the first video version is played; both flags reset the position and state
                // for the new source.
                it.prepare(ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(item?.video_versions?.firstOrNull()?.url ?: "")), true, true)
                // Playback starts as soon as the player is ready.
                it.playWhenReady = true
            }
            view.player = player
        } else {
            (view as ImageView).loadFromUrl(item?.image_versions2?.candidates?.firstOrNull()?.url)
        }
    }

    override fun done() = finish()

    override fun onDestroy() {
        // This releases the player of the last story shown.
        player?.release()
        super.onDestroy()
    }
}
