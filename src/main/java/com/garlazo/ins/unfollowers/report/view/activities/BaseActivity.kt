package com.garlazo.ins.unfollowers.report.view.activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import com.garlazo.ins.unfollowers.report.appStorage
import com.garlazo.ins.unfollowers.report.utils.Constants
import com.garlazo.ins.unfollowers.report.viewmodel.MainViewModel
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.AppUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseActivity : AppCompatActivity() {
    companion object {
        /** True while the refresh chain runs; the home banner and the locked tabs follow it. */
        val dataProcessing = MutableLiveData(false)
        /** The signed-in account; App loads it at start, sign-in and the account switch replace it. */
        var defaultUser: AppUserModel? = null
    }

    @get:JvmName("getViewModelProp")
    val viewModel = MainViewModel(defaultUser ?: AppUserModel())

    fun getViewModel() = viewModel

    /**
     * Drops the signed-in account and its cookie, cancels its work and returns to the intro.
     */
    fun logout() {
        defaultUser = null
        appStorage.remove(Constants.KeyCookie)
        listOf(Constants.RunningTaskForFollowersKey, Constants.RunningTaskForMediaKey, Constants.RunningTaskForStoryKey,
            Constants.RunningTaskForStatsKey).forEach { appStorage.remove(it) }
        WorkManager.getInstance(this).cancelAllWorkByTag(Constants.AllWorkersTag)
        GlobalScope.launch {
            val repository = InstalibSDK.getRepository()
            repository.getDefaultAppUser()?.let { repository.deleteByUserId(it.userId) }
            withContext(Dispatchers.Main) {
                startActivity(Intent(this@BaseActivity, IntroActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                finish()
            }
        }
    }
}
