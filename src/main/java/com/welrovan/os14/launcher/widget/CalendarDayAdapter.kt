/*
 * Renders the days held by a ComposeWidgetView as a grid of square text cells. It reads cell size,
 * text size, typeface, colour and the current day straight from that view on every bind.
 * onCreateViewHolder inflates a bare TextView wrapped in CalendarHolder, and onBindViewHolder
 * styles that view and marks the cell whose text equals the day of month.
 */
package com.welrovan.os14.launcher.widget

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.os14.launcher.databinding.CustomWidgetTextViewChildBinding

class CalendarDayAdapter(
    val composeWidgetView: ComposeWidgetView,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return composeWidgetView.calendarDayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CalendarHolder.
        val weatherDayHolder = (holder as ComposeWidgetView.CalendarHolder)
        // The child is inflated without a parent, so it gets its layout params here; both sides
        // are then set to calendarItemSize to make a square cell.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.width = composeWidgetView.calendarItemSize
        params.height = composeWidgetView.calendarItemSize
        weatherDayHolder.view.layoutParams = params

        weatherDayHolder.view.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            composeWidgetView.calendarItemTextSize
        )
        weatherDayHolder.view.text = composeWidgetView.calendarDayList[position]
        // Typeface and colour are applied only when set, so when they are null a recycled cell
        // keeps whatever it had before.
        if (composeWidgetView.calendarDayTypeface != null) {
            weatherDayHolder.view.typeface = composeWidgetView.calendarDayTypeface
        }
        if (composeWidgetView.calendarDayTextColor != null) {
            weatherDayHolder.view.setTextColor(composeWidgetView.calendarDayTextColor!!)
        }
        // The day of month is turned into a string to compare with the list entry, e.g. 7 becomes
        // "7" and matches the entry "7". The else branch clears selection and background, which a
        // recycled cell would otherwise carry over from an earlier position.
        if (TextUtils.equals("" + composeWidgetView.calendarDayOfMonth, composeWidgetView.calendarDayList[position])) {
            weatherDayHolder.view.isSelected = true
            weatherDayHolder.view.background = composeWidgetView.calendarDayBgDrawable
        } else {
            weatherDayHolder.view.isSelected = false
            weatherDayHolder.view.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ComposeWidgetView.CalendarHolder(
            (CustomWidgetTextViewChildBinding.inflate(
                LayoutInflater.from(
                    context
                )
            ).root) as TextView
        )
    }
}
