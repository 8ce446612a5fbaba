/*
 * Stand-in for MPAndroidChart's YAxis (the library is not served here): an axis that LineChart draws
 * at the left or the right of its content. Its labels always run evenly from the minimum to the
 * maximum, as the library's forced label count does.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setLabelCount(int count, boolean force) { setLabelCount(count); }
}
