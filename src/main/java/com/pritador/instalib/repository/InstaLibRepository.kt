/*
 * Serves the app's IRepository. Local reads go straight to the Room DAOs, scoped to the default
 * app user's id; remote calls go through Retrofit interfaces built lazily over an OkHttp client
 * that rewrites web URLs and adds the session cookie. Asynchronous members return a fresh LiveData
 * that a callback class, live or enqueueLive fills later. Members named *Sync block on execute and
 * must not run on the main thread. Session fields such as the csrf token and ds_user_id are parsed
 * from the cookie on each read, so initSdk or refreshCookie must set it before calls that need
 * them. Batch syncs go to InstaLibBatchSync, which reaches back into api, variables and rankToken.
 */
package com.pritador.instalib.repository

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonProcessingException
import com.google.gson.Gson
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.InstaLibDatabase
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
import com.pritador.instalib.network.InstagramApi
import com.pritador.instalib.network.SearchApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.StringWriter
import java.util.UUID

/**
 * Shorthands for the LiveData types that the many DAO-backed properties below return.
 */
private typealias Users = LiveData<List<EngagedUserWithMetadataModel>>
private typealias Medias = LiveData<List<MediaModel>>
private typealias ViewCounts = LiveData<List<UserStoryViewCountModel>>

/**
 * IRepository over the Room DAOs and the Retrofit APIs. Stored rows belong to the owner, the default
 * app user; remote calls carry the session cookie, and their callbacks run on the main thread.
 */
class InstaLibRepository(application: Application, db: InstaLibDatabase) : IRepository {

    private val appUserDao = db.appUserDao()
    private val engagedUserDao = db.engagedUserDao()
    private val mediaDao = db.mediaDao()
    private val notificationDao = db.notificationDao()
    private val stalkerCandidateDao = db.stalkerCandidateDao()
    private val storyDao = db.storyDao()
    private val userStatsDao = db.userStatsDao()
    // Passing this is safe at construction, because the batch sync reads api only when a sync
    // runs.
    private val batchSync = InstaLibBatchSync(this, db)

    // Holds only the device id under KEY_DEVICE_ID, in a private preferences file.
    private val preferences = application.getSharedPreferences("instalib", Context.MODE_PRIVATE)

    /** Made once per install and kept, like a device id. */
    private val deviceId: String = preferences.getString(KEY_DEVICE_ID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    /** The session cookie, sent as is with every call. */
    private var cookie: String? = null

    // Parsed from the cookie on every read; null when there is no cookie or the name is absent.
    private val csrfToken get() = cookieValue("csrftoken")
    private val dsUserId get() = cookieValue("ds_user_id")
    // Example: ds_user_id 123 and device id abc give "123_abc". Without a cookie, the string
    // template yields "null_abc".
    internal val rankToken get() = "${dsUserId}_$deviceId"

    // Queried from the database on each access, and null when no default app user exists, which
    // each scoped DAO call then receives.
    private val ownerId: Long? get() = appUserDao.getDefaultUser()?.userId

    // Built on first use, so the base URL settings may change until then.
    private val retrofit by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Runs on every request, so a cookie set later by refreshCookie applies to the next
            // call.
            val url = request.url().toString()
            val builder = request.newBuilder()
            // Example: a request to WEB_URL + "graphql/query" is sent to InstalibSDK.webBaseUrl +
            // "graphql/query"; other URLs keep the apiBaseUrl host.
            if (url.startsWith(WEB_URL)) builder.url(InstalibSDK.webBaseUrl + url.substring(WEB_URL.length))
            cookie?.let { builder.header("Cookie", it) }
            chain.proceed(builder.build())
        }.build()
        // Callbacks are posted to the main looper, which lets the callback classes set
        // LiveData.value directly.
        val mainHandler = Handler(Looper.getMainLooper())
        Retrofit.Builder().baseUrl(InstalibSDK.apiBaseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainHandler.post(it) }
            .build()
    }
    // Retrofit is built on first use of either API, and both share the same client and
    // interceptor.
    internal val api: InstagramApi by lazy { retrofit.create(InstagramApi::class.java) }
    private val searchApi: SearchApi by lazy { retrofit.create(SearchApi::class.java) }

    // The name is matched at the start or after a semicolon and spaces. Example: "a=1;
    // csrftoken=xyz; b=2" gives "xyz" for csrftoken.
    private fun cookieValue(name: String) = cookie?.let { Regex("(?:^|;\\s*)$name=([^;]*)").find(it)?.groupValues?.get(1) }

    /** graphql variables: `{key: value, "first": first, "after": after}`, without an empty cursor. */
    internal fun variables(key: String, value: Any?, first: Int, after: String? = null): String =
        Gson().toJson(mapOf(key to value?.toString(), "first" to first, "after" to after?.ifEmpty { null }))

    /** "SIGNATURE." and the session fields plus `key`, a string or an array of strings. */
    @Throws(JsonProcessingException::class)
    private fun signedBody(key: String, value: Any?): String {
        // Jackson writes into this buffer, and the buffer is read only after use has closed the
        // generator, so all output is flushed first.
        val json = StringWriter()
        JsonFactory().createGenerator(json).use { generator ->
            generator.writeStartObject()
            // A missing cookie field is written as a JSON null rather than left out.
            generator.writeStringField("_csrftoken", csrfToken)
            generator.writeStringField("_uuid", deviceId)
            generator.writeStringField("_uid", dsUserId)
            // Example: ("user_ids", [1,2]) writes "user_ids":["1","2"], while ("user_id", 5)
            // writes "user_id":"5".
            if (value is List<*>) {
                generator.writeArrayFieldStart(key)
                value.forEach { generator.writeString(it.toString()) }
                generator.writeEndArray()
            } else generator.writeStringField(key, value?.toString())
            generator.writeEndObject()
        }
        return "SIGNATURE.$json"
    }

    /** Runs a DAO query off the main thread and posts its result. */
    private fun <T> live(query: () -> T): LiveData<T> =
        MutableLiveData<T>().also { data -> GlobalScope.launch(Dispatchers.IO) { data.postValue(query()) } }

    /** For the calls that have no callback class: posts the body, or keeps the value on failure. */
    private fun <T> Call<T>.enqueueLive(): LiveData<T> = MutableLiveData<T>().also { data ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // An error reply has no body, so observers receive null.
                data.value = response.body()
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // On failure the LiveData never gets a value, so observers are never called.
                t.printStackTrace()
            }
        })
    }

    /** Keeps what a callback sets, so a `*Sync` member parses with the callback off the main thread. */
    private class Holder<T> : MutableLiveData<T>() {
        /**
         * setValue is overridden without calling super, so the value is only held. This skips
         * LiveData's main-thread check and notifies no observers.
         */
        var held: T? = null
        override fun setValue(value: T?) {
            held = value
        }
    }

    // Runs execute on the calling thread and feeds the reply straight into the callback's
    // onResponse, returning whatever it set, or null if it set nothing. Exceptions from execute
    // propagate.
    private fun <T> Call<Any>.executeWith(callback: (MutableLiveData<T>) -> Callback<Any>): T? =
        Holder<T>().also { callback(it).onResponse(this, execute()) }.held

    //region Local Database

    override fun insertAppUser(model: AppUserModel?): Long = appUserDao.insert(model)
    override fun getDefaultAppUser(): AppUserModel? = appUserDao.getDefaultUser()
    override fun getAllUsers(): List<AppUserModel>? = appUserDao.getAllUsers()
    override fun updateUsers(models: MutableList<AppUserModel>?) = appUserDao.updateUsers(models)
    override fun updateAppUser(appUser: AppUserModel?) = appUserDao.updateUser(appUser)
    override fun updateAllDefaultToFalse() = appUserDao.updateAllDefaultToFalse()
    override fun deleteByUserId(userId: Long?) = appUserDao.deleteByUserId(userId)

    // Looks up the row for this user under the current owner only.
    override fun getEngagedUser(userId: Long?): EngagedUserModel? = engagedUserDao.findEngagedUser(userId, ownerId)
    override fun insertUserEngagement(model: EngagedUserModel?): Long = engagedUserDao.insertEngagedUser(model)
    override fun updateEngagedUser(model: EngagedUserModel?) = engagedUserDao.updateEngagedUser(model)
    // The same DAO update as updateEngagedUser.
    override fun updatefollowingStateDb(engagedUser: EngagedUserModel?) = engagedUserDao.updateEngagedUser(engagedUser)
    override fun insertUser(model: InstaUserMetadataModel?): Long = engagedUserDao.insertMetadata(model)
    override fun getUserDetails(userId: Long?): LiveData<EngagedUserWithMetadataModel> =
        live { engagedUserDao.findEngagedUserWithMetadata(userId, ownerId) }

    // Each read of one of these properties starts a new query and returns a new LiveData, so
    // callers should read a property once and keep the result.
    override val mostEngagedUsers: Users get() = live { engagedUserDao.getTopFollowers(ownerId) }
    override val mostEngagedTop5UsersWithMetadata: Users get() = live { engagedUserDao.getTopEngagedUsers(ownerId) }
    override val followers: Users get() = live { engagedUserDao.getFollowers(ownerId) }
    override val followings: Users get() = live { engagedUserDao.getFollowing(ownerId) }
    override val leastEngagedUsers: Users get() = live { engagedUserDao.getLeastEngagedFollowers(ownerId) }
    override val mostCommentUsers: Users get() = live { engagedUserDao.getTopCommentingFollowers(ownerId) }
    override val leastCommentUsers: Users get() = live { engagedUserDao.getFollowersByCommentCount(ownerId) }
    override val mostLikeUsers: Users get() = live { engagedUserDao.getTopLikedFollowers(ownerId) }
    override val leastLikeUsers: Users get() = live { engagedUserDao.findTopEngagedFollowers(ownerId) }
    override val mostCommenNotFollowUsers: Users get() = live { engagedUserDao.getTopCommentedNonFollowers(ownerId) }
    override val mostLikeNotFollowUsers: Users get() = live { engagedUserDao.getNonFollowersByLikes(ownerId) }
    override val noLikeOrCommentUsers: Users get() = live { engagedUserDao.getPassiveFollowers(ownerId) }
    override val lostUsers: Users get() = live { engagedUserDao.findUnfollowersWithMetadata(ownerId) }
    override val gainedUsers: Users get() = live { engagedUserDao.getNewFollowers(ownerId) }
    override val followersYouFollow: Users get() = live { engagedUserDao.getMutualFollowers(ownerId) }
    override val followersYouNotFollow: Users get() = live { engagedUserDao.getFollowersNotFollowingBack(ownerId) }
    override val youMostLikedUsers: Users get() = live { engagedUserDao.getMostLikedByYouUsers(ownerId) }
    override val tagYouUsers: Users get() = live { engagedUserDao.getMostTaggedYouUsers(ownerId) }
    override val likeOrCommentButNoFollowUsers: Users get() = live { engagedUserDao.getEngagedNonFollowers(ownerId) }
    override val youLikedButNoFollowUsers: Users get() = live { engagedUserDao.getTopLikedNonFollowing(ownerId) }
    override val followingsNotFollowYou: Users get() = live { engagedUserDao.getFollowingNonFollowers(ownerId) }
    override val blockMeUsers: Users get() = live { engagedUserDao.getBlockedUsers(ownerId) }
    override val yourBesties: Users get() = live { engagedUserDao.getBestFriends(ownerId) }
    // Unlike the lists above, closed accounts are not filtered by owner.
    override val closedAccounts: LiveData<List<InstaUserMetadataModel>> get() = live { engagedUserDao.getClosedAccounts() }

    override fun insertBookmarkedUser(model: EngagedUserBookmarkedModel?): Long = engagedUserDao.insertBookmarkedUser(model)
    override val favUsers: LiveData<List<EngagedUserBookmarkedWithMetadataModel>>
        get() = live { engagedUserDao.findEngagedUserBookmarksWithMetadata(ownerId) }
    // Removes the bookmark for this user under the current owner.
    override fun deleteBookmark(userId: Long?) = engagedUserDao.deleteByUserIds(ownerId, userId)

    override val mostPopularMedias: Medias get() = live { mediaDao.getTaggedMedias(ownerId) }
    override val top5PopuplarMedias: Medias get() = live { mediaDao.getAlbumMedias(ownerId) }
    override val leastPopularMedias: Medias get() = live { mediaDao.getPhotoMedias(ownerId) }
    override val mostLikedMedias: Medias get() = live { mediaDao.getSavedMedias(ownerId) }
    override val leastLikedMedias: Medias get() = live { mediaDao.getExploredMedias(ownerId) }
    override val mostCommentedMedias: Medias get() = live { mediaDao.getVideoMedias(ownerId) }
    override val leastCommentedMedias: Medias get() = live { mediaDao.getLikedMedias(ownerId) }
    override val mostViewedMedias: Medias get() = live { mediaDao.getCommentedMedias(ownerId) }
    override val leastViewedMedias: Medias get() = live { mediaDao.getStoryMedias(ownerId) }
    // Both lists come from the media DAO's records of removed comments and likes for the owner.
    override val usersDeleteComment: LiveData<List<MediaDeletedUserModel>> get() = live { mediaDao.getDeletedUsers(ownerId) }
    override val usersDeleteLike: LiveData<List<MediaDeletedUserModel>> get() = live { mediaDao.getDeletedUserRecords(ownerId) }
    // Blocks the calling thread on the DAO query.
    override fun getUserLikedMyMedias(userId: Long?): List<MediaModel> = mediaDao.getMediasBetweenUsers(userId, ownerId)

    // Runs the blocking dashboardStatsSync off the main thread.
    override val dashboardStats: LiveData<UserDashboardDetailView> get() = live { dashboardStatsSync }
    // Passes the post type name "GraphVideo" to the DAO's stats query.
    override val dashboardStatsSync: UserDashboardDetailView get() = userStatsDao.getDashboardStats(ownerId, "GraphVideo")
    override fun insertUserStats(model: UserStatsModel?): Long = userStatsDao.insertUserStats(model)
    // Blocking; the async form is getUserStats.
    override fun getUserStatByDate(): MutableList<UserStatsModel> = userStatsDao.getUserStats(ownerId)
    override fun getUserStats(): LiveData<List<UserStatsModel>> = live { userStatsDao.getUserStats(ownerId) }

    // Blocking DAO query, run on the caller's thread.
    override val stalkerCandidates: List<StalkerCandidateWithMetadataModel>
        get() = stalkerCandidateDao.getCandidatesWithMetadata(ownerId)
    // The DAO's deleteByUserId statement is the one that marks the owner's candidates seen.
    override fun updateAllSeen() = stalkerCandidateDao.deleteByUserId(ownerId)

    override fun getNotifications(): List<NotificationEntityModel> = notificationDao.getByOwnerUserId(ownerId)
    override fun deleteNotification(type: NotificationTypes?) = notificationDao.deleteByUserIdAndType(ownerId, type)
    override fun deleteNotification(uid: Long?) = notificationDao.deleteByUserId(uid)
    // Deletes every notification of the current owner.
    override fun deleteAllNotifications() = notificationDao.deleteByUserId(ownerId)

    override val allStories: LiveData<List<StoryModel>> get() = live { storyDao.getStoriesByOwner(ownerId) }
    override val archivedStories: LiveData<List<StoryModel>> get() = live { storyDao.getHighlightedStories(ownerId) }
    // Copies the DAO result into a new ArrayList.
    override fun getUserActiveStories(): LiveData<List<StoryModel>> = live { ArrayList(storyDao.getActiveStories(ownerId)) }
    override fun getMostViewedStories(): LiveData<List<StoryModel>> = live { storyDao.getStoriesForUser(ownerId) }
    override fun getLeastViewedStories(): LiveData<List<StoryModel>> = live { storyDao.getUnseenStories(ownerId) }
    override val followerMostViewedCount: ViewCounts get() = live { storyDao.getFollowedStoryViewCounts(ownerId) }
    override val followerLeastViewedCount: ViewCounts get() = live { storyDao.getOwnStoryViewCounts(ownerId) }
    override val notFollowMeMostViewedCount: ViewCounts get() = live { storyDao.getRecentStoryViewCounts(ownerId) }
    override val notFolloweLeastViewedCount: ViewCounts get() = live { storyDao.getArchivedStoryViewCounts(ownerId) }
    override fun getStoryById(id: String?): StoryModel? = storyDao.getStoryById(id)
    // Not scoped to the owner; it applies to every stored story.
    override fun storiesUpdateAllDefaultToFalse() = storyDao.updateAllDefaultToFalse()
    override fun insertStories(models: ArrayList<StoryModel>?) = storyDao.insertStories(models)
    override fun updateStory(model: StoryModel?) = storyDao.updateStory(model)
    override fun getStoryViewers(storyId: String?): LiveData<List<StoryViewerWithMetadataModel>> =
        live { storyDao.getStoryViewers(storyId) }

    //endregion

    //region Remote API

    override fun getCurrentUser(): LiveData<UserResponseModel> =
        MutableLiveData<UserResponseModel>().also { api.getCurrentUser().enqueue(UserCallback(it)) }

    // Blocking; returns null for an error reply, while network exceptions propagate.
    override fun userDetailSync(): UserResponseModel? = api.getCurrentUser().execute().body()

    override fun getStoryUserList(): LiveData<StoryUserListResponseModel> =
        MutableLiveData<StoryUserListResponseModel>().also { api.getStoryUserList().enqueue(StoryUserListCallback(it)) }

    override fun getUserStories(userId: Long?): LiveData<UserStoryResponseModel> =
        MutableLiveData<UserStoryResponseModel>().also { api.getUserStories(userId).enqueue(UserStoryCallback(it)) }

    override fun getUserFollowers(userId: Long?): LiveData<UserFollowersResponseModel> =
        api.getUserFollowers(userId, rankToken, null).enqueueLive()

    override fun getUserFollowing(userId: Long?): LiveData<UserFollowersResponseModel> =
        api.getUserFollowing(userId, rankToken, null).enqueueLive()

    override fun getUserFollowersWithPaging(userId: Long?, searchQuery: String?, nextMaxId: String?): LiveData<UserFollowersResponseModel> =
        api.getUserFollowersWithQuery(userId, rankToken, searchQuery, nextMaxId).enqueueLive()

    override fun getUserFollowingWithPaging(userId: Long?, searchQuery: String?, nextMaxId: String?): LiveData<UserFollowersResponseModel> =
        api.getUserFollowingWithQuery(userId, rankToken, searchQuery, nextMaxId).enqueueLive()

    override fun getUserStorViewers(mediaId: String?): LiveData<UserStoryViewerResponseModel> =
        api.getStoryViewers(mediaId, null).enqueueLive()

    override fun getStoryArchieve(maxId: String?): LiveData<StoryArchiveResponseModel> =
        MutableLiveData<StoryArchiveResponseModel>().also { api.getStoryArchieve(maxId).enqueue(StoryArchiveCallback(it)) }

    override fun getStoryArchieveMedias(ids: ArrayList<String>?): LiveData<Any> = MutableLiveData<Any>().also {
        // A null id list is sent as an empty user_ids array.
        api.getStoryArchieveMedia(signedBody("user_ids", ids.orEmpty()), SIG_KEY_VERSION).enqueue(RawResponseCallback(it))
    }

    override fun getMediaComments(mediaId: String?): LiveData<CommentsResponseModel> = api.getMediaComments(mediaId, null).enqueueLive()

    override fun getMediaLikers(mediaId: String?): LiveData<MediaLikersResponseModel> =
        MutableLiveData<MediaLikersResponseModel>().also { api.getMediaLikers(mediaId).enqueue(MediaLikersCallback(it)) }

    override fun getUserMedias(userId: Long?): LiveData<UserMediasResponseModel> = api.getUserMedias(userId, null).enqueueLive()

    override fun getUserHighlights(userId: Long?): LiveData<ArrayList<HighlightReelModel>> = MutableLiveData<ArrayList<HighlightReelModel>>().also {
        // Example: user 42 gives {"user_id":"42","include_highlight_reels":true}; a null id is
        // sent as the string "null".
        val variables = Gson().toJson(mapOf("user_id" to userId.toString(), "include_highlight_reels" to true))
        api.getUserHighlightsQuery(variables).enqueue(HighlightReelsCallback(it))
    }

    override fun getUserHightlightedStories(highlightId: String?): LiveData<ArrayList<HightlightItemModel>> = MutableLiveData<ArrayList<HightlightItemModel>>().also {
        // The single highlight id is sent as a one-element list.
        val variables = Gson().toJson(mapOf("highlight_reel_ids" to listOf(highlightId), "precomposed_overlay" to false))
        api.getUserHightlightedStories(variables).enqueue(HighlightItemsCallback(it))
    }

    override fun getUserIgtvs(userId: Long?, cursor: String?): LiveData<IGTVResposeModel> =
        MutableLiveData<IGTVResposeModel>().also { api.getUserIgtvsQuery(variables("id", userId, POSTS_PAGE_SIZE, cursor)).enqueue(IgtvCallback(it)) }

    override fun getUserPosts(userId: Long?, cursor: String?): LiveData<FeedModel> =
        MutableLiveData<FeedModel>().also { api.getUserPostsQuery(variables("id", userId, POSTS_PAGE_SIZE, cursor)).enqueue(UserFeedCallback(it)) }

    override fun getPostDetail(shortcode: String?): LiveData<FeedNodeModel> =
        MutableLiveData<FeedNodeModel>().also { api.getPostDetailQuery(variables("shortcode", shortcode, PAGE_SIZE)).enqueue(PostDetailCallback(it)) }

    override fun getPostDetailSync(shortcode: String?): FeedNodeModel? =
        api.getPostDetailQuery(variables("shortcode", shortcode, PAGE_SIZE)).executeWith<FeedNodeModel> { PostDetailCallback(it) }

    override fun getIgtvDetail(shortcode: String?): LiveData<IGTVModel> =
        MutableLiveData<IGTVModel>().also { api.getTvMedia(shortcode).enqueue(IgtvDetailCallback(it)) }

    override fun getIgtvDetailSync(shortcode: String?): IGTVModel? = api.getTvMedia(shortcode).executeWith<IGTVModel> { IgtvDetailCallback(it) }

    override fun searchUsers(query: String?): LiveData<UserTopSearchResponseModel> =
        MutableLiveData<UserTopSearchResponseModel>().also { searchApi.searchUsers(query).enqueue(UserTopSearchCallback(it)) }

    override fun getAnonymousUserDetailSync(userName: String?): AnonymousUserInfoResponseModel? =
        searchApi.getAnonymousUserInfo(userName).execute().body()

    override fun followUser(userId: Long?): LiveData<UnfollowResponseModel> = MutableLiveData<UnfollowResponseModel>().also {
        // Follow and unfollow send the same signed user_id body but report through different
        // callback classes.
        api.followUser(userId, signedBody("user_id", userId), SIG_KEY_VERSION).enqueue(FollowResponseCallback(it))
    }

    override fun unfollowUser(userId: Long?): LiveData<UnfollowResponseModel> = MutableLiveData<UnfollowResponseModel>().also {
        api.unfollowUser(userId, signedBody("user_id", userId), SIG_KEY_VERSION).enqueue(UnfollowStatusCallback(it))
    }

    override fun followUserSync(userId: Long?): UnfollowResponseModel? =
        api.followUser(userId, signedBody("user_id", userId), SIG_KEY_VERSION).execute().body()

    override fun unfollowUserSync(userId: Long?): UnfollowResponseModel? =
        api.unfollowUser(userId, signedBody("user_id", userId), SIG_KEY_VERSION).execute().body()

    override fun likePost(mediaId: String?): LiveData<Boolean> = MutableLiveData<Boolean>().also {
        // The body carries media_id, and SIG_KEY_VERSION is sent with it.
        api.likeMedia(mediaId, signedBody("media_id", mediaId), SIG_KEY_VERSION).enqueue(BooleanResultCallback(it))
    }

    override fun unlikePost(mediaId: String?): LiveData<Boolean> = MutableLiveData<Boolean>().also {
        api.unlikeMedia(mediaId, signedBody("media_id", mediaId), SIG_KEY_VERSION).enqueue(UnlikeMediaCallback(it))
    }

    // Blocking; the batch friendship sync uses the same endpoint.
    override fun friendshipShow(userId: Long?): FriendshipShowResponseModel? = api.getFriendshipShow(userId).execute().body()

    override fun friendshipShowAsync(userId: Long?): LiveData<FriendshipShowResponseModel>? =
        MutableLiveData<FriendshipShowResponseModel>().also { api.getFriendshipShow(userId).enqueue(FriendshipShowCallback(it)) }

    // Sends the request and ignores its result.
    override fun getFriendships(userId: Long) = api.getFriendshipShow(userId).enqueue(FriendshipShowDiscardCallback())

    override fun getFriendStatusMany(userIds: ArrayList<Long>?): LiveData<List<FriendshipShowManyItemModel>>? {
        // A null id list returns null instead of a LiveData.
        val ids = userIds ?: return null
        return MutableLiveData<List<FriendshipShowManyItemModel>>().also {
            // Example: ids [1,2] are sent as "1,2", together with the csrf token and device id.
            api.getFriendshipsShowMany(csrfToken, ids.joinToString(","), deviceId).enqueue(FriendshipStatusesCallback(ids, it))
        }
    }

    override fun getFriendDetail(userId: Long?): LiveData<FriendDetailResponseModel> =
        MutableLiveData<FriendDetailResponseModel>().also { api.getUserInfo(userId).enqueue(FriendDetailCallback(it)) }

    // Blocking; the batch friendship sync uses the same endpoint and reads its 404 code.
    override fun getFriendDetailSync(userId: Long?): FriendDetailResponseModel? = api.getUserInfo(userId).execute().body()

    override fun getMostPostsInTimeline(userId: Long?): LiveData<LeastInteractedFollowersResponseModel> =
        MutableLiveData<LeastInteractedFollowersResponseModel>().also {
            api.getLeastInteractedFollowers(rankToken).enqueue(LeastInteractedFollowersCallback(it))
        }

    override fun getUserMediasQueryHash(userId: Long?): LiveData<MediaListResponseModel> =
        api.getMediaList(variables("id", userId, POSTS_PAGE_SIZE)).enqueueLive()

    override fun getUserFollowersQueryHash(userId: Long?): LiveData<FollowersResponseModel> =
        api.getFollowers(variables("id", userId, PAGE_SIZE)).enqueueLive()

    // These delegate to InstaLibBatchSync. Only the two follower syncs report success as a
    // Boolean; the others propagate their exceptions.
    override suspend fun getUserFollowersAndFollowingsQueryHash(userId: Long?): Boolean = batchSync.syncFriendships(userId)
    override suspend fun getLastFollowerChanges(userId: Long?, userDiffCount: Int): Boolean = batchSync.syncLastFollowers(userId, userDiffCount)
    // The full media sync reads up to mediaMaxPageCount pages, while the "last medias" sync reads
    // one page of 12 posts.
    override suspend fun getUserMediaDataBatch(userId: Long?) = batchSync.syncMedias(userId, InstalibSDK.mediaMaxPageCount)
    override suspend fun getUserLastMediasDataBatch(userId: Long?) = batchSync.syncMedias(userId, 1)
    override suspend fun getUserStoriesBatch(userId: Long?) = batchSync.syncStories(userId)
    override suspend fun getUserArchivedStoryViewersBatch(userId: Long?, storyIds: MutableList<String>?) =
        batchSync.syncArchivedStoryViewers(userId, storyIds)
    override suspend fun getLikedFeedsBash(userId: Long?) = batchSync.syncLikedFeeds(userId)
    override suspend fun getTaggedFeedsBash(userId: Long?) = batchSync.syncTaggedFeeds(userId)

    /** Takes the stored cookie of the default app user, unless refreshCookie gave one already. */
    override fun initSdk() {
        // The stored cookie is read in every case but used only when refreshCookie has not already
        // set one.
        val stored = appUserDao.getDefaultUser()?.cookie
        if (cookie == null) cookie = stored
    }

    override fun refreshCookie(cookie: String?) {
        // Takes effect on the next request, because the interceptor reads this field each time.
        this.cookie = cookie
    }

    /** Copies the signed-in account's name and photo onto the default app user. */
    override fun refreshCurrentUser() {
        // Blocking network call that returns silently when there is no reply body or no user.
        val user = userDetailSync()?.user ?: return
        appUserDao.getDefaultUser()?.let {
            it.userName = user.username
            it.fullName = user.full_name
            it.profilePictureUrl = user.profile_pic_url
            appUserDao.updateUser(it)
        }
    }

    //endregion

    companion object {
        /**
         * The prefix that the interceptor swaps for InstalibSDK.webBaseUrl.
         */
        private const val WEB_URL = "https://www.instagram.com/"
        private const val KEY_DEVICE_ID = "DeviceId"
        /**
         * Sent alongside every signed body.
         */
        private const val SIG_KEY_VERSION = 4
        /**
         * The page size for graphql lists of users and comments.
         */
        internal const val PAGE_SIZE = 50
        /**
         * The page size for the graphql post, media and IGTV lists.
         */
        internal const val POSTS_PAGE_SIZE = 12
    }
}
