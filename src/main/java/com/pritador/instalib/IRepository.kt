/*
 * Defines the contract the app reaches through InstalibSDK.getRepository(). It covers a local
 * store of account users, engagement records, media, stories, stats, bookmarks and notifications,
 * plus calls to a remote service. Observable queries come back as LiveData, so values reach the
 * caller through an observer. Members with plain return types, the Sync members and the suspend
 * batch members hand results straight back instead. The refresh worker shows the usual chain: it
 * reads dashboardStatsSync, copies the counts into a UserStatsModel and passes it to
 * insertUserStats.
 */
package com.pritador.instalib

import androidx.lifecycle.LiveData
import com.fasterxml.jackson.core.JsonProcessingException
import com.pritador.instalib.database.models.AppUserModel
import com.pritador.instalib.database.models.EngagedUserBookmarkedModel
import com.pritador.instalib.database.models.EngagedUserBookmarkedWithMetadataModel
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.database.models.MediaDeletedUserModel
import com.pritador.instalib.database.models.MediaModel
import com.pritador.instalib.database.models.NotificationEntityModel
import com.pritador.instalib.database.models.StalkerCandidateWithMetadataModel
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel
import com.pritador.instalib.database.models.UserDashboardDetailView
import com.pritador.instalib.database.models.UserStatsModel
import com.pritador.instalib.database.models.UserStoryViewCountModel
import com.pritador.instalib.enums.NotificationTypes
import com.pritador.instalib.models.AnonymousUserInfoResponseModel
import com.pritador.instalib.models.CommentsResponseModel
import com.pritador.instalib.models.FeedModel
import com.pritador.instalib.models.FeedNodeModel
import com.pritador.instalib.models.FriendDetailResponseModel
import com.pritador.instalib.models.FriendshipShowManyItemModel
import com.pritador.instalib.models.FriendshipShowResponseModel
import com.pritador.instalib.models.HighlightReelModel
import com.pritador.instalib.models.HightlightItemModel
import com.pritador.instalib.models.IGTVModel
import com.pritador.instalib.models.IGTVResposeModel
import com.pritador.instalib.models.LeastInteractedFollowersResponseModel
import com.pritador.instalib.models.MediaLikersResponseModel
import com.pritador.instalib.models.StoryArchiveResponseModel
import com.pritador.instalib.models.StoryUserListResponseModel
import com.pritador.instalib.models.UnfollowResponseModel
import com.pritador.instalib.models.UserFollowersResponseModel
import com.pritador.instalib.models.UserMediasResponseModel
import com.pritador.instalib.models.UserResponseModel
import com.pritador.instalib.models.UserStoryResponseModel
import com.pritador.instalib.models.UserStoryViewerResponseModel
import com.pritador.instalib.models.UserTopSearchResponseModel
import com.pritador.instalib.models.queryhashmodels.FollowersResponseModel
import com.pritador.instalib.models.queryhashmodels.MediaListResponseModel
import java.io.IOException

interface IRepository {

    //region Local Database

    // users
    fun insertAppUser(model: AppUserModel?): Long
    /**
     * The result is nullable, so callers must handle the case where no default account is stored
     * before reading any of its fields.
     */
    fun getDefaultAppUser(): AppUserModel?
    fun getAllUsers(): List<AppUserModel>?
    fun updateUsers(models: MutableList<AppUserModel>?)
    fun updateAppUser(appUser: AppUserModel?)

    // engaged and instauser
    fun getEngagedUser(userId: Long?): EngagedUserModel?
    fun insertUserEngagement(model: EngagedUserModel?): Long
    fun updateEngagedUser(model: EngagedUserModel?)
    fun updatefollowingStateDb(engagedUser: EngagedUserModel?)
    /**
     * Returns a Long, as the other insert members do; the shown caller of insertUserStats discards
     * this value.
     */
    fun insertUser(model: InstaUserMetadataModel?): Long

    // Follower/following queries
    val mostEngagedUsers: LiveData<List<EngagedUserWithMetadataModel>>
    /**
     * These are read-only LiveData properties, so a screen subscribes with an observer and
     * receives each list through it rather than as a return value.
     */
    val mostEngagedTop5UsersWithMetadata: LiveData<List<EngagedUserWithMetadataModel>>
    val followers: LiveData<List<EngagedUserWithMetadataModel>>
    val followings: LiveData<List<EngagedUserWithMetadataModel>>
    val leastEngagedUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val mostCommentUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val leastCommentUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val mostLikeUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val leastLikeUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val mostCommenNotFollowUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val mostLikeNotFollowUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val noLikeOrCommentUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val lostUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val gainedUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val followersYouFollow: LiveData<List<EngagedUserWithMetadataModel>>
    val followersYouNotFollow: LiveData<List<EngagedUserWithMetadataModel>>
    val youMostLikedUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val tagYouUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val likeOrCommentButNoFollowUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val youLikedButNoFollowUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val followingsNotFollowYou: LiveData<List<EngagedUserWithMetadataModel>>
    val blockMeUsers: LiveData<List<EngagedUserWithMetadataModel>>
    val closedAccounts: LiveData<List<InstaUserMetadataModel>>
    /**
     * Unlike the properties around it, this is a function taking ids. Both the id list and the
     * returned LiveData may be null, so callers need a null check before observing.
     */
    fun getFriendStatusMany(userIds: ArrayList<Long>?): LiveData<List<FriendshipShowManyItemModel>>?
    val yourBesties: LiveData<List<EngagedUserWithMetadataModel>>

    // Media insights
    val mostPopularMedias: LiveData<List<MediaModel>>
    val top5PopuplarMedias: LiveData<List<MediaModel>>
    val leastPopularMedias: LiveData<List<MediaModel>>
    val mostLikedMedias: LiveData<List<MediaModel>>
    val mostViewedMedias: LiveData<List<MediaModel>>
    val leastViewedMedias: LiveData<List<MediaModel>>
    val mostCommentedMedias: LiveData<List<MediaModel>>
    val leastCommentedMedias: LiveData<List<MediaModel>>
    val leastLikedMedias: LiveData<List<MediaModel>>

    // Dashboard
    val dashboardStats: LiveData<UserDashboardDetailView>
    /**
     * Blocking counterpart of dashboardStats: it returns the view directly and is non-null. That
     * is why the stats worker reads its counts without a null check and converts each one to Long.
     */
    val dashboardStatsSync: UserDashboardDetailView

    // Deleted likes and comments
    val usersDeleteComment: LiveData<List<MediaDeletedUserModel>>
    val usersDeleteLike: LiveData<List<MediaDeletedUserModel>>

    // User stats
    fun getUserLikedMyMedias(userId: Long?): List<MediaModel>
    /**
     * Stores one stats snapshot. The worker fills every count plus logDate, userId (0 when there
     * is no default user) and a yyyyMMdd dateId before calling it.
     */
    fun insertUserStats(model: UserStatsModel?): Long
    /**
     * Returns a MutableList synchronously, while getUserStats gives the same model type as
     * LiveData for observers.
     */
    fun getUserStatByDate(): MutableList<UserStatsModel>
    fun getUserStats(): LiveData<List<UserStatsModel>>

    // Cleanup
    fun deleteByUserId(userId: Long?)
    fun deleteBookmark(userId: Long?)

    // Story views
    fun getMostViewedStories(): LiveData<List<StoryModel>>
    fun getLeastViewedStories(): LiveData<List<StoryModel>>
    val followerMostViewedCount: LiveData<List<UserStoryViewCountModel>>
    val followerLeastViewedCount: LiveData<List<UserStoryViewCountModel>>
    val notFollowMeMostViewedCount: LiveData<List<UserStoryViewCountModel>>
    val notFolloweLeastViewedCount: LiveData<List<UserStoryViewCountModel>>

    // Bookmarked users
    fun insertBookmarkedUser(model: EngagedUserBookmarkedModel?): Long
    /**
     * Bookmarks go in through insertBookmarkedUser as EngagedUserBookmarkedModel and are read back
     * here as a different type. deleteBookmark removes one by user id.
     */
    val favUsers: LiveData<List<EngagedUserBookmarkedWithMetadataModel>>

    // Stalker
    val stalkerCandidates: List<StalkerCandidateWithMetadataModel>

    // Notifications
    fun getNotifications(): List<NotificationEntityModel>
    /**
     * The two overloads share a name and differ only by parameter type, so a bare null argument is
     * ambiguous in Kotlin. Callers must pass a typed value such as a NotificationTypes? or Long?
     * variable.
     */
    fun deleteNotification(type: NotificationTypes?)
    fun deleteNotification(uid: Long?)
    fun deleteAllNotifications()

    // Stories
    val allStories: LiveData<List<StoryModel>>
    /**
     * The result is nullable, so callers must handle an id that yields no story.
     */
    fun getStoryById(id: String?): StoryModel?
    fun updateAllDefaultToFalse()
    fun updateAllSeen()
    fun storiesUpdateAllDefaultToFalse()
    /**
     * Takes an ArrayList rather than a List, so a caller holding a read-only list must copy it
     * into an ArrayList first.
     */
    fun insertStories(models: ArrayList<StoryModel>?)
    fun updateStory(model: StoryModel?)
    fun getUserActiveStories(): LiveData<List<StoryModel>>
    val archivedStories: LiveData<List<StoryModel>>

    // User detail
    fun getUserDetails(userId: Long?): LiveData<EngagedUserWithMetadataModel>
    fun getStoryViewers(storyId: String?): LiveData<List<StoryViewerWithMetadataModel>>

    //endregion

    //region Remote API

    fun getCurrentUser(): LiveData<UserResponseModel>
    fun getStoryUserList(): LiveData<StoryUserListResponseModel>
    fun getUserStories(userId: Long?): LiveData<UserStoryResponseModel>
    fun getUserFollowers(userId: Long?): LiveData<UserFollowersResponseModel>
    fun getUserFollowing(userId: Long?): LiveData<UserFollowersResponseModel>
    fun getUserStorViewers(mediaId: String?): LiveData<UserStoryViewerResponseModel>
    fun getStoryArchieve(maxId: String?): LiveData<StoryArchiveResponseModel>
    fun getMediaComments(mediaId: String?): LiveData<CommentsResponseModel>
    fun getMediaLikers(mediaId: String?): LiveData<MediaLikersResponseModel>
    fun getUserMedias(userId: Long?): LiveData<UserMediasResponseModel>
    fun getUserHighlights(userId: Long?): LiveData<ArrayList<HighlightReelModel>>
    fun getUserHightlightedStories(highlightId: String?): LiveData<ArrayList<HightlightItemModel>>
    fun getUserFollowersWithPaging(userId: Long?, searchQuery: String?, nextMaxId: String?): LiveData<UserFollowersResponseModel>
    fun getUserFollowingWithPaging(userId: Long?, searchQuery: String?, nextMaxId: String?): LiveData<UserFollowersResponseModel>
    fun getUserIgtvs(userId: Long?, cursor: String?): LiveData<IGTVResposeModel>
    fun getUserPosts(userId: Long?, cursor: String?): LiveData<FeedModel>

    fun searchUsers(query: String?): LiveData<UserTopSearchResponseModel>
    /**
     * Declared as LiveData<Any>, so observers receive an untyped value and must check or cast it
     * before use.
     */
    fun getStoryArchieveMedias(ids: ArrayList<String>?): LiveData<Any>
    fun unfollowUser(userId: Long?): LiveData<UnfollowResponseModel>
    /**
     * Uses the same UnfollowResponseModel type as unfollowUser, so one response type serves both
     * follow and unfollow.
     */
    fun followUser(userId: Long?): LiveData<UnfollowResponseModel>
    fun unfollowUserSync(userId: Long?): UnfollowResponseModel?
    fun followUserSync(userId: Long?): UnfollowResponseModel?
    @Throws(IOException::class)
    fun friendshipShow(userId: Long?): FriendshipShowResponseModel?
    fun friendshipShowAsync(userId: Long?): LiveData<FriendshipShowResponseModel>?
    fun getFriendDetail(userId: Long?): LiveData<FriendDetailResponseModel>
    /**
     * Java callers must catch or declare IOException here. Kotlin callers are not forced to, so
     * the exception reaches them uncaught unless they wrap the call in try/catch.
     */
    @Throws(IOException::class)
    fun getFriendDetailSync(userId: Long?): FriendDetailResponseModel?
    fun getPostDetail(shortcode: String?): LiveData<FeedNodeModel>
    @Throws(IOException::class)
    fun getPostDetailSync(shortcode: String?): FeedNodeModel?
    fun getIgtvDetail(shortcode: String?): LiveData<IGTVModel>
    @Throws(IOException::class)
    fun getIgtvDetailSync(shortcode: String?): IGTVModel?
    fun getFriendships(userId: Long)
    fun getMostPostsInTimeline(userId: Long?): LiveData<LeastInteractedFollowersResponseModel>

    // Query hash API
    fun getUserMediasQueryHash(userId: Long?): LiveData<MediaListResponseModel>
    fun getUserFollowersQueryHash(userId: Long?): LiveData<FollowersResponseModel>

    /**
     * Looks a user up by name rather than numeric id, returning a nullable response synchronously
     * or throwing IOException.
     */
    @Throws(IOException::class)
    fun getAnonymousUserDetailSync(userName: String?): AnonymousUserInfoResponseModel?

    @Throws(IOException::class)
    suspend fun getUserStoriesBatch(userId: Long?)
    /**
     * The batch members are suspend functions, so they can only be called from a coroutine or
     * another suspend function.
     */
    @Throws(IOException::class)
    suspend fun getUserMediaDataBatch(userId: Long?)
    /**
     * Returns a Boolean, as getUserFollowersAndFollowingsQueryHash does; the other batch members
     * return Unit.
     */
    suspend fun getLastFollowerChanges(userId: Long?, userDiffCount: Int): Boolean
    @Throws(IOException::class)
    suspend fun getLikedFeedsBash(userId: Long?)
    @Throws(IOException::class)
    suspend fun getTaggedFeedsBash(userId: Long?)
    suspend fun getUserArchivedStoryViewersBatch(userId: Long?, storyIds: MutableList<String>?)
    @Throws(IOException::class)
    suspend fun getUserLastMediasDataBatch(userId: Long?)
    suspend fun getUserFollowersAndFollowingsQueryHash(userId: Long?): Boolean

    /**
     * Jackson's JsonProcessingException is a subclass of IOException, so a Java caller catching
     * IOException also covers it. The outcome is still reported as LiveData<Boolean>.
     */
    @Throws(JsonProcessingException::class)
    fun likePost(mediaId: String?): LiveData<Boolean>
    @Throws(JsonProcessingException::class)
    fun unlikePost(mediaId: String?): LiveData<Boolean>
    /**
     * initSdk, refreshCookie and refreshCurrentUser return nothing, so their effects can only be
     * seen through later calls.
     */
    fun initSdk()
    fun refreshCookie(cookie: String?)
    fun refreshCurrentUser()
    /**
     * Blocking fetch of the current user, the direct counterpart to the LiveData returned by
     * getCurrentUser; it may return null or throw IOException.
     */
    @Throws(IOException::class)
    fun userDetailSync(): UserResponseModel?
    //endregion
}
