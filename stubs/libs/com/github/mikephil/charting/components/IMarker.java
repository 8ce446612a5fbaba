/*
 * Stand-in for MPAndroidChart's IMarker (the library is not served here): what LineChart draws at the
 * entry last touched.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;

public interface IMarker {
    void refreshContent(Entry e);

    void draw(Canvas canvas, float posX, float posY);
}
