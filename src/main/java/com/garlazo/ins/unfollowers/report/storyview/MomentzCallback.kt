/*
 * Two hooks: one per step to a new index, one at the end.
 */
package com.garlazo.ins.unfollowers.report.storyview

import android.view.View

interface MomentzCallback {
    fun onNextCalled(view: View, momentz: Momentz, index: Int)
    fun done()
}
