/*
 * Stand-in for MPAndroidChart's LineChart (the library is not served here): a View that draws its
 * LineData's lines, points and values, its axes with their labels and grid lines, and the marker
 * of the entry last touched. Zoom, drag and animations are not drawn: their calls keep the setting
 * or redraw at once.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Axis ranges come from the entries' extremes, and the only override is the left axis minimum,
 * which is applied to both y axes. Everything is drawn in one onDraw pass. Null or entry-less data
 * draws nothing, and the description and legend are never drawn, whereas the library shows its
 * no-data text, its description and its legend by default.
 */
public class LineChart extends View {
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private LineData data;
    private IMarker marker;
    private Entry highlighted;
    /**
     * drawMarkers starts false, unlike the library's true, so no marker shows until
     * setDrawMarkers(true) is called.
     */
    private boolean drawGridBackground, drawBorders, drawMarkers, pinchZoom;
    private boolean doubleTapToZoomEnabled = true, dragEnabled = true, scaleEnabled = true;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ComponentBase getDescription() { return description; }
    public ComponentBase getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; highlighted = null; invalidate(); }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }
    public boolean isPinchZoom() { return pinchZoom; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void animateX(int durationMillis) { invalidate(); }
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    private float px(float x) { return content.left + (x - xMin) / (xMax - xMin) * content.width(); }
    private float py(float y) { return content.bottom - (y - yMin) / (yMax - yMin) * content.height(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) return;
        float dp = getResources().getDisplayMetrics().density;
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // The y range ends exactly at the data's extremes, whereas by default the library leaves
        // 10% of the range free above and below.
        if (axisLeft.isAxisMinimumSet()) yMin = axisLeft.getAxisMinimum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;

        paint.setTextSize(10 * dp);
        float textHeight = paint.getFontSpacing();
        float yLabelWidth = paint.measureText(axisLeft.getValueFormatter().getFormattedValue(yMax)) + 4 * dp;
        float xLabelHalf = paint.measureText(xAxis.getValueFormatter().getFormattedValue(xMax)) / 2 + 2 * dp;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabels = xAxis.isEnabled() ? textHeight + 2 * dp : 0;
        content.set(getPaddingLeft() + Math.max(axisLeft.isEnabled() ? yLabelWidth : 0, xLabelHalf),
                getPaddingTop() + textHeight / 2 + (xBottom ? 0 : xLabels),
                getWidth() - getPaddingRight() - Math.max(axisRight.isEnabled() ? yLabelWidth : 0, xLabelHalf),
                getHeight() - getPaddingBottom() - textHeight / 2 - (xBottom ? xLabels : 0));

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(dp);
        drawYAxis(canvas, axisLeft, content.left, -2 * dp, Paint.Align.RIGHT, textHeight);
        drawYAxis(canvas, axisRight, content.right, 2 * dp, Paint.Align.LEFT, textHeight);
        if (xAxis.isEnabled()) {
            float lineY = xBottom ? content.bottom : content.top;
            float textY = xBottom ? content.bottom + textHeight : content.top - textHeight / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            // X labels fall at even steps from xMin to xMax, not at the rounded steps the library
            // picks.
            int count = Math.max(2, xAxis.getLabelCount());
            for (int i = 0; i < count; i++) {
                float x = px(xMin + (xMax - xMin) * i / (count - 1));
                drawGridLine(canvas, xAxis, x, content.top, x, content.bottom);
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(xMin + (xMax - xMin) * i / (count - 1)), x, textY, paint);
            }
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }

        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntries().isEmpty()) continue;
            path.reset();
            for (Entry e : set.getEntries()) {
                if (path.isEmpty()) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : set.getEntries()) {
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * dp, paint);
                if (set.isDrawValuesEnabled()) {
                    // Values are formatted with the left axis formatter, whereas the library uses
                    // the data set's own formatter.
                    canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()), px(e.getX()),
                            py(e.getY()) - set.getCircleRadius() * dp - 2 * dp, paint);
                }
            }
        }
        if (drawMarkers && marker != null && highlighted != null) {
            marker.refreshContent(highlighted);
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, float textOffset, Paint.Align align, float textHeight) {
        if (!axis.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(align);
        int count = Math.max(2, axis.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            drawGridLine(canvas, axis, content.left, py(value), content.right, py(value));
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), lineX + textOffset, py(value) + textHeight / 3, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.isDrawGridLinesEnabled()) return;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    // A touch highlights the entry nearest to it (in x) among the data sets that allow it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data != null && content.width() > 0) {
            Entry nearest = null;
            for (ILineDataSet set : data.getDataSets()) {
                if (!set.isHighlightEnabled()) continue;
                for (Entry e : set.getEntries()) {
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                        nearest = e;
                    }
                }
            }
            highlighted = nearest;
            invalidate();
        }
        // Unless the view is clickable, View.onTouchEvent returns false on the down event, so only
        // that first touch sets the highlight. The library highlights on a tap instead.
        return super.onTouchEvent(event);
    }
}
