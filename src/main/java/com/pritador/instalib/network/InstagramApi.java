/*
 * Declares Retrofit endpoints for the Instagram service. Each method maps to one GET or POST, and
 * Retrofit builds that request from the annotations when the returned Call is executed or
 * enqueued. Relative paths resolve against the Retrofit base URL. The absolute instagram.com URLs
 * replace that base URL, and most of them are graphql queries picked by a fixed query_hash. Paged
 * reads take a cursor such as max_id or min_id, and writes send a form body with signed_body and
 * ig_sig_key_version. The nested DefaultImpls helpers fill in defaulted arguments, chosen by a
 * bitmask, and then call the same interface methods.
 */
package com.pritador.instalib.network;

import com.pritador.instalib.models.CommentsResponseModel;
import com.pritador.instalib.models.FriendDetailResponseModel;
import com.pritador.instalib.models.FriendshipShowResponseModel;
import com.pritador.instalib.models.GetUserBestiesListResponseModel;
import com.pritador.instalib.models.LeastInteractedFollowersResponseModel;
import com.pritador.instalib.models.MediaLikersResponseModel;
import com.pritador.instalib.models.StoryArchiveResponseModel;
import com.pritador.instalib.models.StoryUserListResponseModel;
import com.pritador.instalib.models.UnfollowResponseModel;
import com.pritador.instalib.models.UserFollowersResponseModel;
import com.pritador.instalib.models.UserLikedFeedsResponseModel;
import com.pritador.instalib.models.UserMediasResponseModel;
import com.pritador.instalib.models.UserResponseModel;
import com.pritador.instalib.models.UserStoryResponseModel;
import com.pritador.instalib.models.UserStoryViewerResponseModel;
import com.pritador.instalib.models.UserTaggedFeedListResponseModel;
import com.pritador.instalib.models.queryhashmodels.FollowersResponseModel;
import com.pritador.instalib.models.queryhashmodels.FollowingListResponseModel;
import com.pritador.instalib.models.queryhashmodels.MediaCommentsQueryHashResponseModel;
import com.pritador.instalib.models.queryhashmodels.MediaLikersQueryHashResponseModel;
import com.pritador.instalib.models.queryhashmodels.MediaListResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InstagramApi {

    /**
     * has_chaining=false is fixed in the path and sent on every call, and the id is written into
     * the path as its decimal text.
     */
    @GET("users/{id}/info?has_chaining=false")
    Call<FriendDetailResponseModel> getUserInfo(@Path("id") Long id);

    /**
     * A null nextId omits max_id, which requests the first page; DefaultImpls.getUserMedias passes
     * that null when its mask bit is set.
     */
    @GET("feed/user/{id}")
    Call<UserMediasResponseModel> getUserMedias(@Path("id") Long id,
                                                @Query("max_id") String nextId);


    /**
     * The fields are form-encoded into the POST body. The caller must already have built
     * signedBody, and key becomes the ig_sig_key_version value, which is 4 when DefaultImpls
     * applies the default.
     */
    @FormUrlEncoded
    @POST("friendships/create/{id}/")
    Call<UnfollowResponseModel> followUser(@Path("id") Long id, @Field("signed_body") String signedBody, @Field("ig_sig_key_version") int key);

    /**
     * rank_token is sent with every page, and max_id carries the cursor; max_id is omitted when
     * null, as on the first request.
     */
    @GET("friendships/{id}/followers")
    Call<UserFollowersResponseModel> getUserFollowers(@Path("id") Long id,
                                                      @Query("rank_token") String rankToken,
                                                      @Query("max_id") String maxId);

    /**
     * Same endpoint as getUserFollowers with an extra query filter; when query or maxId is null,
     * that parameter is left out.
     */
    @GET("friendships/{id}/followers")
    Call<UserFollowersResponseModel> getUserFollowersWithQuery(@Path("id") Long id,
                                                               @Query("rank_token") String rankToken,
                                                               @Query("query") String query,
                                                               @Query("max_id") String maxId);

    @GET("accounts/current_user")
    Call<UserResponseModel> getCurrentUser();


    /**
     * Because the URL is absolute, the base URL is ignored. The shortcode fills the path, ?__a=1
     * stays fixed, and the body comes back untyped as Object.
     */
    @GET("https://www.instagram.com/tv/{shortcode}/?__a=1")
    Call<Object> getTvMedia(@Path("shortcode") String code);

    /**
     * Posts the signed form body to reels_media and returns an untyped result; through
     * DefaultImpls, key defaults to 4.
     */
    @FormUrlEncoded
    @POST("feed/reels_media/")
    Call<Object> getStoryArchieveMedia(@Field("signed_body") String signedBody, @Field("ig_sig_key_version") int key);

    /**
     * can_support_threading=true is fixed, and minId is the paging cursor, omitted when null. The
     * mediaId here is a String, unlike the Long user ids.
     */
    @GET("media/{id}/comments/?can_support_threading=true")
    Call<CommentsResponseModel> getMediaComments(@Path("id") String mediaId, @Query("min_id") String minId);

    /**
     * The mediaId goes into the path, and the only other input is the signed form body.
     */
    @FormUrlEncoded
    @POST("media/{mediaId}/like/")
    Call<Object> likeMedia(@Path("mediaId") String mediaId, @Field("signed_body") String signedBody, @Field("ig_sig_key_version") int key);


    /**
     * Unlike the other POSTs, this one sends a csrf token and a uuid instead of a signed body.
     * user_ids is a single string, so the caller must join several ids into it.
     */
    @FormUrlEncoded
    @POST("friendships/show_many/")
    Call<Object> getFriendshipsShowMany(@Field("_csrftoken") String _csrftoken, @Field("user_ids") String userIds, @Field("_uuid") String uuid);

    /**
     * Single-user counterpart of getFriendshipsShowMany, parsed into FriendshipShowResponseModel.
     */
    @GET("friendships/show/{id}")
    Call<FriendshipShowResponseModel> getFriendshipShow(@Path("id") Long id);

    /**
     * Mirrors followUser on the destroy path; both return UnfollowResponseModel.
     */
    @FormUrlEncoded
    @POST("friendships/destroy/{id}/")
    Call<UnfollowResponseModel> unfollowUser(@Path("id") Long id, @Field("signed_body") String signedBody, @Field("ig_sig_key_version") int key);

    /**
     * Posts tagged with userId, paged by max_id and sent with a rank_token like the follower
     * lists.
     */
    @GET("usertags/{userId}/feed/")
    Call<UserTaggedFeedListResponseModel> getUserTaggedFeedList(@Path("userId") Long userId,
                                                                @Query("rank_token") String rankToken,
                                                                @Query("max_id") String maxId);

    /**
     * Following-list twin of getUserFollowersWithQuery, and it returns the same
     * UserFollowersResponseModel.
     */
    @GET("friendships/{id}/following")
    Call<UserFollowersResponseModel> getUserFollowingWithQuery(@Path("id") Long id,
                                                               @Query("rank_token") String rankToken,
                                                               @Query("query") String query,
                                                               @Query("max_id") String maxId);

    /**
     * Each graphql call takes one variables string. The caller builds the whole value and Retrofit
     * URL-encodes it, while the query_hash in the URL selects the query.
     */
    @GET("https://www.instagram.com/graphql/query/?query_hash=bc78b344a68ed16dd5d7f264681c4c76")
    Call<Object> getUserIgtvsQuery(@Query("variables") String variables);

    /**
     * Lists the viewers of one media id, paged by max_id.
     */
    @GET("media/{mediaId}/list_reel_media_viewer/")
    Call<UserStoryViewerResponseModel> getStoryViewers(@Path("mediaId") String mediaId, @Query("max_id") String maxId);

    /**
     * Counterpart of likeMedia on the unlike path, with the same signed form fields.
     */
    @FormUrlEncoded
    @POST("media/{mediaId}/unlike/")
    Call<Object> unlikeMedia(@Path("mediaId") String mediaId, @Field("signed_body") String signedBody, @Field("ig_sig_key_version") int key);

    /**
     * Following counterpart of getUserFollowers, with the same rank_token and max_id paging.
     */
    @GET("friendships/{id}/following")
    Call<UserFollowersResponseModel> getUserFollowing(@Path("id") Long id,
                                                      @Query("rank_token") String rankToken,
                                                      @Query("max_id") String maxId);

    /**
     * Returns an untyped graphql result like getUserIgtvsQuery; only the query_hash differs.
     */
    @GET("https://www.instagram.com/graphql/query/?query_hash=2b0673e0dc4580674a88d426fe00ea90")
    Call<Object> getPostDetailQuery(@Query("variables") String variables);

    /**
     * Unlike the untyped graphql calls, this one is parsed into FollowingListResponseModel;
     * getFollowers below does the same for followers.
     */
    @GET("https://www.instagram.com/graphql/query/?query_hash=d04b0a864b4b54837c0d870b0e77e076")
    Call<FollowingListResponseModel> getFollowingList(@Query("variables") String variables);

    /**
     * Every parameter except rank_token is fixed in the path, including an empty query.
     */
    @GET("friendships/smart_groups/most_seen_in_feed/?search_surface=follow_list_page&query=&enable_groups=true")
    Call<LeastInteractedFollowersResponseModel> getLeastInteractedFollowers(@Query("rank_token") String rankToken);

    @GET("https://www.instagram.com/graphql/query/?query_hash=c76146de99bb02f6415203be841dd25a")
    Call<FollowersResponseModel> getFollowers(@Query("variables") String variables);


    /**
     * Fetches comments through graphql, as an alternative to the cursor-paged getMediaComments.
     */
    @GET("https://www.instagram.com/graphql/query/?query_hash=bc3296d1ce80a24b1b6e40b1e72903f5")
    Call<MediaCommentsQueryHashResponseModel> getMediaCommentsQuery(@Query("variables") String variables);

    /**
     * Takes no cursor, so each call gets one response with no paging.
     */
    @GET("media/{id}/likers/")
    Call<MediaLikersResponseModel> getMediaLikers(@Path("id") String mediaId);

    /**
     * include_cover=0 is fixed, and maxId pages through the archived days.
     */
    @GET("archive/reel/day_shells/?include_cover=0")
    Call<StoryArchiveResponseModel> getStoryArchieve(@Query("max_id") String maxId);

    @GET("feed/reels_tray/")
    Call<StoryUserListResponseModel> getStoryUserList();

    @GET("https://www.instagram.com/graphql/query/?query_hash=52a36e788a02a3c612742ed5146f1676")
    Call<Object> getUserHightlightedStories(@Query("variables") String variables);

    /**
     * Fetches the stories of one user, addressed by numeric id in the path.
     */
    @GET("feed/user/{userId}/reel_media/")
    Call<UserStoryResponseModel> getUserStories(@Path("userId") Long userId);

    /**
     * Takes no user id and is paged only by max_id; DefaultImpls.getLikedFeeds can clear max_id to
     * start from the first page.
     */
    @GET("feed/liked/")
    Call<UserLikedFeedsResponseModel> getLikedFeeds(@Query("max_id") String maxId);

    /**
     * Paged only by max_id, and a null value omits the cursor.
     */
    @GET("friendships/besties/")
    Call<GetUserBestiesListResponseModel> getUserBestiesList(@Query("max_id") String maxId);

    /**
     * Returns an untyped graphql post query; getMediaList below uses its own query_hash but is
     * parsed into MediaListResponseModel.
     */
    @GET("https://www.instagram.com/graphql/query/?query_hash=e769aa130647d2354c40ea6a439bfc08")
    Call<Object> getUserPostsQuery(@Query("variables") String variables);

    /**
     * Typed graphql likers, next to the REST getMediaLikers.
     */
    @GET("https://www.instagram.com/graphql/query/?query_hash=d5d763b1e2acf209d62d22d184488e57")
    Call<MediaLikersQueryHashResponseModel> getMediaLikersQuery(@Query("variables") String variables);

    @GET("https://www.instagram.com/graphql/query/?query_hash=d496eb541e5c789274548bf473cc553e")
    Call<MediaListResponseModel> getMediaList(@Query("variables") String variables);

    /**
     * Fetches highlights through graphql, untyped like getUserHightlightedStories but with a
     * different query_hash.
     */
    @GET("https://www.instagram.com/graphql/query/?query_hash=c9100bf9110dd6361671f113dd02e7d6")
    Call<Object> getUserHighlightsQuery(@Query("variables") String variables);

    /**
     * Static helpers that emulate default arguments. Bit (1 << i) of mask tells parameter i,
     * counted from 0 after the interface argument, to take its default: null for cursors and
     * queries, and 4 for key. A non-null handler makes the helper throw instead of calling the
     * interface. Example: unfollowUser(api, 5L, body, 9, 4, null) sends key 4, while mask 0 sends
     * key 9.
     */
    final class DefaultImpls {
        /**
         * Key is argument 2, so mask bit 4 applies. Mask 4 sends key 4, and mask 0 sends key
         * unchanged.
         */
        public static Call followUser(InstagramApi instagramApi, Long id, String signedBody, int key, int mask, Object handler) {
            // Only the null-handler path delegates; the throw below covers every non-null handler.
            if (handler == null) {
                if ((mask & 4) != 0) {
                    key = 4;
                }
                return instagramApi.followUser(id, signedBody, key);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: followUser");
        }

        /**
         * nextId is argument 1, so mask bit 2 resets it to null and the first page is requested.
         */
        public static Call getUserMedias(InstagramApi instagramApi, Long id, String nextId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    nextId = null;
                }
                return instagramApi.getUserMedias(id, nextId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserMedias");
        }

        /**
         * maxId is argument 2, so mask 4 clears it; rankToken has no default and always passes
         * through.
         */
        public static Call getUserFollowers(InstagramApi instagramApi, Long id, String rankToken, String maxId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    maxId = null;
                }
                return instagramApi.getUserFollowers(id, rankToken, maxId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserFollowers");
        }

        /**
         * query is argument 2 (bit 4) and maxId is argument 3 (bit 8). Mask 12 clears both, while
         * mask 8 keeps the query but restarts paging.
         */
        public static Call getUserFollowersWithQuery(InstagramApi instagramApi, Long id, String rankToken, String query, String maxId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    query = null;
                }
                if ((mask & 8) != 0) {
                    maxId = null;
                }
                return instagramApi.getUserFollowersWithQuery(id, rankToken, query, maxId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserFollowersWithQuery");
        }

        /**
         * Here key is argument 1, so bit 2, not bit 4, selects the default 4.
         */
        public static Call getStoryArchieveMedia(InstagramApi instagramApi, String signedBody, int key, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    key = 4;
                }
                return instagramApi.getStoryArchieveMedia(signedBody, key);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStoryArchieveMedia");
        }

        /**
         * maxId is the only argument, so bit 1 clears it.
         */
        public static Call getLikedFeeds(InstagramApi instagramApi, String maxId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    maxId = null;
                }
                return instagramApi.getLikedFeeds(maxId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLikedFeeds");
        }

        /**
         * Same layout as followUser: key is argument 2, and mask 4 sends 4.
         */
        public static Call likeMedia(InstagramApi instagramApi, String mediaId, String signedBody, int key, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    key = 4;
                }
                return instagramApi.likeMedia(mediaId, signedBody, key);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: likeMedia");
        }

        /**
         * minId is argument 1, so mask 2 drops it from the request.
         */
        public static Call getMediaComments(InstagramApi instagramApi, String mediaId, String minId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    minId = null;
                }
                return instagramApi.getMediaComments(mediaId, minId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMediaComments");
        }

        /**
         * Mask 5 also sends key 4, because bit 1 is never checked here.
         */
        public static Call unfollowUser(InstagramApi instagramApi, Long id, String signedBody, int key, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    key = 4;
                }
                return instagramApi.unfollowUser(id, signedBody, key);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unfollowUser");
        }

        /**
         * Matches getUserFollowers: bit 4 clears maxId.
         */
        public static Call getUserFollowing(InstagramApi instagramApi, Long id, String rankToken, String maxId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    maxId = null;
                }
                return instagramApi.getUserFollowing(id, rankToken, maxId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserFollowing");
        }

        /**
         * Uses the same bits as getUserFollowersWithQuery: 4 for query and 8 for maxId.
         */
        public static Call getUserFollowingWithQuery(InstagramApi instagramApi, Long id, String rankToken, String query, String maxId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    query = null;
                }
                if ((mask & 8) != 0) {
                    maxId = null;
                }
                return instagramApi.getUserFollowingWithQuery(id, rankToken, query, maxId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserFollowingWithQuery");
        }

        /**
         * Bit 1 clears maxId, as in getLikedFeeds.
         */
        public static Call getUserBestiesList(InstagramApi instagramApi, String maxId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    maxId = null;
                }
                return instagramApi.getUserBestiesList(maxId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserBestiesList");
        }

        /**
         * key is argument 2 again, so bit 4 selects the default 4.
         */
        public static Call unlikeMedia(InstagramApi instagramApi, String mediaId, String signedBody, int key, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    key = 4;
                }
                return instagramApi.unlikeMedia(mediaId, signedBody, key);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlikeMedia");
        }

        /**
         * maxId is argument 1, so mask 2 clears it, as in getMediaComments.
         */
        public static Call getStoryViewers(InstagramApi instagramApi, String mediaId, String maxId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    maxId = null;
                }
                return instagramApi.getStoryViewers(mediaId, maxId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStoryViewers");
        }

        /**
         * userId and rankToken never take a default; bit 4 clears maxId.
         */
        public static Call getUserTaggedFeedList(InstagramApi instagramApi, Long userId, String rankToken, String maxId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    maxId = null;
                }
                return instagramApi.getUserTaggedFeedList(userId, rankToken, maxId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserTaggedFeedList");
        }
    }
}
