package com.garlazo.ins.unfollowers.report.view.activities

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.waitUntil
import com.garlazo.ins.unfollowers.report.view.fragments.PagerLikedPostFragment
import com.garlazo.ins.unfollowers.report.view.fragments.PagerPostFragment
import com.garlazo.standin.StandInServer
import com.pritador.instalib.database.models.InstaUserMetadataModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
        StandInAccount.sync(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun open(userName: String): UserProfileActivity {
        val user = InstaUserMetadataModel().apply { userId = server.userId(userName); this.userName = userName }
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("user", user)
        return Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsCountsPostsLikedPostsAndThePhoto() {
        val activity = open("alex.rowe")
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // The counts fill asynchronously. A non-empty post count marks that the profile has
        // arrived.
        waitUntil { text(R.id.txt_post_count).isNotEmpty() }
        // Expected for alex.rowe: 2 posts, 3 followers and 3 followings.
        assertEquals(listOf("2", "3", "3"), listOf(R.id.txt_post_count, R.id.txt_follower_count, R.id.txt_following_count).map(::text))
        // Looks a page up by its fragment class in the activity's fragment manager and takes that
        // page's post list. first throws if that page has no fragment yet.
        fun posts(page: Class<*>) = activity.supportFragmentManager.fragments.first { page.isInstance(it) }
            .requireView().findViewById<RecyclerView>(R.id.user_posts_recyclerview)
        waitUntil { posts(PagerPostFragment::class.java).childCount == 2 }
        // The liked posts are on the pager's second page.
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        // alex.rowe liked four of the owner's posts.
        waitUntil { posts(PagerLikedPostFragment::class.java).childCount == 4 }
        activity.findViewById<View>(R.id.img_profile_picture).performClick()
        // The dialog is found under the tag "ShowProfilePhotoDialogFragment". The nullable cast
        // covers the time before the fragment transaction has run.
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("ShowProfilePhotoDialogFragment") as DialogFragment?)?.dialog?.isShowing == true }
    }

    @Test
    fun postsLikedPostsAndThePhotoStayWhenTheScreenIsRecreated() {
        val user = InstaUserMetadataModel().apply { userId = server.userId("alex.rowe"); userName = "alex.rowe" }
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("user", user)
        // Keeps the controller so the same activity can be recreated, as on a configuration
        // change.
        val controller = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup()
        waitUntil { controller.get().findViewById<TextView>(R.id.txt_post_count).text.isNotEmpty() }
        // The photo dialog is opened before recreating, so the test also checks that the fragment
        // manager restores it.
        controller.get().findViewById<View>(R.id.img_profile_picture).performClick()
        controller.recreate()
        val activity = controller.get()
        fun posts(page: Class<*>) = activity.supportFragmentManager.fragments.first { page.isInstance(it) }
            .requireView().findViewById<RecyclerView>(R.id.user_posts_recyclerview)
        // After recreation both pages must fill again with the same two posts and four liked
        // posts.
        waitUntil { posts(PagerPostFragment::class.java).childCount == 2 && posts(PagerLikedPostFragment::class.java).childCount == 4 }
        val photo = (activity.supportFragmentManager.findFragmentByTag("ShowProfilePhotoDialogFragment") as DialogFragment).requireView()
        // The restored dialog loads its image again, so the wait ends when its drawable is
        // non-null.
        waitUntil { photo.findViewById<ImageView>(R.id.imgview).drawable != null }
    }

    @Test
    fun unfollowAndFollowSwapTheButtons() {
        val activity = open("ivo.stone")
        val follow = activity.findViewById<Button>(R.id.btn_follow)
        val unfollow = activity.findViewById<Button>(R.id.btn_unfollow)
        waitUntil { unfollow.visibility == View.VISIBLE }
        unfollow.performClick()
        waitUntil { follow.visibility == View.VISIBLE && unfollow.visibility == View.GONE }
        follow.performClick()
        waitUntil { unfollow.visibility == View.VISIBLE && follow.visibility == View.GONE }
    }
}
