package com.garlazo.ins.unfollowers.report

import com.garlazo.ins.unfollowers.report.database.storage.AppStorage

/**
 * Must be assigned before first access; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var appStorage: AppStorage
