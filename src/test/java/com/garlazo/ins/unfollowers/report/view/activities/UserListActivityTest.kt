/*
 * Covers UserListActivity for the lists a MenuActionType selects: which people a list shows, the
 * search filter, opening a profile, following from a row, and unfollowing several people in one
 * batch. Each test signs the owner in and runs the batch sync before opening the screen, so the
 * repository already holds the relationships the lists are built from. The server is stopped after
 * each test.
 */
package com.garlazo.ins.unfollowers.report.view.activities

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.StandInAccount
import com.garlazo.ins.unfollowers.report.StandInAccount.texts
import com.garlazo.ins.unfollowers.report.StandInAccount.waitUntil
import com.garlazo.ins.unfollowers.report.enums.MenuActionType
import com.garlazo.standin.StandInServer
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.InstaUserMetadataModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserListActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInAccount.signIn()
        StandInAccount.sync(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun open(kind: MenuActionType): Pair<UserListActivity, RecyclerView> {
        // The kind is passed as its ordinal under "actionType", not as the enum itself.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserListActivity::class.java).putExtra("actionType", kind.ordinal)
        val activity = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.userListRecyclerView)
        // Rows arrive from the repository on IO threads. The wait idles the main looper until at
        // least one row is bound.
        waitUntil { list.childCount > 0 }
        return activity to list
    }

    /**
     * Finds a row among the attached children by its shown user name. first throws
     * NoSuchElementException if that user has no laid-out row.
     */
    private fun row(list: RecyclerView, userName: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.txt_username).text == userName }

    @Test
    fun listsTheKindFiltersItAndOpensAProfile() {
        val (activity, list) = open(MenuActionType.NOT_YOU_FOLLOW_FOLLOWERS)
        assertEquals(setOf("eli.park", "fern.ode", "gus.hale"), texts(list, R.id.txt_username).toSet())
        // The search matches regardless of case: "FE" leaves fern.ode alone of the three.
        activity.findViewById<EditText>(R.id.txt_location_search).setText("FE")
        waitUntil { list.childCount == 1 }
        assertEquals(listOf("fern.ode"), texts(list, R.id.txt_username))
        row(list, "fern.ode").performClick()
        // Robolectric records the started intent instead of launching it. The row's user travels
        // as the serializable "user" extra.
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component?.className)
        assertEquals("fern.ode", (profile.getSerializableExtra("user") as InstaUserMetadataModel).userName)
    }

    @Test
    fun rowFollowFollowsTheUser() {
        val (_, list) = open(MenuActionType.NOT_YOU_FOLLOW_FOLLOWERS)
        row(list, "eli.park").findViewById<Button>(R.id.btn_follow).performClick()
        waitUntil { row(list, "eli.park").findViewById<Button>(R.id.btn_unfollow).visibility == View.VISIBLE }
        assertEquals(true, StandInAccount.io { InstalibSDK.getRepository().getEngagedUser(server.userId("eli.park"))?.youFollowing })
    }

    @Test
    fun batchUnfollowUnfollowsTheSelectedWithProgress() {
        val (activity, list) = open(MenuActionType.NOT_FOLLOW_FOLLOWINGS)
        // This list offers the batch unfollow entry. After clicking it, the rows' checkboxes pick
        // whom the batch button unfollows.
        val batch = activity.findViewById<View>(R.id.batch_unfollow)
        assertEquals(true, batch.isShown)
        batch.performClick()
        listOf("ivo.stone", "hana.reef").forEach { row(list, it).findViewById<CheckBox>(R.id.chk_selection).isChecked = true }
        activity.findViewById<Button>(R.id.btn_batch_unfollow).performClick()
        // The progress layout shows at once on click and is gone once the batch ends. Each
        // unfollowed row then offers its follow button again, and the repository no longer marks
        // hana.reef as followed.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lyt_progress).visibility)
        waitUntil { activity.findViewById<View>(R.id.lyt_progress).visibility == View.GONE }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf("ivo.stone", "hana.reef").map { row(list, it).findViewById<Button>(R.id.btn_follow).visibility })
        assertEquals(false, StandInAccount.io { InstalibSDK.getRepository().getEngagedUser(server.userId("hana.reef"))?.youFollowing })
    }
}
