package com.sollevio.chinesealmanc.ui.calendar

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.data.model.Holiday
import com.sollevio.chinesealmanc.utils.ChineseCalendarConverter
import com.sollevio.chinesealmanc.utils.LunarCalendarUtil

import java.time.DayOfWeek
import java.time.LocalDate

/**
 * Creating this adapter throws NoSuchElementException if days holds no first day of a month,
 * because currentMonth is taken from that day. A null holidays list means no cell shows a holiday
 * label.
 */
class CalendarAdapter(
    private val days: List<LocalDate>,
    private val holidays: List<Holiday>?,
    private val onDayClick: (LocalDate) -> Unit
) : RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

    private val TAG = "CalendarAdapter"

    // The month we're currently displaying (taken from the first day of the month in the list)
    private val currentMonth = days.first { it.dayOfMonth == 1 }.monthValue
    /**
     * The selection starts on today even when today is not in days. In that case no cell is
     * highlighted until a click or setSelectedDate.
     */
    private val today = LocalDate.now()
    private var selectedDate: LocalDate = today

    class CalendarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayText: TextView = view.findViewById(R.id.calendar_day)
        val lunarDayText: TextView = view.findViewById(R.id.calendar_lunar_day)
        val dayContainer: LinearLayout = view.findViewById(R.id.day_container)
        val holidayIndicator: TextView = view.findViewById(R.id.holiday_indicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.calendar_day_item, parent, false)
        return CalendarViewHolder(view)
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val date = days[position]
        holder.dayText.text = date.dayOfMonth.toString()

        // The first holiday matching the date is used. A holiday with an empty name counts as no
        // holiday.
        val holiday = holidays?.find { it.date == date }
        val isHoliday = holiday != null && holiday.name.isNotEmpty()
        holder.holidayIndicator.visibility = if (isHoliday) View.VISIBLE else View.GONE

        // Get lunar date - if holiday exists, show only the holiday text, otherwise show lunar day only
        val lunarDate = LunarCalendarUtil.solarToLunar(date.year, date.monthValue, date.dayOfMonth)
        if (isHoliday) {
            // isHoliday is only true when holiday is non-null.
            holder.lunarDayText.text = holiday!!.name
        } else {
            holder.lunarDayText.text = ChineseCalendarConverter.getLunarDay(lunarDate.day)
        }

        // Set click listener
        holder.itemView.setOnClickListener {
            Log.d(TAG, "Date clicked: $date")
            val oldSelectedDate = selectedDate
            selectedDate = date

            // Only update the previously selected and newly selected positions
            val oldPosition = days.indexOf(oldSelectedDate)
            // The old selection may not be in days, for example today while another month is
            // shown. indexOf then returns -1 and that redraw is skipped.
            if (oldPosition >= 0) notifyItemChanged(oldPosition)
            notifyItemChanged(position)

            onDayClick(date)
        }

        // Apply styling based on date properties
        val isWeekend = date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY
        // Days outside currentMonth fill the grid from the neighbouring months.
        val isCurrentMonth = date.monthValue == currentMonth

        // Regular text color logic
        val textColor = when {
            // The grey for out-of-month days wins over the weekend red, so an out-of-month
            // Saturday is grey.
            !isCurrentMonth -> holder.itemView.context.getColor(android.R.color.darker_gray)
            isWeekend -> holder.itemView.context.getColor(android.R.color.holo_red_dark)
            else -> holder.itemView.context.getColor(android.R.color.black)
        }

        // Lunar day color - use theme colors for consistency
        val lunarTextColor = when {
            isHoliday -> holder.itemView.context.getColor(R.color.info)  // Use theme info color for holidays
            else -> holder.itemView.context.getColor(R.color.primary)    // Use theme primary color for lunar dates
        }

        // Apply colors
        holder.dayText.setTextColor(textColor)

        // Dim lunar text for days outside the current month
        if (isCurrentMonth) {
            holder.lunarDayText.alpha = 1.0f
        } else {
            holder.lunarDayText.alpha = 0.5f
        }

        // Apply lunar text color
        holder.lunarDayText.setTextColor(lunarTextColor)

        // Apply background for selected date
        if (date == selectedDate) {
            holder.dayContainer.setBackgroundResource(R.drawable.border_current_day)
        } else {
            // The background is cleared explicitly because a recycled holder may still carry the
            // selection border.
            holder.dayContainer.background = null
        }
    }

    override fun getItemCount() = days.size

    /**
     * The new date is stored even if it is not in days. Only cells that are present get redrawn.
     */
    fun setSelectedDate(date: LocalDate) {
        val oldSelectedDate = selectedDate
        selectedDate = date

        // Only update the previously selected and newly selected positions
        val oldPosition = days.indexOf(oldSelectedDate)
        if (oldPosition >= 0) notifyItemChanged(oldPosition)

        val newPosition = days.indexOf(selectedDate)
        if (newPosition >= 0) notifyItemChanged(newPosition)
    }
}
