/*
 * Draws a horizontal list of line charts, one per row, where row i plots entries[i] as a single
 * line and shows titles[i] above it. Each bind restyles the chart, turns off zoom, drag, scaling
 * and the right axis, then replaces its data with a fresh LineData. The row also shows the last
 * point's y value as a total. entries and titles are read at the same index, but only entries sets
 * the item count, so titles needs at least as many elements. One shared formatter labels every
 * chart's x axis.
 */
package com.garlazo.ins.unfollowers.report.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.utils.applyStyle
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import java.text.SimpleDateFormat
import java.util.Date

class StatisticsChartAdapter(
    private val context: Context,
    private val entries: List<ArrayList<Entry>>,
    private val titles: List<String>
) : RecyclerView.Adapter<StatisticsChartAdapter.ChartViewHolder>() {

    /**
     * Views are looked up once, when the holder is created, so each bind reuses them.
     */
    inner class ChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var chart: LineChart = itemView.findViewById(R.id.chart)
        var title: TextView = itemView.findViewById(R.id.txt_title)
        var totalCount: TextView = itemView.findViewById(R.id.txt_total_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_statistics, parent, false)
        return ChartViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        // Settings are reapplied on every bind because a recycled chart keeps whatever state it
        // had; the chart animates for 100 ms on both axes each time.
        holder.chart.applyStyle()
        holder.chart.setPinchZoom(false)
        holder.chart.setDragEnabled(false)
        holder.chart.setScaleEnabled(false)
        holder.chart.axisRight.isEnabled = false
        holder.chart.animateXY(100, 100)
        val dataSet = LineDataSet(entries[position], "")
        dataSet.lineWidth = 2.5f
        dataSet.circleRadius = 4.5f
        dataSet.setDrawValues(false)
        dataSet.isHighlightEnabled = true
        val dataSets: ArrayList<LineDataSet> = ArrayList()
        dataSets.add(dataSet)
        val xAxis = holder.chart.xAxis
        // formatter is declared below, but property initializers run at construction, before any
        // bind, so it is already set here.
        xAxis.valueFormatter = formatter
        val data = LineData(dataSets as List<ILineDataSet>?)
        holder.chart.data = data
        holder.chart.invalidate()
        holder.title.text = titles[position]
        // With no entries the total text is cleared, so a recycled row does not keep its earlier
        // value.
        if (entries[position].isNotEmpty()){
            // The y value is truncated toward zero, so a last y of 41.8 shows "41".
            holder.totalCount.text = entries[position].last().y.toInt().toString()
        } else {
            holder.totalCount.text = ""
        }
    }

    override fun getItemCount(): Int = entries.size

    // Formats x values (epoch millis) as day and month
    val formatter: ValueFormatter = object : ValueFormatter() {
        // Uses the device's default locale and time zone, so 5 March shows as "05.Mar" in an
        // English locale.
        var sdf: SimpleDateFormat = SimpleDateFormat("dd.MMM")
        override fun getFormattedValue(value: Float): String {
            return sdf.format(Date(value.toLong()))
        }
    }

}
