/*
 * Stand-in for MPAndroidChart's XAxis (the library is not served here): an axis that LineChart draws
 * along the top or the bottom of its content.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition position) { this.position = position; }
}
