/*
 * Callback contract with one method, receiving the index whose progress time has ended.
 */
package com.garlazo.ins.unfollowers.report.storyview

interface ProgressTimeWatcher {
    fun onEnd(indexFinished:Int)
}
