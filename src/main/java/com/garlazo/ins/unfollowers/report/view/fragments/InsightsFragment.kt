/*
 * Builds the insights screen from a list of six analytics cards and a row of four line charts
 * drawn from the stored daily stats. Once dataProcessing reports false, the charts are read from
 * userStats and the cards are told to rebind. Each userStats emission turns the stats list into
 * four entry lists, one per metric, and hands them with their titles to a new
 * StatisticsChartAdapter.
 */
package com.garlazo.ins.unfollowers.report.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garlazo.ins.unfollowers.report.R
import com.garlazo.ins.unfollowers.report.enums.MenuActionType
import com.garlazo.ins.unfollowers.report.view.activities.BaseActivity
import com.garlazo.ins.unfollowers.report.view.adapters.AnalyticsListAdapter
import com.garlazo.ins.unfollowers.report.view.adapters.StatisticsChartAdapter
import com.github.mikephil.charting.data.Entry
import com.pritador.instalib.database.models.UserStatsModel

/**
 * Stats over time in line charts, then the follower-change and top-post cards.
 */
class InsightsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When renderedView is set it is returned as is, and no adapter or observer is added
        // again.
        if (renderedView != null)
            return renderedView
        val view = inflater.inflate(R.layout.fragment_insights, container, false)

        // The cards appear in this list's order and share the fragment's viewModel, the host
        // activity and the nav controller.
        view.findViewById<RecyclerView>(R.id.recyclerview_list).adapter = AnalyticsListAdapter(
            listOf(
                MenuActionType.GAINED_FOLLOWERS,
                MenuActionType.LOST_FOLLOWERS,
                MenuActionType.BLOCKED_FOLLOWERS,
                MenuActionType.INACTIVE_FOLLOWERS,
                MenuActionType.MEDIA_MOST_LIKE,
                MenuActionType.MEDIA_MOST_COMMENT
            ), viewModel, requireActivity(), findNavController()
        ) {}
        // The charts and cards are read when no refresh runs, and again each time one ends.
        BaseActivity.dataProcessing.observe(this) {
            // Only an explicit false passes here; a null or true emission does nothing.
            if (it == false) {
                showCharts(view)
                // notifyDataSetChanged rebinds every card, so their views are bound again after
                // the refresh.
                view.findViewById<RecyclerView>(R.id.recyclerview_list).adapter?.notifyDataSetChanged()
            }
        }
        return view
    }

    private fun showCharts(view: View) {
        // For two stored days with followers 100 then 104 and gainedFollowers null, the followers
        // chart gets points at y 100 and 104 and the gained chart two points at y 0; a null stats
        // list gives four empty charts.
        viewModel.userStats.observe(this) { stats ->
            val charts = listOf<Pair<Int, (UserStatsModel) -> Long?>>(
                R.string.label_followers to { it.followers },
                R.string.label_followings to { it.followings },
                R.string.title_earned_followers to { it.gainedFollowers },
                R.string.title_lost_followers to { it.lostFollowers }
            )
            // x is the day's time in ms, which StatisticsChartAdapter's formatter shows as a date.
            val entries = charts.map { (_, value) ->
                ArrayList(stats.orEmpty().map { Entry(it.logDate.time.toFloat(), (value(it) ?: 0L).toFloat()) })
            }
            // A new adapter replaces the old one on each emission; the titles are mapped from
            // charts in the same order as entries, so position i of both lists describes one
            // metric.
            view.findViewById<RecyclerView>(R.id.recyclerview_charts).adapter =
                StatisticsChartAdapter(requireContext(), entries, charts.map { getString(it.first) })
        }
    }
}
