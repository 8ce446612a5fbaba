/*
 * Shows one account's profile screen. The name and photo come from the "user" extra, and the
 * counts arrive from a view model LiveData. The follow and unfollow buttons are chosen from a
 * "friendship" extra or, when that is absent, from a view model query. Tapping either button calls
 * the view model, switches the visible button based on the reply, and then writes the new
 * following flag to the local repository on a background coroutine. A two-page ViewPager shows
 * posts and liked posts for the same user and tracks its fragments by position in a shared
 * SparseArray.
 */
package com.garlazo.ins.unfollowers.report.view.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.loadFromUrl
import com.garlazo.ins.unfollowers.report.view.fragments.BaseFragment
import com.garlazo.ins.unfollowers.report.view.fragments.PagerLikedPostFragment
import com.garlazo.ins.unfollowers.report.view.fragments.PagerPostFragment
import com.garlazo.ins.unfollowers.report.view.fragments.ShowProfilePhotoDialogFragment
import com.google.android.material.tabs.TabLayout
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.models.FriendDetailResponseModel
import com.pritador.instalib.models.FriendshipShowResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every findViewById call in onCreate runs after setContentView and depends on that order.
 */
class UserProfileActivity : BaseActivity() {
    /**
     * Profile being shown. It is set once in onCreate from the intent and read by the buttons, the
     * pager fragments and the Instagram link.
     */
    var userModel: InstaUserMetadataModel? = null
    /**
     * Maps page index to fragment for pages the adapter currently holds. getItem adds entries and
     * destroyItem removes them.
     */
    var viewpagerFragments = SparseArray<BaseFragment>()
    /**
     * Latest friend detail from the view model. The observer writes it, and the profile picture
     * tap reads it, so a tap before the first emission passes a null user.
     */
    internal var friendDetailResponse: FriendDetailResponseModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        // The "user" extra is required, because this non-null cast throws if it is missing or of
        // another type.
        userModel = intent?.getSerializableExtra("user") as InstaUserMetadataModel
        // This cast is nullable, so a missing extra gives null and sends the button choice through
        // the network query below.
        val friendshipStatus =
            intent?.getSerializableExtra("friendship") as FriendshipShowResponseModel?
        findViewById<ImageView>(R.id.profile_photo)
            .loadFromUrl(userModel?.profilePictureUrl)
        findViewById<TextView>(R.id.txt_user_name).text = userModel?.userName
        // Each emission refreshes the three counts and stores the response for the photo dialog.
        getViewModel().getFriendDetail(userModel?.userId).observe(
            this
        ) {
            val friendDetailResponse = it
            // A null response or count shows the text "null", since toString on a null receiver
            // returns that string.
            findViewById<TextView>(R.id.txt_post_count).text = it?.user?.media_count.toString()
            findViewById<TextView>(R.id.txt_follower_count).text =
                it?.user?.follower_count.toString()
            findViewById<TextView>(R.id.txt_following_count).text =
                it?.user?.following_count.toString()
            this.friendDetailResponse = friendDetailResponse
            // The listener is registered again on every emission. It reads the field at tap time,
            // so it always opens the newest user.
            findViewById<ImageView>(R.id.img_profile_picture)?.setOnClickListener {
                ShowProfilePhotoDialogFragment.newInstance(this.friendDetailResponse?.user).show(supportFragmentManager,
                    "ShowProfilePhotoDialogFragment"
                )
            }
        }
        // Without a passed-in status, the button choice waits for the friendship query.
        if (friendshipStatus == null) {
            //Go api
            getViewModel().friendshipShow(userModel?.userId).observe(this,object :
                Observer<FriendshipShowResponseModel?> {
                override fun onChanged(it: FriendshipShowResponseModel?) {
                    // Only an explicit false shows Follow. A null response or a null following
                    // value falls to the else branch and shows Unfollow.
                    if (it?.following == false) {
                        this@UserProfileActivity.findViewById<Button>(R.id.btn_follow)?.visibility =
                            View.VISIBLE
                    } else {
                        this@UserProfileActivity.findViewById<Button>(R.id.btn_unfollow)?.visibility =
                            View.VISIBLE
                    }
                }
            })
        } else {
            // Follow shows only when the status is neither following nor requested. For example,
            // following=false with outgoing_request=true shows Unfollow, and so does a null in
            // either field.
            if (friendshipStatus.following == false && friendshipStatus.outgoing_request == false) {
                findViewById<Button>(R.id.btn_follow)?.visibility = View.VISIBLE
            } else {
                findViewById<Button>(R.id.btn_unfollow)?.visibility = View.VISIBLE
            }
        }
        // Listeners are attached to both buttons whichever one is visible.
        findViewById<Button>(R.id.btn_follow)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                getViewModel().followUser(userModel?.userId).observe(this@UserProfileActivity,
                    {
                        // A null result or any status other than "ok" leaves the buttons and local
                        // data unchanged.
                        if (it?.status == "ok") {
                            // A null friendship_status takes the else branch and shows Unfollow.
                            if (it.friendship_status?.following == false) {
                                this@UserProfileActivity.findViewById<Button>(R.id.btn_follow)?.visibility =
                                    View.VISIBLE
                                this@UserProfileActivity.findViewById<Button>(R.id.btn_unfollow)?.visibility =
                                    View.GONE
                            } else {
                                this@UserProfileActivity.findViewById<Button>(R.id.btn_follow)?.visibility =
                                    View.GONE
                                this@UserProfileActivity.findViewById<Button>(R.id.btn_unfollow)?.visibility =
                                    View.VISIBLE
                            }
                            // The repository lookup and writes run in a coroutine outside the
                            // observer callback. They set youFollowing to true whenever the reply
                            // status is "ok".
                            GlobalScope.launch {
                                var engagement=InstalibSDK.getRepository().getEngagedUser(userModel?.userId)
                                if (engagement!=null){
                                    engagement.youFollowing=true
                                    InstalibSDK.getRepository().updateEngagedUser(engagement)
                                }else{
                                    // When no engagement is stored, one is built from the
                                    // displayed profile. The owner comes from defaultUser, and 0
                                    // stands in when either id is null.
                                    var engagedUserWithMetadata = EngagedUserWithMetadataModel(
                                        InstaUserMetadataModel(), EngagedUserModel()
                                    )
                                    engagedUserWithMetadata.userMetadataModel.userId =
                                        userModel?.userId
                                    engagedUserWithMetadata.userMetadataModel.fullName =
                                        userModel?.fullName
                                    engagedUserWithMetadata.userMetadataModel.userName =
                                        userModel?.userName
                                    engagedUserWithMetadata.userMetadataModel.profilePictureUrl =
                                        userModel?.profilePictureUrl
                                    engagedUserWithMetadata.userMetadataModel.isPrivate =
                                        userModel?.isPrivate
                                    engagedUserWithMetadata.userMetadataModel.isVerified =
                                        userModel?.isVerified
                                    engagedUserWithMetadata.engagedUserModel.userId =
                                        userModel?.userId ?: 0
                                    engagedUserWithMetadata.engagedUserModel.ownerUserId =
                                        defaultUser?.userId ?: 0
                                    engagedUserWithMetadata.engagedUserModel.youFollowing = true
                                    // The metadata row is inserted before the engagement row that
                                    // carries the same userId.
                                    InstalibSDK.getRepository().insertUser(engagedUserWithMetadata.userMetadataModel)
                                    InstalibSDK.getRepository().insertUserEngagement(engagedUserWithMetadata.engagedUserModel)
                                }

                                withContext(Dispatchers.Main) {

                                }
                            }
                        }
                    })
            }

        })
        // Same button handling as the follow handler, but the local flag is set to false.
        findViewById<Button>(R.id.btn_unfollow)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getViewModel().unfollowUser(userModel?.userId)
                    .observe(this@UserProfileActivity, {
                        if (it?.status == "ok") {
                            if (it.friendship_status?.following == false) {
                                this@UserProfileActivity.findViewById<Button>(R.id.btn_follow)?.visibility =
                                    View.VISIBLE
                                this@UserProfileActivity.findViewById<Button>(R.id.btn_unfollow)?.visibility =
                                    View.GONE
                            } else {
                                this@UserProfileActivity.findViewById<Button>(R.id.btn_follow)?.visibility =
                                    View.GONE
                                this@UserProfileActivity.findViewById<Button>(R.id.btn_unfollow)?.visibility =
                                    View.VISIBLE
                            }
                            // Only an existing engagement is updated. When none is stored, nothing
                            // is inserted, unlike the follow path.
                            GlobalScope.launch {
                                var engagement= InstalibSDK.getRepository().getEngagedUser(userModel?.userId)
                                if (engagement!=null){
                                    engagement.youFollowing=false
                                    InstalibSDK.getRepository().updateEngagedUser(engagement)
                                }
                                withContext(Dispatchers.Main) {

                                }
                            }

                        }
                    })
            }

        })
        // TabLayout watches the pager for adapter changes, so linking it before the adapter is set
        // still fills the tabs from getPageTitle.
        findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
        // With only two pages, a limit of 2 keeps both pages alive, so ordinary swiping does not
        // reach destroyItem.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 2
        findViewById<ViewPager>(R.id.viewpager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, -2) {
                // Position 0 gives posts and every other position gives liked posts. Each call
                // builds a new fragment for userModel and records it at that position, replacing
                // any earlier entry.
                override fun getItem(position: Int): Fragment {
                    if (position == 0) {
                        val postsFragment = PagerPostFragment.create(userModel)
                        viewpagerFragments.append(position, postsFragment)
                        return postsFragment
                    } else {
                        val likedPostsFragment = PagerLikedPostFragment.create(userModel)
                        viewpagerFragments.append(position, likedPostsFragment)
                        return likedPostsFragment
                    }
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return if (position == 0) {
                        getString(R.string.label_posts)
                    } else
                        getString(R.string.label_liked_posts)
                }

                // Drops the position's entry so viewpagerFragments no longer refers to a page the
                // adapter released.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    super.destroyItem(container, position, `object`)
                    viewpagerFragments.remove(position)
                }

                override fun getCount(): Int {
                    return 2
                }
            }
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Stores the page index and sets the nav icon to a back arrow. Tapping that icon
            // triggers the back action registered below.
            override fun onPageSelected(position: Int) {
                currentPage = position
                findViewById<ImageView>(R.id.nav_menu).setImageResource(R.drawable.ic_arrow_back_black_24dp)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        findViewById<ImageView>(R.id.nav_menu).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.img_instagram).setOnClickListener {
            openInstagram(userModel?.userName)
        }

    }

    /**
     * First tries the "_u" link limited to the Instagram app package. If no activity in that
     * package handles it, the ActivityNotFoundException is caught and the plain profile URL is
     * opened with any viewer. A null userName is concatenated as the text "null".
     */
    fun openInstagram(userName: String?) {
        val uri = Uri.parse("http://instagram.com/_u/" + userName)
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
        instagramIntent.setPackage("com.instagram.android")
        try {
            startActivity(instagramIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + userName)
                )
            )
        } catch (e: IllegalStateException) {

        }

    }

    /**
     * Index of the selected page, written by onPageSelected and starting at the first page.
     */
    private var currentPage: Int = 0
}
