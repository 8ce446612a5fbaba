package com.pritador.instalib.database;

import com.pritador.instalib.database.models.MediaCommenterModel;
import com.pritador.instalib.database.models.MediaDeletedUserModel;
import com.pritador.instalib.database.models.MediaLikerModel;
import com.pritador.instalib.database.models.MediaModel;
import com.pritador.instalib.database.models.UserCounterModel;

import java.util.List;

/**
 * Data access for media and for the users who liked or commented on them. Ids are boxed Longs, so
 * callers can pass null.
 */
public interface MediaDao {

    long insertMedia(MediaModel mediaModel);

    long insertLiker(MediaLikerModel mediaLikerModel);

    void deleteMedia(MediaModel mediaModel);

    void deleteLiker(MediaLikerModel mediaLikerModel);

    long insertCommenter(MediaCommenterModel commenterModel);

    void deleteCommenter(MediaCommenterModel commenterModel);

    MediaCommenterModel getCommenter(Long commenterId, Long readerId);

    List<MediaCommenterModel> getCommenters(String mediaPk, Long readerId);

    List<MediaModel> getUserMedias(Long userId);

    List<MediaModel> getSavedMedias(Long likerId);

    List<MediaModel> getLikedMedias(Long likerId);

    List<MediaModel> getPhotoMedias(Long likerId);

    List<MediaModel> getCommentedMedias(Long likerId);

    List<MediaModel> getTaggedMedias(Long likerId);

    List<MediaModel> getAlbumMedias(Long likerId);

    List<MediaModel> getVideoMedias(Long likerId);

    List<MediaModel> getStoryMedias(Long likerId);

    List<MediaModel> getExploredMedias(Long likerId);

    /**
     * Takes two liker ids, and the order of the two follows the parameter names.
     */
    List<MediaModel> getMediasBetweenUsers(Long likerId1, Long likerId2);

    List<UserCounterModel> getCounters(Long likerId);

    List<UserCounterModel> getFollowCounters(Long likerId);

    List<MediaDeletedUserModel> getDeletedUsers(Long likerId);

    /**
     * Looks up one liker row by media key and liker id.
     */
    MediaLikerModel getLiker(String mediaPk, Long likerId);

    List<Long> getLikerIds(String mediaPk,Long likerId);

    List<MediaDeletedUserModel> getDeletedUserRecords(Long uid);
}
