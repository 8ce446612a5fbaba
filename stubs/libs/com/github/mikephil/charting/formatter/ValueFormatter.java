/*
 * Stand-in for MPAndroidChart's ValueFormatter (the library is not served here): turns an axis or
 * entry value into its label; by default a number with at most one decimal.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.#");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
