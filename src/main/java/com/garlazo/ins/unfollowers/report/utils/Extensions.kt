/*
 * View helpers for inflating layouts, loading images through Glide, converting dp to pixels,
 * styling line charts and picking a context for WebViews on API 21 and 22. The two top-level image
 * functions forward to the ImageView extensions so they can be called with the view as a plain
 * parameter.
 */
package com.garlazo.ins.unfollowers.report.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.garlazo.ins.unfollowers.report.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis

/**
 * attachToRoot defaults to false, so the parent only supplies layout params and the caller must
 * add the returned view itself.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Disk caching defaults to NONE, so the url is fetched again on each load unless a strategy is
 * passed.
 */
fun ImageView.loadFromUrl(url: String?, cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE) {
    Glide.with(this).load(url).diskCacheStrategy(cacheStrategy).into(this)
}

fun ImageView.loadRoundedCornerFromUrl(url: String?, roundCornerValue: Int, cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE) {
    Glide.with(this)
        .load(url)
        .transform(RoundedCorners(roundCornerValue))
        .diskCacheStrategy(cacheStrategy)
        .into(this);
}

fun loadFromUrl(imageView: ImageView, imageUrl: String?) = imageView.loadFromUrl(imageUrl)

/**
 * The extension above compiles to the same JVM signature (ImageView, String, int,
 * DiskCacheStrategy), so this distinct JVM name is needed to avoid a clash.
 */
@JvmName("loadRoundedCornerFromUrlOf")
fun loadRoundedCornerFromUrl(imageView: ImageView, imageUrl: String?, cornerRadius: Int, diskCacheStrategy: DiskCacheStrategy) =
    imageView.loadRoundedCornerFromUrl(imageUrl, cornerRadius, diskCacheStrategy)

/**
 * Treats the receiver as dp and scales it by display density; toInt truncates, so 1.3dp at density
 * 1.5 gives 1.95 and returns 1.
 */
fun Float.toPixel(mContext: Context): Int {
    val px: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        mContext.resources.displayMetrics
    );
    return px.toInt()
}


fun LineChart.applyStyle() {
    description.isEnabled = false
    setDrawGridBackground(false)
    setDrawBorders(false)
    setDrawMarkers(true)
    isPinchZoom = false
    isDoubleTapToZoomEnabled = false
    isClickable = true

    // The marker can only show because setDrawMarkers(true) is set above.
    marker = CustomMarkerView(context, R.layout.chart_marker_view)

    legend.isEnabled = false

    xAxis.run {
        position = XAxis.XAxisPosition.BOTTOM
        setDrawGridLines(false)
        setTextColor(Color.WHITE)
        labelCount = 4
    }

    axisLeft.run {
        // Passing false lets the library choose label values instead of forcing exactly five;
        // axisMinimum 0 keeps the axis from going below zero.
        setLabelCount(5, false)
        axisMinimum = 0f
        setDrawGridLines(false)
        setTextColor(Color.WHITE)
    }

    axisRight.isEnabled = false

    animateX(750)
}

fun Context.getLollipopFixWebView(): Context {
    // Only API 21 and 22 get a new context built from an empty Configuration; every other version
    // gets the receiver back unchanged.
    if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT && Build.VERSION_CODES.LOLLIPOP_MR1 >= Build.VERSION.SDK_INT) {
        return this.createConfigurationContext(Configuration())
    }
    return this
}
