/*
 * Backs AppStorage with shared preferences from PreferencesUtils. Ints and objects are written as
 * strings, objects as Gson JSON, so the string-based getters all read one stored form. Booleans
 * use the preferences' own boolean type. Errors in preference lookups are caught and lead to the
 * default. Parse errors are handled differently per getter.
 */
package com.garlazo.ins.unfollowers.report.database.storage

import android.content.Context
import com.garlazo.ins.unfollowers.report.utils.PreferencesUtils
import com.google.gson.Gson

open class AppStorageImpl(context: Context) : AppStorage {

    private val preferencesUtils: PreferencesUtils
    /**
     * Both storeObject and getObject use this instance, so replacing it changes both writing and
     * reading.
     */
    var gson: Gson = Gson()

    init {
        preferencesUtils = PreferencesUtils(context)
    }

    override fun storeString(key: String, value: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        val editor = preferencesUtils.getSharedPref().edit()
        editor.putString(key, value)
        editor.apply()
    }

    // Ints are kept as strings so getInt/getLong can parse them back
    override fun storeInt(key: String, value: Int) {
        storeString(key, value.toString())
    }

    override fun storeBoolean(key: String, value: Boolean) {
        val editor = preferencesUtils.getSharedPref().edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun <T> storeObject(key: String, value: T) {
        // A null value is written as the JSON text "null", and getObject parses that back to null
        // instead of returning the default.
        val json = gson.toJson(value)
        storeString(key, json)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        var value = defaultValue
        try {
            // Calling this on a key stored as a string throws ClassCastException, which is caught
            // here so the default is kept.
            value = preferencesUtils.getSharedPref().getBoolean(key, defaultValue)
        } catch (e: Exception) {
        }

        return value
    }

    override fun <T> getObject(key: String, clazz: Class<T>, defaultValue: T?): T? {
        var json: String? = null
        try {
            // The lookup passes null so that both a missing key and a type mismatch lead to
            // defaultValue below.
            json = preferencesUtils.getSharedPref().getString(key, null)
        } catch (e: Exception) {
        }

        if (json == null) {
            return defaultValue
        }
        // Gson parse errors are not caught and reach the caller.
        return gson.fromJson(json, clazz)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        var value: String? = null
        try {
            // A key written by storeBoolean throws a ClassCastException here; it is caught and the
            // default is returned.
            value = preferencesUtils.getSharedPref().getString(key, null)
        } catch (e: Exception) {
        }

        if (value == null) {
            return defaultValue
        }
        return value
    }

    override fun getLong(key: String, defaultValue: Long?): Long? {
        var result: String? = null
        try {
            result = preferencesUtils.getSharedPref().getString(key, null)
        } catch (e: Exception) {
        }

        if (result == null) {
            return defaultValue
        }
        // A stored value that can't be parsed yields 0
        var value: Long? = 0L
        try {
            // Values written by storeInt always parse, for example "42" becomes 42L.
            value = java.lang.Long.parseLong(result)
        } catch (e: Exception) {
        }

        return value
    }

    override fun getInt(key: String, defaultValue: Int?): Int? {
        var result: String? = null
        try {
            result = preferencesUtils.getSharedPref().getString(key, null)
        } catch (e: Exception) {
        }

        if (result == null) {
            return defaultValue
        }
        // Unlike getLong, a NumberFormatException is not caught here, for example for
        // "3000000000", which is beyond the Int range.
        return Integer.parseInt(result)
    }

    override fun remove(key: String) {
        val editor = preferencesUtils.getSharedPref().edit()
        // After removal, every getter returns its default for this key.
        editor.remove(key)
        editor.apply()
    }

}
