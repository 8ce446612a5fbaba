/*
 * Declares the story operations of the database layer: bulk inserts of StoryModel and
 * StoryViewerModel lists, StoryModel lookups by owner or story id, StoryViewerWithMetadataModel
 * lists, per-user UserStoryViewCountModel counts, and updates to one story or all stories, with
 * filtering and ordering left to its implementation.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.StoryModel;
import com.pritador.instalib.database.models.StoryViewerModel;
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel;
import com.pritador.instalib.database.models.UserStoryViewCountModel;

import java.util.List;

public interface StoryDao {
    void insertStories(List<StoryModel> stories);

    void insertStoryViewers(List<StoryViewerModel> viewers);

    List<StoryModel> getStoriesByOwner(Long ownerUserId);

    List<StoryModel> getActiveStories(Long ownerUserId);

    StoryModel getStoryById(String storyId);

    List<StoryViewerWithMetadataModel> getStoryViewers(String storyId);

    List<UserStoryViewCountModel> getOwnStoryViewCounts(Long ownerUserId);

    List<StoryModel> getUnseenStories(Long ownerUserId);

    List<UserStoryViewCountModel> getRecentStoryViewCounts(Long ownerUserId);

    List<UserStoryViewCountModel> getFollowedStoryViewCounts(Long ownerUserId);

    List<StoryModel> getHighlightedStories(Long ownerUserId);

    List<UserStoryViewCountModel> getArchivedStoryViewCounts(Long ownerUserId);

    void updateStory(StoryModel story);

    void updateAllDefaultToFalse();

    List<StoryModel> getStoriesForUser(Long ownerUserId);
}
