/*
 * A key-value store with typed writes and reads and per-key removal; each read takes a default
 * that is returned when the key is absent.
 */
package com.garlazo.ins.unfollowers.report.database.storage

interface AppStorage {
    fun storeString(key: String, value: String)

    fun storeInt(key: String, value: Int)

    fun storeBoolean(key: String, value: Boolean)

    fun <T> storeObject(key: String, value: T)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun <T> getObject(key: String, clazz: Class<T>, defaultValue: T?): T?

    fun getString(key: String, defaultValue: String?): String?

    fun getLong(key: String, defaultValue: Long?): Long?

    fun getInt(key: String, defaultValue: Int?): Int?

    fun remove(key: String)
}
