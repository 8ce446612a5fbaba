/*
 * Robolectric tests that drive the app's activities from start to finish against a StandInServer.
 * Each test starts the server through StandInAccount.signIn, and tearDown stops it after each
 * test. The helpers serve these tests: startedNext waits for and consumes the next activity start
 * request, home finds MainActivity's current navigation destination, and signedOut clears stored
 * accounts. The tests check the result in several places: repository rows read through io, the
 * shared BaseActivity.defaultUser, appStorage keys, and WorkManager's records for the app's tagged
 * work.
 */
package com.garlazo.ins.unfollowers.report

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.codemybrainsout.ratingdialog.RatingDialog
import com.garlazo.ins.unfollowers.report.StandInAccount.OWNER
import com.garlazo.ins.unfollowers.report.StandInAccount.io
import com.garlazo.ins.unfollowers.report.StandInAccount.texts
import com.garlazo.ins.unfollowers.report.StandInAccount.waitUntil
import com.garlazo.ins.unfollowers.report.utils.Constants
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.view.activities.IntroActivity
import com.garlazo.ins.unfollowers.report.view.activities.LoginActivity
import com.garlazo.ins.unfollowers.report.view.activities.MainActivity
import com.garlazo.ins.unfollowers.report.view.adapters.AppUserListAdapter
import com.garlazo.ins.unfollowers.report.view.fragments.PrivacyPolicyDialogFragment
import com.garlazo.standin.StandInServer
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.AppUserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    /**
     * This field is lateinit, so tearDown throws if a test never assigns it, and every test must
     * start the server first.
     */
    private lateinit var server: StandInServer
    /**
     * This is a getter, so each use asks InstalibSDK again instead of keeping one instance from
     * construction.
     */
    private val repository get() = InstalibSDK.getRepository()

    @After
    fun tearDown() = server.stop()

    /** The activity the app asked to start last, once it has asked. */
    private fun startedNext(): Class<*> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity leaves the intent queued, and nextStartedActivity below consumes
        // it, so the next call to this helper sees the following start.
        waitUntil { app.peekNextStartedActivity() != null }
        // The `!!` fails the test if the queued intent names no component.
        return Class.forName(app.nextStartedActivity.component!!.className)
    }

    /** MainActivity's home screen, as the nav graph starts it. */
    private fun home(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): Fragment {
        val main = controller.get()
        // The nav host's primaryNavigationFragment is the destination on screen, and the `!!`
        // fails if navigation has not placed one yet.
        return (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
    }

    /** A fresh install: the stand-in runs, no account is stored. */
    private fun signedOut() {
        server = StandInAccount.signIn()
        // Database work goes through io so that it runs off the main thread.
        io { InstalibSDK.getDb().clearAllTables() }
        // defaultUser is static state that outlives any one activity, so it is reset together with
        // the tables.
        BaseActivity.defaultUser = null
    }

    @Test
    fun startWithoutAccountShowsTheIntro() {
        signedOut()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        assertFalse(intro.isFinishing)
        // An empty start queue shows that the intro screen stayed and did not send the user
        // elsewhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun signingInStoresTheAccountAndOpensTheMainScreen() {
        signedOut()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The WebView is the first child of the login screen's content view.
        val web = login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // Robolectric's WebView shadow records the URL without loading it, and it must be the
        // server's web base plus accounts/login/.
        assertEquals(server.webBase() + "accounts/login/", shadowOf(web).lastLoadedUrl)
        // What the stand-in's sign-in page leaves in the WebView's cookie store.
        server.cookieFor(OWNER).split("; ").forEach { CookieManager.getInstance().setCookie(server.webBase(), it) }
        // No page really loads, so the client's callback is called by hand to start the cookie
        // check.
        shadowOf(web).webViewClient.onPageFinished(web, server.webBase())

        assertEquals(MainActivity::class.java, startedNext())
        // io returns the block's value, and the `!!` fails the test if no default user was stored.
        val account = io { repository.getDefaultAppUser() }!!
        assertEquals(listOf(server.ownerId, OWNER), listOf(account.userId, account.userName))
        assertEquals(CookieManager.getInstance().getCookie(server.webBase()), account.cookie)
        assertEquals(OWNER, BaseActivity.defaultUser?.userName)
        // The launcher now goes straight to the main screen.
        Robolectric.buildActivity(IntroActivity::class.java).setup()
        assertEquals(MainActivity::class.java, startedNext())
    }

    @Test
    fun switchingAccountsMakesTheChosenOneTheDefault() {
        // signedOut is not called here, so the database is not cleared before a second account is
        // inserted beside the first.
        server = StandInAccount.signIn()
        val other = "alex.rowe"
        io { repository.insertAppUser(AppUserModel().apply { userId = server.userId(other); userName = other; cookie = server.cookieFor(other) }) }
        val home = home()
        home.requireView().findViewById<View>(R.id.lyt_user_name).performClick()
        // Idling the main looper commits the click's fragment transaction, so the sheet can then
        // be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = home.childFragmentManager.findFragmentByTag("userChange")!!.requireView() as RecyclerView
        waitUntil { sheet.adapter != null }
        // Robolectric does not lay out the sheet by itself. It is measured 1080 px wide with
        // unbounded height and then laid out, which makes the RecyclerView create the row views
        // searched below.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        sheet.layout(0, 0, 1080, sheet.measuredHeight)
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_username)?.text == other }.performClick()

        assertEquals(MainActivity::class.java, startedNext())
        assertEquals(other, BaseActivity.defaultUser?.userName)
        assertEquals(other, io { repository.getDefaultAppUser() }?.userName)
        // The chosen name is also saved in appStorage under CurrentUserName.
        assertEquals(other, appStorage.getString("CurrentUserName", null))

        // Without a user list the sheet's first row still adds an account.
        var adding = false
        // The adapter is built with a null list. Only the third callback sets the flag, and the
        // others do nothing.
        val empty = AppUserListAdapter(null, {}, { adding = true }, {})
        // Position 0 is created and bound directly, with no RecyclerView layout, and then its root
        // view is clicked.
        empty.onCreateViewHolder(sheet, empty.getItemViewType(0)).also { empty.onBindViewHolder(it, 0) }.rootView.performClick()
        assertTrue(adding)
    }

    @Test
    fun loggingOutReturnsToTheIntro() {
        server = StandInAccount.signIn()
        val menu = home().requireView().findViewById<RecyclerView>(R.id.menu_recycler_view)
        // texts returns the rows' txt_title strings in order, so an index in that list is used as
        // the child index. A missing title gives -1, getChildAt returns null, and the click fails.
        val items = texts(menu, R.id.txt_title)
        menu.getChildAt(items.indexOf("Log out")).performClick()

        assertEquals(IntroActivity::class.java, startedNext())
        assertNull(BaseActivity.defaultUser)
        assertTrue(io { repository.getAllUsers() }.isNullOrEmpty())
        // get() blocks until WorkManager answers the query.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(Constants.AllWorkersTag).get()
        // isNotEmpty is needed because all() is true on an empty list, so without it a logout that
        // scheduled no work would also pass.
        assertTrue(work.isNotEmpty() && work.all { it.state == WorkInfo.State.CANCELLED })
    }

    @Test
    fun aChainThatFailedOrWasPrunedIsDueAgain() {
        server = StandInAccount.signIn()
        val context = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(context)
        // Reads the id of the running work for a step from appStorage under RunningTaskFor plus
        // the step name; null means none is running.
        fun running(step: String) = appStorage.getObject("RunningTaskFor$step", UUID::class.java, null)
        // The chain's follower step fails without network.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The server is stopped before the constraints are met, so the follower request fails.
        server.stop()
        // The test driver runs the follower work only once its constraints are declared met.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(running("Followers")!!)
        // With both ids cleared, the chain has ended after the failure, including its Media step.
        waitUntil { running("Followers") == null && running("Media") == null }
        // The owner's success timestamp stays at the default of 0, so the step counts as never
        // having succeeded.
        assertEquals(0L, appStorage.getLong("${server.ownerId}_LastSuccessFollowerTask", 0))

        // So the next start runs it again; its work is pruned while the screen is in the background.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(running("Followers"))
        main.pause().stop()
        // Cancelling and then pruning removes WorkManager's records, while appStorage still holds
        // ids for work that no longer exists.
        workManager.cancelAllWorkByTag(Constants.AllWorkersTag).result.get()
        workManager.pruneWork().result.get()
        main.restart().resume()
        // On restart and resume the app must clear the ids of all four steps; otherwise waitUntil
        // never ends.
        waitUntil { listOf("Followers", "Media", "Story", "Stats").all { running(it) == null } }
    }

    @Test
    fun drawerOpensTheRatingAndThePrivacyPolicy() {
        server = StandInAccount.signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = home(controller)
        val menu = home.requireView().findViewById<RecyclerView>(R.id.menu_recycler_view)
        val items = texts(menu, R.id.txt_title)
        menu.getChildAt(items.indexOf("Rate us")).performClick()
        // Both the dialog's type and its isShowing state are checked on the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog && ShadowDialog.getLatestDialog().isShowing)
        menu.getChildAt(items.indexOf("Privacy policy")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.childFragmentManager.findFragmentByTag("privacy") is PrivacyPolicyDialogFragment)
        // Recreated, as after a rotation, the dialog still shows the privacy policy.
        controller.recreate()
        val privacy = home(controller).childFragmentManager.findFragmentByTag("privacy")!!
        // The restored dialog's title view must hold the purchase_dialog_privacy string.
        assertEquals(controller.get().getString(R.string.purchase_dialog_privacy), privacy.requireView().findViewById<TextView>(R.id.tv_main_tool_fullname).text)
    }

    @Test
    fun pullToRefreshFetchesTheNewestFollowers() {
        server = StandInAccount.signIn()
        StandInAccount.sync(server)
        // The `!!` chain fails if the owner's details or follower_count are missing after sync.
        val followers = io { repository.getFriendDetailSync(server.ownerId) }!!.user!!.follower_count!!
        // Storing the current count as the last fetched one means only the follow added below
        // changes it, so the expected new count is followers + 1.
        appStorage.storeInt(Constants.LastFetchedFollowerCountKey, followers)
        val newcomer = server.userId("max.nova")
        server.follow(newcomer, server.ownerId)
        // SwipeRefreshLayout calls its listener when its spinner's view animation ends.
        ShadowView.setUseRealViewAnimations(true)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val list = main.findViewById<View>(R.id.pager)
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            // The touch point is the horizontal centre of the pager, 10 px below its top, in
            // window coordinates.
            val (x, top) = at[0] + list.width / 2f to at[1] + 10f
            val down = SystemClock.uptimeMillis()
            // A finger put on the home list and pulled down, sent through the window as a user's would be.
            fun touch(action: Int, y: Float) = main.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            touch(MotionEvent.ACTION_DOWN, top)
            (1..10).forEach { touch(MotionEvent.ACTION_MOVE, top + it * 40f) }
            touch(MotionEvent.ACTION_UP, top + 400f)

            // Robolectric's window draws no frames: each is drawn here at its time, as the window's ViewRootImpl would.
            val decor = main.window.decorView
            // A bitmap the size of the decor view gives draw a real canvas to paint on.
            val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
            // mAttachInfo and its mDrawingTime are private framework fields reached by reflection.
            // getDrawingTime reads mDrawingTime, and view animations take their time from it, so
            // it is stamped before each draw.
            val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(decor)
            val frameTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
            val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            waitUntil {
                // Each pass advances the main looper by 16 ms, sets that clock as the frame time
                // and draws the tree. The spinner's animation therefore moves forward until the
                // refresh work has run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                frameTime.setLong(attachInfo, SystemClock.uptimeMillis())
                decor.draw(canvas)
                // The loop ends once any work tagged RunningTaskForLastMediaKey has reached
                // SUCCEEDED.
                workManager.getWorkInfosByTag(Constants.RunningTaskForLastMediaKey).get().any { it.state == WorkInfo.State.SUCCEEDED }
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false)
        }
        // The user who followed after the count was stored must be marked isNewFollower.
        assertEquals(true, io { repository.getEngagedUser(newcomer) }?.isNewFollower)
        // The stored count must have been raised to the one fetched by the refresh.
        assertEquals(followers + 1, appStorage.getInt(Constants.LastFetchedFollowerCountKey, 0))
    }
}
