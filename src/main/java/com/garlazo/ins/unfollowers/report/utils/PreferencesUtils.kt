package com.garlazo.ins.unfollowers.report.utils

import android.content.Context
import android.content.SharedPreferences

class PreferencesUtils(context: Context) {
    private var sharedPref: SharedPreferences

    private var PRIVATE_MODE = Context.MODE_PRIVATE

    // Sharedpref file name
    private val PREF_NAME = "appcenter-app-private"

    init {
        // The file name must stay fixed or stored values are lost.
        sharedPref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
    }

    fun getSharedPref(): SharedPreferences = sharedPref
}
