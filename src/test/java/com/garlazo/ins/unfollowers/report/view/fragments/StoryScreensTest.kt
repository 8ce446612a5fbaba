/*
 * Checks the story screens of MainActivity under Robolectric for an account that StandInAccount
 * signs in and syncs before each test. Each test builds a fresh activity with navigate, which
 * fires one navigation action on the NavHostFragment. shown then waits until the host's primary
 * child fragment has a view, and viewers waits until the user list has rows, so assertions run
 * only after asynchronous loading has filled the screen. setUp signs in first because sync needs
 * the returned server, and tearDown stops that server.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.texts
import com.garlazo.ins.unfollowers.report.StandInAccount.waitUntil
import com.garlazo.ins.unfollowers.report.view.activities.MainActivity
import com.garlazo.standin.StandInServer
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.StoryModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryScreensTest {
    private lateinit var server: StandInServer
    /**
     * Usernames expected among the viewers of the story the screens open first; both tests that
     * use it compare as a Set, so row order is not checked.
     */
    private val viewersOfFirstStory = setOf("alex.rowe", "bea.sol", "eli.park", "max.nova", "hana.reef")

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
        StandInAccount.sync(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * setup() takes the activity through create, start and resume before navigating, so the action
     * must be valid from the host's destination right after start-up.
     */
    private fun navigate(action: Int): NavHostFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(action)
        return host
    }

    private fun shown(host: NavHostFragment): Fragment {
        // Waits on the view rather than just the fragment so that callers can call requireView on
        // the result at once; the !! below relies on this wait having passed.
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun viewers(fragment: Fragment): RecyclerView {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.userListRecyclerView)
        // Rows exist only after the adapter gets data and a layout pass runs, so this blocks until
        // at least one row is laid out.
        waitUntil { list.childCount > 0 }
        return list
    }

    @Test
    fun viewersShowWithFollowStateAndReturnAfterAStoryWithoutViewers() {
        // A newer story that nobody has watched yet comes first.
        StandInAccount.io {
            // Adds an owner story with no viewer rows and the largest possible expireAt; the
            // screen is expected to open on it and show the no-users layout first.
            InstalibSDK.getRepository().insertStories(arrayListOf(StoryModel().apply { storyId = "4999_${server.ownerId}"; userId = server.ownerId; expireAt = Long.MAX_VALUE }))
        }
        val fragment = shown(navigate(R.id.action_homeFragment_to_storyViewersFragment)) as StoryViewersFragment
        val noUsers = fragment.requireView().findViewById<View>(R.id.lyt_no_user)
        waitUntil { noUsers.visibility == View.VISIBLE }
        // Calls the item-change callback directly, with a null holder and position 1, instead of
        // scrolling the pager, to move to the next story.
        fragment.onCurrentItemChanged(null, 1)
        val list = viewers(fragment)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(list.visibility, noUsers.visibility))
        assertEquals(viewersOfFirstStory, texts(list, R.id.txt_username).toSet())
        // The owner follows alex.rowe, not eli.park.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_username).text == name }
        // Rows are found by their username text because the list order is not asserted.
        assertEquals(View.VISIBLE, row("alex.rowe").findViewById<Button>(R.id.btn_unfollow).visibility)
        assertEquals(View.VISIBLE, row("eli.park").findViewById<Button>(R.id.btn_follow).visibility)
    }

    @Test
    fun viewersWithoutAnActiveStoryShowNoUsers() {
        // Raw SQL archives every stored story, leaving none active, so the viewers screen must
        // fall back to the no-users layout.
        StandInAccount.io { InstalibSDK.getDb().openHelper.writableDatabase.execSQL("UPDATE StoryModel SET isArchived = 1") }
        val noUsers = shown(navigate(R.id.action_homeFragment_to_storyViewersFragment)).requireView().findViewById<View>(R.id.lyt_no_user)
        waitUntil { noUsers.visibility == View.VISIBLE }
    }

    @Test
    fun storyScreensLeaveNoObserverOnTheActivityWhenLeft() {
        val host = navigate(R.id.action_homeFragment_to_storyViewersFragment)
        // LifecycleRegistry.observerCount counts the observers added to the activity's lifecycle;
        // one that a fragment adds and never removes raises it on every visit.
        fun observers() = (host.requireActivity().lifecycle as LifecycleRegistry).observerCount
        // One round opens the viewers screen and goes back, opens the archive and taps its first
        // story to reach a detail with viewers, then pops to homeFragment while keeping it
        // (inclusive = false).
        fun visitBothAndGoBack() {
            viewers(shown(host))
            host.navController.popBackStack()
            host.navController.navigate(R.id.action_homeFragment_to_storyArchiveFragment)
            val archive = shown(host).requireView().findViewById<RecyclerView>(R.id.recyclerview_story_archive)
            waitUntil { archive.childCount > 0 }
            archive.getChildAt(0).findViewById<View>(R.id.postImage).performClick()
            viewers(shown(host))
            host.navController.popBackStack(R.id.homeFragment, false)
            waitUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        }
        // A first round runs before measuring so that observers added only once on first use are
        // already in the baseline; only growth between two identical rounds fails the test.
        visitBothAndGoBack()
        val before = observers()
        // The second round starts by waiting on the viewers list, so the viewers screen has to be
        // opened again first.
        host.navController.navigate(R.id.action_homeFragment_to_storyViewersFragment)
        visitBothAndGoBack()
        assertEquals(before, observers())
    }

    @Test
    fun archiveOpensTheDetailWithTheStoryViewers() {
        val host = navigate(R.id.action_homeFragment_to_storyArchiveFragment)
        val archive = shown(host).requireView().findViewById<RecyclerView>(R.id.recyclerview_story_archive)
        waitUntil { archive.childCount >= 2 }
        archive.getChildAt(0).findViewById<View>(R.id.postImage).performClick()
        // The destination is read right after the click with no wait, so the click must navigate
        // within that call.
        assertEquals(R.id.storyArchiveDetailFragment, host.navController.currentDestination?.id)
        assertEquals(viewersOfFirstStory, texts(viewers(shown(host)), R.id.txt_username).toSet())
    }
}
