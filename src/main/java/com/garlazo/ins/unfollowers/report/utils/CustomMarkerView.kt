/*
 * Sets the marker's text to the touched entry's value.
 */
package com.garlazo.ins.unfollowers.report.utils

import android.content.Context
import android.widget.TextView
import com.garlazo.ins.unfollowers.report.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry

/**
 * The chart marker: shows the value of the touched point.
 */
class CustomMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    override fun refreshContent(e: Entry?) {
        // toInt() truncates, so 12.7 shows as "12"; a null entry sets null text.
        findViewById<TextView>(R.id.txt_marker).text = e?.y?.toInt()?.toString()
        // super runs after the text is set, so the marker is laid out with the new text.
        super.refreshContent(e)
    }
}
