package com.garlazo.ins.unfollowers.report.view.activities

import android.content.Intent
import android.view.ViewGroup
import android.widget.ProgressBar
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.waitUntil
import com.garlazo.standin.StandInServer
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoryViewActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun playsTheUsersStoriesInTurnAndCloses() {
        // The owner's current stories: an image, then a video.
        val intent = Intent(RuntimeEnvironment.getApplication(), StoryViewActivity::class.java).putExtra("userId", server.ownerId)
        val activity = Robolectric.buildActivity(StoryViewActivity::class.java, intent).setup().get()
        // Robolectric runs animation frames as the looper idles, so the stories play through.
        waitUntil { activity.isFinishing }
        val container = activity.findViewById<ViewGroup>(R.id.container)
        // The container's second child holds one ProgressBar per story. Both stand at 1000 once
        // the activity is finishing, so the second story ran as far as the first.
        val bars = container.getChildAt(1) as ViewGroup
        assertEquals(listOf(1000, 1000), (0 until bars.childCount).map { (bars.getChildAt(it) as ProgressBar).progress })
        // The media slot, the first child of the container's first child, still holds a
        // PlayerView, as left by the last story, the video.
        assertTrue((container.getChildAt(0) as ViewGroup).getChildAt(0) is PlayerView)
    }
}
