/*
 * Checks that AppStorageImpl on the Robolectric application reads stored values back through other
 * typed getters, and that removed or unparsable keys fall back.
 */
package com.garlazo.ins.unfollowers.report.database.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStorageImplTest {
    private val storage = AppStorageImpl(RuntimeEnvironment.getApplication())

    @Test
    fun storedValuesAndObjectsReadBack() {
        storage.storeInt("count", 5)
        storage.storeObject("ids", arrayListOf("a", "b"))
        // The int 5 stored above reads back as 5L through getLong as well as through getInt; after
        // remove, getLong returns the given default 7.
        assertEquals(5L, storage.getLong("count", null))
        assertEquals(5, storage.getInt("count", null))
        assertEquals(listOf("a", "b"), storage.getObject("ids", ArrayList::class.java, null))
        storage.remove("count")
        assertEquals(7L, storage.getLong("count", 7L))
    }

    @Test
    fun wrongTypedOrUnparsableValuesFallBack() {
        storage.storeString("flag", "yes")
        assertTrue(storage.getBoolean("flag", true))
        // The string "yes" keeps getBoolean at its default true, but getLong yields 0 rather than
        // the passed default 9.
        assertEquals(0L, storage.getLong("flag", 9L))
    }
}
