/*
 * Declares the reads and writes for users tied to an owner account, together with their profile
 * metadata and bookmarks. Most reads take one id and return lists of EngagedUserWithMetadataModel,
 * which pairs a metadata model with an engagement model. A few reads return bare engagement rows,
 * metadata rows or plain Long ids instead. Writes come as separate calls for engagement rows,
 * metadata and bookmarks, and none of them takes the combined model.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.EngagedUserBookmarkedModel;
import com.pritador.instalib.database.models.EngagedUserBookmarkedWithMetadataModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;

import java.util.List;

/**
 * Engaged users of an owner account, their metadata and bookmarks. The list queries take the
 * owner's user id.
 */
public interface EngagedUserDao {
    List<EngagedUserWithMetadataModel> getFollowersByCommentCount(Long userId);

    List<EngagedUserWithMetadataModel> getBestFriends(Long userId);

    List<EngagedUserWithMetadataModel> getNonFollowersByLikes(Long userId);

    List<EngagedUserWithMetadataModel> findTopEngagedFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getPassiveFollowers(Long accountId);

    List<EngagedUserWithMetadataModel> getBlockedUsers(Long accountId);

    List<EngagedUserWithMetadataModel> getTopLikedFollowers(Long accountId);

    List<EngagedUserWithMetadataModel> getTopCommentingFollowers(Long id);

    List<EngagedUserWithMetadataModel> getFollowingNonFollowers(Long id);

    List<EngagedUserWithMetadataModel> getFollowing(Long id);

    List<EngagedUserWithMetadataModel> getFollowersNotFollowingBack(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getMostTaggedYouUsers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getMostLikedByYouUsers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getTopFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getEngagedNonFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getTopEngagedUsers(Long id);

    List<EngagedUserWithMetadataModel> getNewFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getTopLikedNonFollowing(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getTopCommentedNonFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getMutualFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getLeastEngagedFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> findUnfollowersWithMetadata(Long ownerId);

    /**
     * Takes the user's id and the owner's id together and returns one combined model rather than a
     * list.
     */
    EngagedUserWithMetadataModel findEngagedUserWithMetadata(Long userId, Long ownerUserId);

    /**
     * Takes the same pair of ids as the read above, but returns only the engagement model, without
     * metadata.
     */
    EngagedUserModel findEngagedUser(Long userId, Long ownerUserId);

    List<EngagedUserModel> findEngagedUsersByOwnerId(Long ownerId);

    /**
     * Returns ids only, for callers that need no metadata; the read below has the same shape.
     */
    List<Long> getFollowerIds(Long ownerUserId);

    List<Long> getFollowingIds(Long ownerUserId);

    /**
     * The only list read here with no parameter, so no argument limits its result to one owner.
     */
    List<InstaUserMetadataModel> getClosedAccounts();

    InstaUserMetadataModel findInstaUserMetadataByUserId(Long userId);

    List<EngagedUserBookmarkedWithMetadataModel> findEngagedUserBookmarksWithMetadata(Long ownerId);

    /**
     * Each single insert returns a long to the caller, while insertMetadataList below returns
     * nothing.
     */
    long insertEngagedUser(EngagedUserModel user);

    long insertMetadata(InstaUserMetadataModel instaUserMetadataModel);

    long insertBookmarkedUser(EngagedUserBookmarkedModel engagedUserBookmarkedModel);

    void insertMetadataList(List<InstaUserMetadataModel> instaUserMetadataModelList);

    /**
     * Both updates take a whole model, while the last two calls act on ids and a single value.
     */
    void updateEngagedUser(EngagedUserModel user);

    void updateInstaUserMetadata(InstaUserMetadataModel user);

    /**
     * Deletes the owner's bookmark rows for userId.
     */
    void deleteByUserIds(Long ownerUserId, Long userId);

    /**
     * Sets the profilePictureUrl of the metadata row whose userId is the first argument to the
     * second.
     */
    void updateFieldByUserId(Long ownerUserId, String fieldName);
}
