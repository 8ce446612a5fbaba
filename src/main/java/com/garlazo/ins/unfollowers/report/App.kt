/*
 * Sets up app-wide storage and the SDK when the process starts, and loads the default account
 * before any screen or worker runs. It also reports whether the app is in the foreground. A
 * counter of started activities decides this: its first rise from zero sets the foreground flag,
 * and its return to zero clears it. getCurrentState returns that flag through IAppLifecycle.
 * INSTANCE and appStorage stay unset until onCreate has run.
 */
package com.garlazo.ins.unfollowers.report

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.work.Configuration
import com.garlazo.ins.unfollowers.report.database.storage.AppStorage
import com.garlazo.ins.unfollowers.report.database.storage.AppStorageImpl
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.pritador.instalib.IAppLifecycle
import com.pritador.instalib.InstalibSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Reading this before App.onCreate assigns it throws UninitializedPropertyAccessException.
 */
lateinit var appStorage: AppStorage

open class App : Application(), IAppLifecycle, Configuration.Provider {
    companion object {
        lateinit var INSTANCE: App
    }

    /**
     * When moving from activity A to B, B starts before A stops, so the count goes 1 → 2 → 1 and
     * never reaches zero.
     */
    private var startedActivities = 0
    private var isForeground = false

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        appStorage = AppStorageImpl(this)
        // The empty callback ignores the result of initialisation.
        InstalibSDK.initSDK(this, getString(R.string.license_key)) {}
        // Read before any activity or worker runs, so both see the stored account in a fresh process.
        BaseActivity.defaultUser = runBlocking(Dispatchers.IO) { InstalibSDK.getRepository().getDefaultAppUser() }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // The post-increment compares the old value, so only the 0 → 1 step calls
            // onAppForegrounded.
            override fun onActivityStarted(activity: Activity) { if (startedActivities++ == 0) onAppForegrounded() }
            // The pre-decrement compares the new value, so only the stop of the last started
            // activity reports background.
            override fun onActivityStopped(activity: Activity) { if (--startedActivities == 0) onAppBackgrounded() }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    // WorkManager.getInstance initialises itself from this on first use (the library manifests that
    // would start it are not merged).
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onAppForegrounded() { isForeground = true }

    override fun onAppBackgrounded() { isForeground = false }

    /**
     * This is false until the first activity starts.
     */
    override fun getCurrentState(): Boolean = isForeground
}
