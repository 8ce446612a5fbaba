package com.garlazo.ins.unfollowers.report

import com.garlazo.ins.unfollowers.report.database.storage.AppStorage

// The media workers' accessor; it lives outside App.kt, whose `appStorage` already compiles to getAppStorage().
fun getAppStorage(): AppStorage = appStorage
