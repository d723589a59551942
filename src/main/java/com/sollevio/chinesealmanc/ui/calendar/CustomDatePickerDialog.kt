/*
 * Shows a full-width dialog with no title bar, holding year, month and day pickers, keeps a
 * summary label in step with them, and passes the chosen date to a callback. The constructor sets
 * everything up in a fixed order: content view, view lookup, initial values, then listeners. A
 * year or month change first resizes the day picker to that month's length and then refreshes the
 * label, so the label shows the clamped day. Confirm builds a LocalDate from the three picker
 * values, passes it to onDateSelected and dismisses the dialog. Cancel dismisses without calling
 * back.
 */
package com.sollevio.chinesealmanc.ui.calendar

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import android.widget.TextView
import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.utils.ChineseCalendarConverter
import com.sollevio.chinesealmanc.utils.LunarCalendarUtil
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

class CustomDatePickerDialog(
    context: Context,
    initialDate: LocalDate,
    private val onDateSelected: (LocalDate) -> Unit
) {
    private val dialog = Dialog(context)
    private lateinit var btnReturnToday: TextView
    private lateinit var textCurrentDate: TextView
    private lateinit var yearPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private lateinit var dayPicker: NumberPicker
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView
    
    /**
     * Read only while the initial picker values are set. Confirm reads the pickers, not this
     * field.
     */
    private var selectedDate = initialDate
    
    /**
     * Order matters. findViewById needs the content view that setupDialog sets, and the later
     * steps use the lateinit views, which throw if read before initializeViews assigns them.
     */
    init {
        setupDialog()
        initializeViews()
        setupInitialValues()
        setupListeners()
    }
    
    fun show() {
        dialog.show()
    }
    
    private fun setupDialog() {
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_custom_date_picker)
        
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    
    private fun initializeViews() {
        btnReturnToday = dialog.findViewById(R.id.btn_return_today)
        textCurrentDate = dialog.findViewById(R.id.text_current_date)
        yearPicker = dialog.findViewById(R.id.year_picker)
        monthPicker = dialog.findViewById(R.id.month_picker)
        dayPicker = dialog.findViewById(R.id.day_picker)
        btnCancel = dialog.findViewById(R.id.btn_cancel)
        btnConfirm = dialog.findViewById(R.id.btn_confirm)
    }
    
    private fun setupInitialValues() {
        // Year picker: 1900 to 2100
        yearPicker.apply {
            minValue = 1900
            maxValue = 2100
            // NumberPicker clamps its value to its range, so a starting year outside 1900 to 2100
            // shows as the nearest bound.
            value = selectedDate.year
        }
        
        // Month picker
        monthPicker.apply {
            minValue = 1
            maxValue = 12
            value = selectedDate.monthValue
        }
        
        // Day picker
        updateDayPicker(yearPicker.value, monthPicker.value)
        // Set after updateDayPicker so the maximum already allows this day. For 31 January, the
        // maximum must be 31 before the value 31 can stick.
        dayPicker.value = selectedDate.dayOfMonth
        
        // Update current date text
        updateCurrentDateText(yearPicker.value, monthPicker.value, dayPicker.value)
    }
    
    private fun setupListeners() {
        // Year change listener
        yearPicker.setOnValueChangedListener { _, _, newVal ->
            updateDayPicker(newVal, monthPicker.value)
            // By now updateDayPicker has clamped dayPicker.value. For example, 29 Feb 2024 becomes
            // 28 when the year changes to 2023.
            updateCurrentDateText(newVal, monthPicker.value, dayPicker.value)
        }
        
        // Month change listener
        monthPicker.setOnValueChangedListener { _, _, newVal ->
            updateDayPicker(yearPicker.value, newVal)
            updateCurrentDateText(yearPicker.value, newVal, dayPicker.value)
        }
        
        // Day change listener
        dayPicker.setOnValueChangedListener { _, _, newVal ->
            updateCurrentDateText(yearPicker.value, monthPicker.value, newVal)
        }
        
        // Button listeners
        setupButtonListeners()
    }
    
    private fun setupButtonListeners() {
        // Return to today
        btnReturnToday.setOnClickListener {
            val today = LocalDate.now()
            yearPicker.value = today.year
            monthPicker.value = today.monthValue
            // Resize before setting the day, so that today's day of month fits within the new
            // maximum.
            updateDayPicker(today.year, today.monthValue)
            dayPicker.value = today.dayOfMonth
            // Setting picker values in code does not fire their value-changed listeners, so the
            // label is refreshed here directly.
            updateCurrentDateText(today.year, today.monthValue, today.dayOfMonth)
        }
        
        // Cancel
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        
        // Confirm
        btnConfirm.setOnClickListener {
            try {
                // LocalDate.of throws DateTimeException for an impossible date, and the catch then
                // reports today instead.
                val selected = LocalDate.of(
                    yearPicker.value,
                    monthPicker.value,
                    dayPicker.value
                )
                onDateSelected(selected)
                dialog.dismiss()
            } catch (e: Exception) {
                Log.e("CustomDatePickerDialog", "Error creating date", e)
                // Fallback to today if date creation fails
                val today = LocalDate.now()
                onDateSelected(today)
                dialog.dismiss()
            }
        }
    }
    
    private fun updateDayPicker(year: Int, month: Int) {
        // The pickers keep the month within 1 to 12, which YearMonth.of requires. lengthOfMonth
        // accounts for leap years: 2024-02 gives 29 and 2100-02 gives 28.
        val yearMonth = YearMonth.of(year, month)
        val maxDay = yearMonth.lengthOfMonth()
        
        dayPicker.apply {
            minValue = 1
            maxValue = maxDay
            // Adjust current selection if it's beyond the new max
            if (value > maxDay) {
                value = maxDay
            }
        }
    }
    
    private fun updateCurrentDateText(year: Int, month: Int, day: Int) {
        try {
            val date = LocalDate.of(year, month, day)
            // The week number follows the week rules of the device locale, while the weekday name
            // is always formatted for Locale.CHINA.
            val weekOfYear = date.get(WeekFields.of(Locale.getDefault()).weekOfYear())
            val dayOfWeek = date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA)
            
            // Get lunar date using the conversion utility
            val lunarDate = LunarCalendarUtil.solarToLunar(year, month, day)
            val lunarMonth = ChineseCalendarConverter.getLunarMonth(lunarDate.month)
            val lunarDay = ChineseCalendarConverter.getLunarDay(lunarDate.day)
            // The converted lunar month and day are turned into display text, and the leap-month
            // flag adds a prefix.
            val leapPrefix = if (lunarDate.isLeapMonth) "\u95f0" else ""
            
            // Format and set the text
            textCurrentDate.text = "${year}\u5e74${month}\u6708${day}\u65e5 \u7b2c[${weekOfYear}\u5468]$dayOfWeek\n" +
                    "\u519c\u5386$leapPrefix$lunarMonth\u6708$lunarDay"
        } catch (e: Exception) {
            // Fallback text without lunar date to avoid crashes
            textCurrentDate.text = "${year}\u5e74${month}\u6708${day}\u65e5"
        }
    }
}
