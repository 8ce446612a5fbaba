/*
 * Pairs a story page's view with its display time in seconds and an optional story item.
 */
package com.garlazo.ins.unfollowers.report.storyview

import android.view.View
import com.pritador.instalib.models.StoryItemModel

data class MomentzView(
    val view: View,
    val durationInSeconds: Double,
    val user: StoryItemModel?
)
