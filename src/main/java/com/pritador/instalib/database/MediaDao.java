/*
 * Declares the media store: inserts and deletes for media, likers and commenters, lookups of one
 * liker or commenter, and list queries that return media, counters or deleted-user records. Almost
 * every list query takes an ownerUserId, so results are scoped to one owning account. Insert
 * methods return a long, which matches the row-id result of AppUserDaoImpl.insert.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.MediaCommenterModel;
import com.pritador.instalib.database.models.MediaDeletedUserModel;
import com.pritador.instalib.database.models.MediaLikerModel;
import com.pritador.instalib.database.models.MediaModel;
import com.pritador.instalib.database.models.UserCounterModel;

import java.util.List;

public interface MediaDao {

    long insertMedia(MediaModel mediaModel);

    long insertLiker(MediaLikerModel mediaLikerModel);

    void deleteMedia(MediaModel mediaModel);

    void deleteLiker(MediaLikerModel mediaLikerModel);

    long insertCommenter(MediaCommenterModel commenterModel);

    void deleteCommenter(MediaCommenterModel commenterModel);

    /**
     * Looks up a single commenter by the pair of a user id and a comment id, rather than by media.
     */
    MediaCommenterModel getCommenter(Long userId, Long commentId);

    /**
     * Filters by both the media id, which is a String here, and the owning account.
     */
    List<MediaCommenterModel> getCommenters(String mediaId, Long ownerUserId);

    List<MediaModel> getUserMedias(Long userId);

    List<MediaModel> getSavedMedias(Long ownerUserId);

    List<MediaModel> getLikedMedias(Long ownerUserId);

    List<MediaModel> getPhotoMedias(Long ownerUserId);

    List<MediaModel> getCommentedMedias(Long ownerUserId);

    List<MediaModel> getTaggedMedias(Long ownerUserId);

    List<MediaModel> getAlbumMedias(Long ownerUserId);

    List<MediaModel> getVideoMedias(Long ownerUserId);

    List<MediaModel> getStoryMedias(Long ownerUserId);

    List<MediaModel> getExploredMedias(Long ownerUserId);

    /**
     * Takes a user id and the owner's id, and the order of the two follows the parameter names.
     */
    List<MediaModel> getMediasBetweenUsers(Long userId, Long ownerUserId);

    /**
     * getCounters and getFollowCounters return the same UserCounterModel type, each scoped by
     * owner.
     */
    List<UserCounterModel> getCounters(Long ownerUserId);

    List<UserCounterModel> getFollowCounters(Long ownerUserId);

    List<MediaDeletedUserModel> getDeletedUsers(Long ownerUserId);

    MediaLikerModel getLiker(String mediaId, Long userId);

    /**
     * Returns only the liker user ids for one media, not full liker records.
     */
    List<Long> getLikerIds(String mediaId,Long ownerUserId);

    /**
     * Has the same parameter and return type as getDeletedUsers, but is a separate query.
     */
    List<MediaDeletedUserModel> getDeletedUserRecords(Long ownerUserId);
}
