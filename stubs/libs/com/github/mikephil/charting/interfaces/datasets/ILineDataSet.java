/*
 * Stand-in for MPAndroidChart's ILineDataSet (the library is not served here): what LineChart reads
 * from a line's data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();
}
