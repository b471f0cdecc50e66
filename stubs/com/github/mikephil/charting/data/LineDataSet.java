/* Stand-in for MPAndroidChart (not served by any registry): keeps the data it is given and draws nothing. */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> yVals;
    private final String label;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
    }

    public void setCircleColor(int circleColor) {
    }

    public void setFillColor(int fillColor) {
    }

    public void setValueTextColor(int valueTextColor) {
    }
}
