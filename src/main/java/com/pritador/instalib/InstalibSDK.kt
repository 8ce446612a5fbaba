/*
 * Sets up the library once per process and then serves its shared database and repository through
 * companion getters. initSDK sets up the license, starts license verification in the background,
 * opens the database, builds the repository over it and then runs the repository's own setup on a
 * coroutine. The getters throw until initSDK has run, so it must be called first. The remaining
 * companion properties are mutable defaults for base addresses, paging and refresh intervals.
 */
package com.pritador.instalib

import android.app.Application
import android.util.Log
import com.pritador.instalib.database.InstaLibDatabase
import com.pritador.instalib.repository.InstaLibRepository
import com.pritador.instalib.security.LicenseVerifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class InstalibSDK {

    companion object {

        /**
         * Both stay null until initSDK assigns them; a second initSDK call replaces them.
         */
        private var db: InstaLibDatabase? = null
        private var repositoryInstance: InstaLibRepository? = null

        /**
         * The same repository as getRepository(), for callers that write `InstalibSDK.repository`.
         */
        val repository: IRepository
            @JvmName("repository") get() = getRepository()

        fun getDb(): InstaLibDatabase {
            // Fails with a plain Exception instead of returning null, so any call made before
            // initSDK fails at the caller.
            if (db == null) throw Exception("You should initSDK before.") else return db!!
        }

        fun getRepository(): IRepository {
            if (repositoryInstance == null) throw Exception("You should initSDK before.") else return repositoryInstance!!
        }

        fun initSDK(application: Application, licenseKey:String, callback: (isInit: Boolean) -> Unit) {
            LicenseVerifier.initLicense(application = application,licenseKey =  licenseKey )
            // Nothing waits for this coroutine, so the setup below goes ahead whatever
            // verification returns.
            GlobalScope.launch {
                LicenseVerifier.verifyLicense(application = application,licenseKey =  licenseKey )
            }
           
            Log.d("initSDK", "sdk is inited")
            db = InstaLibDatabase.getInstance(application)
            // This is assigned before the launch below, so getRepository works as soon as initSDK
            // returns, even while repository setup is still running.
            repositoryInstance =
                InstaLibRepository(
                    application,
                    db!!
                )
            GlobalScope.launch {
                repositoryInstance!!.initSdk()
                withContext(Dispatchers.Main) {
                    // The callback only ever gets true; if initSdk throws, the callback is never
                    // called.
                    callback.invoke(true)
                }
            }
        }

        var apiBaseUrl: String = "https://i.instagram.com/api/v1/"

        var webBaseUrl: String = "https://www.instagram.com/"

        var licenseBaseUrl: String = "https://license.pritador.com/"

        /**
         * 600 minutes is ten hours.
         */
        var mediaRefreshIntervalAsMinute: Int = 600
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var mediaMaxPageCount: Int = 6
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var lastMediasRefreshIntervalAsMinute: Int = 60
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var followerRefreshIntervalAsMinute: Int = 100
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var storyRefreshIntervalAsMinute: Int = 20
            get() {
                return field
            }
            set(value) {
                field = value
            }

        /**
         * 24 * 60 - 60 = 1380 minutes, one hour short of a day.
         */
        var likedFeedRefreshIntervalAsMinute: Int = 24 * 60 - 60
            get() {
                return field
            }
            set(value) {
                field = value
            }

        var taggedFeedRefreshIntervalAsMinute: Int = 24 * 60 - 60
            get() {
                return field
            }
            set(value) {
                field = value
            }
    }
}
