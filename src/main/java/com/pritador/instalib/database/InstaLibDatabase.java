/*
 * Declares one abstract accessor for each DAO and keeps a single built database in a static field.
 */
package com.pritador.instalib.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The library's Room database; InstaLibDatabase_Impl holds its schema and DAO instances.
 */
public abstract class InstaLibDatabase extends RoomDatabase {
    /**
     * volatile makes a fully built instance visible to other threads once it is written, and the
     * check outside the lock relies on this.
     */
    private static volatile InstaLibDatabase instance;

    public abstract AppUserDao appUserDao();

    public abstract EngagedUserDao engagedUserDao();

    public abstract MediaDao mediaDao();

    public abstract NotificationDao notificationDao();

    public abstract StalkerCandidateDao stalkerCandidateDao();

    public abstract StoryDao storyDao();

    public abstract UserStatsDao userStatsDao();

    /**
     * One database per process, opened on first use.
     */
    public static InstaLibDatabase getInstance(Context application) {
        if (instance == null) {
            synchronized (InstaLibDatabase.class) {
                if (instance == null) {
                    // The application context is used, so the database keeps no reference to an
                    // activity that is passed in.
                    instance = Room.databaseBuilder(application.getApplicationContext(), InstaLibDatabase.class, "instalib.db").build();
                }
            }
        }
        return instance;
    }
}
