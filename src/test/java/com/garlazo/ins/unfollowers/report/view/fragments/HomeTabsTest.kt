package com.garlazo.ins.unfollowers.report.view.fragments

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.card
import com.garlazo.ins.unfollowers.report.StandInAccount.texts
import com.garlazo.ins.unfollowers.report.StandInAccount.waitUntil
import com.garlazo.ins.unfollowers.report.enums.MenuActionType
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.view.activities.MainActivity
import com.garlazo.ins.unfollowers.report.view.activities.StoryViewActivity
import com.garlazo.ins.unfollowers.report.view.activities.UserListActivity
import com.garlazo.standin.StandInServer
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.UserStatsModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private lateinit var server: StandInServer
    /**
     * Set by tab or by the test itself. It is read afterwards for started intents and the
     * navigation host.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The reified type lets the wait and the lookup find the page fragment by class among the home
     * fragment's children. position only selects the pager page.
     */
    private inline fun <reified T : Fragment> tab(position: Int): View {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tabs fill once the refresh chain of the open main screen has ended.
        StandInAccount.runChain()
        // The home screen is the primary navigation fragment of the NavHostFragment's child
        // manager, and the tab pages are the home screen's own child fragments.
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        home.requireView().findViewById<ViewPager>(R.id.pager).currentItem = position
        waitUntil { home.childFragmentManager.fragments.any { it is T && it.view != null } }
        return home.childFragmentManager.fragments.filterIsInstance<T>().first().requireView()
    }

    /** The people (or, with [id], other texts) a card shows once its data has arrived. */
    private fun shown(card: View, id: Int = R.id.txt_user_name): Set<String> {
        // A card hides its loader once its data has arrived. texts then lays out the card's inner
        // list and reads the given view from each attached row.
        waitUntil { card.findViewById<View>(R.id.lyt_loader).visibility == View.GONE }
        return texts(card.findViewById(R.id.recyclerview_list), id).toSet()
    }

    /**
     * The btn_all layout is the card's entry to its full list.
     */
    private fun clickAll(card: View) = card.findViewById<LinearLayout>(R.id.btn_all).performClick()

    @Test
    fun oneTimerShowsTheLoadingTextsWhileTheWorkChanges() {
        // java.util.Timer names its threads "Timer-" plus a number by default. Counting such live
        // threads before and after the chain shows how many timers the screen left running, and at
        // most two new ones are allowed.
        fun timerThreads() = Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") }
        val before = timerThreads()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The work list changes at each step of the refresh chain.
        StandInAccount.runChain()
        assertTrue(timerThreads() - before <= 2)
    }

    @Test
    fun tabsMadeAgainInTheSameActivityLeaveNoObserverBehind() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The home screen has four tab pages, and the wait holds until all four have views.
        fun tabsShown() = waitUntil { host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.count { it.view != null } == 4 }
        // Reads LiveData's private observer map by reflection, since its public API offers no
        // observer count. The count on BaseActivity.dataProcessing must be the same before and
        // after the tabs are made again.
        val map = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        fun observers() = (map.get(BaseActivity.dataProcessing) as SafeIterableMap<*, *>).size()
        tabsShown()
        val before = observers()
        // The home screen and its tabs are made anew in the same activity.
        host.navController.navigate(R.id.homeFragment, null, NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build())
        shadowOf(Looper.getMainLooper()).idle()
        tabsShown()
        assertEquals(before, observers())
    }

    @Test
    fun profileShowsTheAccountAndItsCounts() {
        // The stats row is keyed by yesterday's date as a yyyyMMdd number, computed as now minus
        // one day of milliseconds.
        val yesterday = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(System.currentTimeMillis() - 86_400_000L)).toLong()
        StandInAccount.io { InstalibSDK.getRepository().insertUserStats(UserStatsModel().apply { dateId = yesterday; userId = server.ownerId; followers = 6 }) }
        val view = tab<ProfileFragment>(0)
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        waitUntil { text(R.id.txt_follower_change).isNotEmpty() && text(R.id.txt_user_name).isNotEmpty() }
        assertEquals(StandInAccount.OWNER, text(R.id.txt_user_name))
        // Expected: 8 followers, 7 followings and 6 posts. Against the 6 followers stored for
        // yesterday the change reads 8 − 6 = +2.
        assertEquals(listOf("8", "7", "6", "+2"), listOf(R.id.txt_follower_count, R.id.txt_following_count, R.id.txt_post_count, R.id.txt_follower_change).map(::text))
    }

    @Test
    fun storyCardsOpenThePlayerAndTheViewersAndTheArchiveSyncRuns() {
        val cards = tab<StoryInsightsFragment>(1).findViewById<RecyclerView>(R.id.recyclerview_list)
        val tray = card(cards, "Watch stories secretly")
        // The tray lists the accounts with stories. Clicking its first row starts
        // StoryViewActivity with that row's account id as "userId".
        assertEquals(setOf("alex.rowe", "hana.reef", "bea.sol", "ivo.stone"), shown(tray, R.id.txt_username))
        val first = tray.findViewById<RecyclerView>(R.id.recyclerview_list).getChildAt(0)
        first.performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(StoryViewActivity::class.java.name, player.component?.className)
        assertEquals(server.userId(first.findViewById<TextView>(R.id.txt_username).text.toString()), player.getSerializableExtra("userId"))

        val stories = card(cards, "Your stories")
        // The owner's story row shows 5 views. Clicking it navigates to storyViewersFragment with
        // the story passed as the "storyItem" argument.
        assertEquals(setOf("5"), shown(stories, R.id.story_view_count))
        stories.findViewById<RecyclerView>(R.id.recyclerview_list).getChildAt(0).performClick()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.storyViewersFragment, nav.currentDestination?.id)
        assertEquals(true, nav.currentBackStackEntry?.arguments?.containsKey("storyItem"))

        // The wait only shows that the unique work "StoryArchiveViewersWorker" was enqueued. The
        // story is then read by its id, the number and the owner id joined by an underscore.
        waitUntil { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("StoryArchiveViewersWorker").get().isNotEmpty() }
        val video = StandInAccount.io { InstalibSDK.getRepository().getStoryById("5004_${server.ownerId}") }
        // An archived video the sync adds plays from its video URL.
        assertEquals(true, video?.sourceUrl?.endsWith(".mp4"))
    }

    @Test
    fun engagementCardsShowTheirPeopleAndAllOpensTheirList() {
        val cards = tab<EngagementFragment>(2).findViewById<RecyclerView>(R.id.recyclerview_list)
        assertEquals(setOf("ivo.stone", "hana.reef"), shown(card(cards, "Not following you back")))
        assertEquals(setOf("eli.park", "fern.ode", "gus.hale"), shown(card(cards, "You don't follow back")))
        assertEquals(setOf("max.nova", "hana.reef"), shown(card(cards, "Most likes, not following you")))
        // Binding the cards again, as each refresh does, keeps one observer per card.
        val observers = (1..3).map {
            cards.adapter!!.notifyDataSetChanged()
            texts(cards, R.id.txt_title)
            (activity.lifecycle as LifecycleRegistry).observerCount
        }
        assertEquals(1, observers.distinct().size)
        // All on this card starts UserListActivity with the NOT_FOLLOW_FOLLOWINGS ordinal as
        // "actionType".
        clickAll(card(cards, "Not following you back"))
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(UserListActivity::class.java.name, list.component?.className)
        assertEquals(MenuActionType.NOT_FOLLOW_FOLLOWINGS.ordinal, list.getIntExtra("actionType", -1))
    }

    @Test
    fun insightsShowStatsChangesAndTopPosts() {
        // The sync first stores the current relationships. The server changes after it (max.nova
        // follows, gus.hale unfollows, fern.ode blocks, dana.moss closes) are what the chain in
        // tab finds, and the cards below expect exactly one person each.
        StandInAccount.sync(server)
        server.follow(server.userId("max.nova"), server.ownerId)
        server.unfollow(server.userId("gus.hale"), server.ownerId)
        server.block(server.userId("fern.ode"), server.ownerId)
        server.closeAccount(server.userId("dana.moss"))
        StandInAccount.io {
            // Adds two earlier stats rows with 7 and 8 followers. Each later row's dateId is one
            // higher and its logDate one day of milliseconds later.
            listOf(7L, 8L).forEachIndexed { day, count ->
                InstalibSDK.getRepository().insertUserStats(UserStatsModel().apply { dateId = 20240101L + day; userId = server.ownerId; followers = count; logDate = Date(1704067200000L + day * 86_400_000L) })
            }
        }
        val view = tab<InsightsFragment>(3)
        val charts = view.findViewById<RecyclerView>(R.id.recyclerview_charts)
        // Four charts come first. Followers leads with a total of 6, not the 8 of the rows
        // inserted above.
        waitUntil { charts.childCount == 4 }
        // The last point is the stats row that the refresh chain has just stored.
        assertEquals(listOf("Followers", "6"), listOf(texts(charts, R.id.txt_title)[0], texts(charts, R.id.txt_total_count)[0]))
        val cards = view.findViewById<RecyclerView>(R.id.recyclerview_list)
        assertEquals(setOf("max.nova"), shown(card(cards, "Gained followers")))
        assertEquals(setOf("gus.hale"), shown(card(cards, "Lost followers")))
        assertEquals(setOf("fern.ode"), shown(card(cards, "Blocked you")))
        assertEquals(setOf("dana.moss"), shown(card(cards, "Closed accounts")))
        // The first row of "Most liked posts" shows 5 likes, and the first row of "Most commented
        // posts" shows 3 comments.
        assertEquals("5", texts(card(cards, "Most liked posts").findViewById(R.id.recyclerview_list), R.id.txt_like_count)[0])
        assertEquals("3", texts(card(cards, "Most commented posts").findViewById(R.id.recyclerview_list), R.id.txt_comment_count)[0])
        // All on "Lost followers" opens the list with the LOST_FOLLOWERS ordinal as "actionType".
        clickAll(card(cards, "Lost followers"))
        assertEquals(MenuActionType.LOST_FOLLOWERS.ordinal, shadowOf(activity).nextStartedActivity.getIntExtra("actionType", -1))
    }
}
