package com.garlazo.ins.unfollowers.report.view.activities

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.waitUntil
import com.garlazo.ins.unfollowers.report.view.fragments.PostTextBottomsheetDialog
import com.garlazo.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PostViewActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun sidecarShowsItsPagesCopiesHashtagsAndOpensTheCaption() {
        // The owner's market post: three pages, captioned "Weekend market #food #local".
        val intent = Intent(RuntimeEnvironment.getApplication(), PostViewActivity::class.java)
            .putExtra("postType", "post").putExtra("postShortcode", "Cq2003")
        // setup() takes the activity to resumed, but the post comes from the repository on IO
        // threads. The pager only turns visible after waitUntil has idled the main looper.
        val activity = Robolectric.buildActivity(PostViewActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        waitUntil { pager.visibility == View.VISIBLE }
        assertEquals(3, pager.adapter?.count)
        // The counter reads current page over page count and starts on the first page, so three
        // pages give "1/3".
        assertEquals("1/3", activity.findViewById<TextView>(R.id.txt_pager_count).text.toString())
        activity.findViewById<View>(R.id.btn_copy_hastag).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the caption's hashtags reach the clipboard, space-separated, without the leading
        // words.
        assertEquals("#food #local", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        activity.findViewById<View>(R.id.btn_info).performClick()
        // The sheet is added under the tag "caption" by a fragment transaction that runs as the
        // main looper idles, so requireView is only called after the wait.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("caption") is PostTextBottomsheetDialog }
        val caption = (activity.supportFragmentManager.findFragmentByTag("caption") as PostTextBottomsheetDialog).requireView()
        assertEquals("Weekend market #food #local", caption.findViewById<TextView>(R.id.txt_caption).text.toString())
    }
}
