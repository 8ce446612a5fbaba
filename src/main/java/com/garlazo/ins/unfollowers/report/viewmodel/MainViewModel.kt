/*
 * Serves account, follower, engagement, media and story data to the UI by passing almost every
 * call to one repository taken from InstalibSDK in init. Most members return the repository's
 * LiveData as is, so observers get whatever that repository emits. Property getters call the
 * repository again on every read rather than caching. saveUser stores the cookie and hands it to
 * the repository before it asks for the current user. Two methods build their own MutableLiveData,
 * fill it from a GlobalScope coroutine and set the value on the main thread.
 */
package com.garlazo.ins.unfollowers.report.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlazo.ins.unfollowers.report.appStorage
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.AppUserModel
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.database.models.MediaModel
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel
import com.pritador.instalib.database.models.UserDashboardDetailView
import com.pritador.instalib.database.models.UserStatsModel
import com.pritador.instalib.database.models.UserStoryViewCountModel
import com.pritador.instalib.models.FeedModel
import com.pritador.instalib.models.FeedNodeModel
import com.pritador.instalib.models.FriendDetailResponseModel
import com.pritador.instalib.models.FriendshipShowManyItemModel
import com.pritador.instalib.models.FriendshipShowResponseModel
import com.pritador.instalib.models.IGTVModel
import com.pritador.instalib.models.StoryArchiveResponseModel
import com.pritador.instalib.models.StoryUserListResponseModel
import com.pritador.instalib.models.UnfollowResponseModel
import com.pritador.instalib.models.UserResponseModel
import com.pritador.instalib.models.UserStoryResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(private val user: AppUserModel) : ViewModel() {
    /**
     * Set once in init and used by every member below. It is the only state the view model keeps
     * apart from the constructor argument.
     */
    private val statisticsRepository: IRepository

    init {
        statisticsRepository = InstalibSDK.getRepository()
    }

    /**
     * The order matters. The cookie is persisted under "instaCookie" and passed to refreshCookie
     * before getCurrentUser is called, so that request is made after the repository has the new
     * cookie.
     */
    fun saveUser(cookie: String): LiveData<UserResponseModel> {
        appStorage.storeString("instaCookie", cookie)
        statisticsRepository.refreshCookie(cookie)
        return statisticsRepository.getCurrentUser()
    }

    /**
     * The getter calls getCurrentUser on each access, so two reads can yield two separate LiveData
     * objects. Observe one reference rather than re-reading the property.
     */
    val currentUser: LiveData<UserResponseModel>
        get() = statisticsRepository.getCurrentUser()


    fun updateAppUser(appUser: AppUserModel?) {
        statisticsRepository.updateAppUser(appUser)
    }

    val dashboardStats: LiveData<UserDashboardDetailView>
        get() = statisticsRepository.dashboardStats

    fun getUserStorylist(userId: Long?): LiveData<UserStoryResponseModel> {
        return statisticsRepository.getUserStories(userId)
    }

    fun getStoryUserlist(): LiveData<StoryUserListResponseModel> {
        return statisticsRepository.getStoryUserList()
    }

    /**
     * The cursor defaults to an empty string, not null, and is forwarded unchanged with the user
     * id.
     */
    fun getUserPosts(
        userId: Long?,
        cursor: String? = ""
    ): LiveData<FeedModel> {
        return statisticsRepository.getUserPosts(userId, cursor)
    }

    fun getUserIgtvDetail(shortcode: String?): LiveData<IGTVModel> {
        return statisticsRepository.getIgtvDetail(shortcode)
    }


    fun getPostDetail(shortcode: String?): LiveData<FeedNodeModel> {
        return statisticsRepository.getPostDetail(shortcode)
    }

    fun unfollowUser(userId: Long?): LiveData<UnfollowResponseModel> {
        return statisticsRepository.unfollowUser(userId)
    }

    fun followUser(userId: Long?): LiveData<UnfollowResponseModel> {
        return statisticsRepository.followUser(userId)
    }

    /**
     * Unlike unfollowUser, this returns the response itself, possibly null, instead of LiveData.
     * The caller therefore has the result only once the repository call has returned.
     */
    fun unfollowUserSync(userId: Long?): UnfollowResponseModel? {
        return statisticsRepository.unfollowUserSync(userId)
    }

    fun followUserSync(userId: Long?): UnfollowResponseModel? {
        return statisticsRepository.followUserSync(userId)
    }

    fun updatefollowingStateDb(engagedUser: EngagedUserModel) {
        statisticsRepository.updatefollowingStateDb(engagedUser)
    }

    fun getFriendDetail(userId: Long?): LiveData<FriendDetailResponseModel> {
        return statisticsRepository.getFriendDetail(userId)
    }

    fun friendshipShow(userId: Long?): LiveData<FriendshipShowResponseModel> {
        // The !! turns a null return from friendshipShowAsync into a NullPointerException thrown
        // to the caller.
        return statisticsRepository.friendshipShowAsync(userId)!!
    }

    val mostCommentUsers: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.mostCommentUsers

    val mostLikeUsers: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.mostLikeUsers

    val mostCommentNotFollowUsers: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.mostCommenNotFollowUsers

    val mostLikeNotFollowUsers: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.mostLikeNotFollowUsers

    val leastCommentUsers: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.leastCommentUsers

    val leastLikeUsers: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.leastLikeUsers

    /**
     * maxId defaults to null and is forwarded unchanged.
     */
    fun getStoryArchieve(maxId: String? = null): LiveData<StoryArchiveResponseModel> {
        return statisticsRepository.getStoryArchieve(maxId)
    }

    /**
     * The result is typed Any, so observers must cast whatever the repository emits.
     */
    fun getStoryArchieveMedias(ids: ArrayList<String>): LiveData<Any> {
        return statisticsRepository.getStoryArchieveMedias(ids)
    }

    val userActiveStories: LiveData<List<StoryModel>>
        get() = statisticsRepository.getUserActiveStories()

    val archivedStories: LiveData<List<StoryModel>>
        get() = statisticsRepository.archivedStories

    val allStories: LiveData<List<StoryModel>>
        get() = statisticsRepository.allStories

    fun getStoryViewers(storyId: String?): LiveData<List<StoryViewerWithMetadataModel>> {
        return statisticsRepository.getStoryViewers(storyId)
    }

    val userStats: LiveData<List<UserStatsModel>>
        get() = statisticsRepository.getUserStats()

    val lostUsers: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.lostUsers

    val gainedUsers: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.gainedUsers

    val blockMeUsers: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.blockMeUsers

    val closedAccounts: LiveData<List<InstaUserMetadataModel>>
        get() = statisticsRepository.closedAccounts

    val followingsNotFollowYou: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.followingsNotFollowYou

    val followersYouNotFollow: LiveData<List<EngagedUserWithMetadataModel>>
        get() = statisticsRepository.followersYouNotFollow

    val mostLikedMedias: LiveData<List<MediaModel>>
        get() = statisticsRepository.mostLikedMedias

    val mostCommentedMedias: LiveData<List<MediaModel>>
        get() = statisticsRepository.mostCommentedMedias

    val notFollowMeMostViewedCount: LiveData<List<UserStoryViewCountModel>>
        get() = statisticsRepository.notFollowMeMostViewedCount

    val followerMostViewedCount: LiveData<List<UserStoryViewCountModel>>
        get() = statisticsRepository.followerMostViewedCount

    val followerLeastViewedCount: LiveData<List<UserStoryViewCountModel>>
        get() = statisticsRepository.followerLeastViewedCount

    val leastViewedStories: LiveData<List<StoryModel>>
        get() = statisticsRepository.getLeastViewedStories()

    val mostViewedStories: LiveData<List<StoryModel>>
        get() = statisticsRepository.getMostViewedStories()

    /**
     * Null ids are dropped before the rest are copied into a new ArrayList. For example, [5, null,
     * 7] is sent as [5, 7], and an all-null list is sent as an empty one. The !! throws if the
     * repository returns null.
     */
    fun getFriendStatusMany(userIds: ArrayList<out Long?>): LiveData<List<FriendshipShowManyItemModel>> {
        return statisticsRepository.getFriendStatusMany(ArrayList(userIds.filterNotNull()))!!
    }

    fun getUserStatByDate(dateId: Long?): LiveData<UserStatsModel> {
        // The LiveData is returned empty at once and filled later by the coroutine, so observers
        // first see no value.
        val data = MutableLiveData<UserStatsModel>()
        // GlobalScope is not tied to this ViewModel, so the work continues even after the
        // ViewModel is cleared. Without a dispatcher argument, launch runs on Dispatchers.Default.
        GlobalScope.launch {
            val models: List<UserStatsModel> =
                statisticsRepository.getUserStatByDate()
            // LiveData.value may only be set on the main thread, hence the switch. firstOrNull
            // keeps the first match: with entries whose dateId values are 1, 3, 3 and a request
            // for 3, the first 3 wins. When nothing matches, observers receive null.
            withContext(Dispatchers.Main) { data.value = models.firstOrNull { it.dateId == dateId } }
        }
        return data
    }

    fun getUserLikedMyMedias(userId: Long?): LiveData<List<MediaModel>> {
        // This follows the same pattern as getUserStatByDate, but the whole list is posted
        // unfiltered.
        val data = MutableLiveData<List<MediaModel>>()
        GlobalScope.launch {
            val models =
                statisticsRepository.getUserLikedMyMedias(userId)
            withContext(Dispatchers.Main) { data.value = models }
        }
        return data
    }



    /**
     * The list is passed straight to the repository; no copy or filtering happens here.
     */
    fun insertStories(models: ArrayList<StoryModel>) {
        statisticsRepository.insertStories(models)
    }

}
