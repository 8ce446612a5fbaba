/*
 * Holds string keys and worker tags as compile-time constants in a companion object, so every
 * caller shares one spelling of each string.
 */
package com.garlazo.ins.unfollowers.report.utils

class Constants {
    companion object {
        const val KeyCookie:String = "instaCookie"
        const val KeyDeviceId:String = "DeviceId"
        const val RunningTaskForFollowersKey = "RunningTaskForFollowers"
        const val RunningTaskForStoryKey = "RunningTaskForStory"
        const val RunningTaskForMediaKey = "RunningTaskForMedia"
        const val RunningTaskForStatsKey = "RunningTaskForStats"
        /**
         * The string value, not the constant name, is what gets matched, and this value keeps the
         * Key suffix that the other task keys drop.
         */
        const val RunningTaskForLastMediaKey = "RunningTaskForLastMediaKey"
        const val IsInitStarted = "IsInitStarted"
        const val IsInitCompleted = "IsInitCompleted"
        const val AppLastOpenTime = "AppLastOpenTime"
        /**
         * The stored string differs from the constant name, so renaming the string stops matching
         * anything written under the old one.
         */
        const val LastNotificationTime  = "LastStalkerNotificationTime"
        const val LastFetchedFollowerCountKey  = "LastFetchedFollowerCountKey"

        /**
         * Three separate tag strings; AllWorkersTag is its own value and is not built from the
         * other two.
         */
        const val MainDataWorkersTag  = "MainDataWorkers"
        const val OtherWorkersTag  = "OtherWorkers"
        const val AllWorkersTag  = "AllWorkers"
    }
}
