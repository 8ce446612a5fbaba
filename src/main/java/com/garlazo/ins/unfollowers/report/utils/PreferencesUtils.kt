package com.garlazo.ins.unfollowers.report.utils

import android.content.Context
import android.content.SharedPreferences

class PreferencesUtils(context: Context) {
    private var sharedPref: SharedPreferences

    private var PRIVATE_MODE = 0

    // Sharedpref file name
    private val PREF_NAME = "appcenter-app-private"

    init {
        // Mode 0 is MODE_PRIVATE. The file name must stay fixed or stored values are lost.
        sharedPref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
    }

    fun getSharedPref(): SharedPreferences = sharedPref
}
