/*
 * Shows a Sunday-to-Saturday month grid around a chosen date, with details for the selected day
 * below it: solar and lunar date, ganzhi, lucky and unlucky activity chips, and a horoscope
 * fortune for a chosen sign. selectedDate and selectedAstroId are the shared state that every load
 * reads. updateCalendar asks the view model for the grid's holidays and rebuilds the adapter when
 * they arrive. updateSelectedDateInfo asks for the day's calendar and fortune, and the observers
 * from setupObservers put those results into the views. The toolbar title opens a date picker, and
 * a popup changes the sign.
 */
package com.sollevio.chinesealmanc.ui.calendar

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.data.model.AstroFortune
import com.sollevio.chinesealmanc.data.model.DailyCalendar
import com.sollevio.chinesealmanc.databinding.FragmentCalendarBinding
import com.sollevio.chinesealmanc.utils.AdDisplayUtil
import com.sollevio.chinesealmanc.utils.AdStateManager
import com.sollevio.chinesealmanc.utils.AstroUtil
import com.sollevio.chinesealmanc.utils.ChineseCalendarConverter
import com.sollevio.chinesealmanc.utils.ChipUtil
import com.sollevio.chinesealmanc.utils.LunarCalendarUtil
import com.sollevio.chinesealmanc.utils.RatingUtil
import com.sollevio.chinesealmanc.utils.resetToolbar
import com.sollevio.chinesealmanc.utils.setCenteredToolbarView

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class CalendarFragment : Fragment() {
    private var _binding: FragmentCalendarBinding? = null
    /**
     * Throws if used before onCreateView inflates the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private lateinit var calendarViewModel: CalendarViewModel
    private val monthYearFormatter = DateTimeFormatter.ofPattern("yyyy年MM月")
    /**
     * Non-null once a banner has been set up for the current view; onDestroyView resets it so the
     * next view builds its own.
     */
    var bannerContainer: FrameLayout? = null

    /**
     * Starts as today and survives view recreation, since only the view-bound fields are cleared
     * in onDestroyView.
     */
    var selectedDate = LocalDate.now()
    /**
     * Set from selectedDate each time a view is created, then changed only by the sign popup.
     */
    private var selectedAstroId = 0
    /**
     * Kept so onDestroyView can dismiss a popup that is still open.
     */
    private var astroPopup: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCalendarBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so loaded data outlives a view recreation.
        calendarViewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)

        selectedAstroId = AstroUtil.getAstroIdForDate(selectedDate)

        // The loads requested here may finish before setupObservers registers its observers;
        // LiveData still hands the latest value to a newly active observer, so nothing is lost.
        setupCalendar()
        updateActionBarTitle()
        setupObservers()

        binding.btnChangeAstro.setOnClickListener {
            showAstroSelectionPopup()
        }

        binding.btnViewMore.setOnClickListener {
            val bundle = Bundle().apply {
                // Passed as ISO text from LocalDate.toString, for example "2024-03-05".
                putInt("astroId", selectedAstroId)
                putString("date", selectedDate.toString())
            }
            findNavController().navigate(
                R.id.navigation_astro_fortune_detail,
                bundle,
            )
        }

        AdStateManager.isAdEnabled.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) {
                // Each true emission of isAdEnabled adds another observer here; the null check
                // below means that once setupBannerAd returns a container, later emissions set up
                // no second banner.
                AdDisplayUtil.adInitializationState.observe(viewLifecycleOwner) { isInitialized ->
                    if (isInitialized) {
                        if (bannerContainer == null) {
                            bannerContainer = AdDisplayUtil.setupBannerAd(
                                this,
                                binding.root,
                                R.id.calendar_fragment_daily_container,
                            )
                        }
                    }
                }
            }
        }

        return binding.root
    }

    private fun updateUIWithCalendarData(calendar: DailyCalendar) {
        binding.selectedDateGanzhi.text =
            "${calendar.yearGanzhi}年 ${calendar.monthGanzhi}月 ${calendar.dayGanzhi}日"

        ChipUtil.updateLuckyActivitiesChips(requireContext(), binding.selectedDateLuckyActivitiesChipGroup, calendar.yi)
        ChipUtil.updateUnluckyActivitiesChips(requireContext(), binding.selectedDateUnluckyActivitiesChipGroup, calendar.ji)
    }

    private fun setupCalendar() {
        // Seven columns match the week rows that getDaysInMonth builds.
        binding.calendarGrid.layoutManager = GridLayoutManager(context, 7)
        updateCalendar()
    }

    fun updateActionBarTitle() {
        val titleView =
            TextView(context).apply {
                text = selectedDate.format(monthYearFormatter)
                textSize = 20f // 设置合适的文字大小
                setTextColor(
                    resources.getColor(
                        android.R.color.white,
                        null,
                    ),
                ) // 设置文字颜色为白色
                textAlignment = View.TEXT_ALIGNMENT_CENTER

                setOnClickListener {
                    showDatePickerDialog()
                }

                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_dropdown_arrow,
                    0,
                )
                compoundDrawablePadding =
                    resources.getDimensionPixelSize(
                        R.dimen.small_padding,
                    )
            }

        // 设置自定义视图为 Toolbar 的标题
        (activity as? AppCompatActivity)?.setCenteredToolbarView(titleView)
    }

    /**
     * Grid days are computed once per call and captured by the holiday observer, so the grid only
     * changes month when this is called with a date in another month.
     */
    fun updateCalendar(date: LocalDate = selectedDate) {
        val daysInMonth = getDaysInMonth(date)
        // The range covers the padding days of the neighbouring months as well, because those
        // cells are shown too.
        calendarViewModel.loadHolidays(daysInMonth.first(), daysInMonth.last()) // 加载整个月的节假日数据

        // Only the observer for the month now shown stays.
        calendarViewModel.holidays.removeObservers(viewLifecycleOwner)
        // Every holiday emission builds a fresh adapter, which drops the previous adapter's
        // selection, so the selection is applied again right after.
        calendarViewModel.holidays.observe(viewLifecycleOwner) { holidaysData ->
            Log.d("CalendarFragment", "Holidays data received: $holidaysData")

            val adapter =
                CalendarAdapter(daysInMonth, holidaysData) { clickedDate ->
                    if (clickedDate.month != selectedDate.month) {
                        selectedDate = clickedDate
                        updateCalendar(clickedDate)
                        updateActionBarTitle() // 更新标题
                    } else {
                        selectedDate = clickedDate
                        (binding.calendarGrid.adapter as CalendarAdapter).setSelectedDate(selectedDate)
                        updateSelectedDateInfo(selectedDate)
                    }
                }
            binding.calendarGrid.adapter = adapter
            adapter.setSelectedDate(selectedDate)
        }

        // Runs straight away rather than waiting for holidays, so the details refresh even before
        // the grid does.
        updateSelectedDateInfo(selectedDate)
    }

    /**
     * Pads to whole weeks, so the size is always a multiple of 7: March 2024 starts on a Friday
     * and ends on a Sunday, giving Feb 25 to Apr 6, which is 42 days.
     */
    private fun getDaysInMonth(date: LocalDate): List<LocalDate> {
        val yearMonth = YearMonth.from(date)
        val firstDayOfMonth = date.withDayOfMonth(1)
        val lastDayOfMonth = date.withDayOfMonth(yearMonth.lengthOfMonth())

        // 向前填充到周日
        var startDate = firstDayOfMonth
        // A month that starts on a Sunday gets no leading padding.
        while (startDate.dayOfWeek != DayOfWeek.SUNDAY) {
            startDate = startDate.minusDays(1)
        }

        // 向后填充到周六
        var endDate = lastDayOfMonth
        while (endDate.dayOfWeek != DayOfWeek.SATURDAY) {
            endDate = endDate.plusDays(1)
        }

        // 生成最终的日期列表
        val daysList = mutableListOf<LocalDate>()
        var currentDate = startDate
        while (!currentDate.isAfter(endDate)) {
            daysList.add(currentDate)
            currentDate = currentDate.plusDays(1)
        }

        return daysList
    }

    /**
     * Solar and lunar text are set right away; the ganzhi, chips and fortune arrive later through
     * the observers in setupObservers.
     */
    fun updateSelectedDateInfo(date: LocalDate) {
        calendarViewModel.loadCalendarForDate(date)
        // Uses the sign currently chosen, not the sign that belongs to this date.
        calendarViewModel.loadAstroFortune(selectedAstroId, date)

        val year = date.year
        val month = date.monthValue
        val day = date.dayOfMonth

        // 显示阳历
        val solarDateText = "${year}年${month}月${day}日"
        binding.selectedDateSolar.text = solarDateText

        // 显示农历
        val lunarCalendar = LunarCalendarUtil.solarToLunar(year, month, day)
        val lunarMonth = ChineseCalendarConverter.getLunarMonth(lunarCalendar.month)
        val lunarDay = ChineseCalendarConverter.getLunarDay(lunarCalendar.day)
        // The leap marker goes in front of the month name only when the lunar month is a leap
        // month.
        val leapPrefix = if (lunarCalendar.isLeapMonth) "闰" else ""
        val lunarDateText = "农历" + leapPrefix + lunarMonth + "月" + lunarDay

        binding.selectedDateLunar.text = lunarDateText
    }

    private fun setupObservers() {
        calendarViewModel.calendar.observe(viewLifecycleOwner) { calendar ->
            Log.d("CalendarFragment", "Calendar data received: $calendar")
            updateUIWithCalendarData(calendar)
        }

        calendarViewModel.astroFortune.observe(viewLifecycleOwner) { fortune ->
            Log.d("CalendarFragment", "Astro fortune data received: $fortune")
            updateUIWithAstroFortuneData(fortune)
        }

        // An error already shown to an earlier view is not shown again.
        val shownError = calendarViewModel.error.value
        // The check is by reference against the value held when the observer was added, so the
        // value replayed on observe is skipped, while a new message with the same text is still
        // shown.
        calendarViewModel.error.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage !== shownError) Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Expects fortune.today to be present; ratings become star strings, and the number and colour
     * are shown as given.
     */
    private fun updateUIWithAstroFortuneData(fortune: AstroFortune) {
        binding.selectedDateStar.text =
            getString(
                R.string.astro_fortune_title,
                AstroUtil.getAstroNameById(fortune.astroId),
            )

        binding.selectedDateStarOverall.text = RatingUtil.convertRatingToStars(fortune.today.star)
        binding.selectedDateStarLove.text = RatingUtil.convertRatingToStars(fortune.today.love)
        binding.selectedDateStarCareer.text = RatingUtil.convertRatingToStars(fortune.today.career)
        binding.selectedDateStarWealth.text = RatingUtil.convertRatingToStars(fortune.today.money)

        binding.selectedDateStarLuckyNumber.text = fortune.today.number
        binding.selectedDateStarLuckyColor.text = fortune.today.color

        // The date shown comes from selectedDate, not from the fortune itself.
        binding.selectedDateStarDate.text =
            getString(
                R.string.date_format,
                selectedDate.year.toString(),
                selectedDate.monthValue.toString(),
                selectedDate.dayOfMonth.toString(),
            )
        binding.selectedDateStarPresummary.text = fortune.today.presummary
    }

    private fun showAstroSelectionPopup() {
        val popupView =
            layoutInflater.inflate(
                R.layout.popup_astro_selection,
                null,
            )
        // Focusable, so it takes touches and back presses until dismissed; outside touches also
        // dismiss it.
        val popupWindow =
            PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true,
            )

        popupWindow.animationStyle = R.style.PopupAnimation
        popupWindow.elevation = resources.getDimension(R.dimen.card_elevation)
        popupWindow.isOutsideTouchable = true

        val recyclerView: RecyclerView = popupView.findViewById(R.id.recycler_astro_signs)
        // Choosing a sign stores it, reloads the fortune for the current date, and closes the
        // popup; the astroFortune observer then updates the card.
        recyclerView.adapter =
            AstroSignAdapter(requireContext(), selectedAstroId) { newAstroId ->
                selectedAstroId = newAstroId
                calendarViewModel.loadAstroFortune(newAstroId, selectedDate)
                popupWindow.dismiss()
            }
        val spanCount = 3
        val spacing = resources.getDimensionPixelSize(R.dimen.small_margin)
        val includeEdge = true
        // Each call inflates a new popup view, so the decoration is added only once per
        // RecyclerView.
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(spanCount, spacing, includeEdge),
        )

        // 显示 PopupWindow 并设置其位置
        popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        // Replaces the reference without dismissing any earlier popup.
        astroPopup = popupWindow
    }

    /**
     * Splits the spacing across columns so every gap is equal: with 3 columns, spacing 12 and
     * edges on, columns get left/right of 12/4, 8/8 and 4/12, so inner gaps are 4+8=12 and both
     * outer edges are 12.
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // Without edges, the same 3 columns with spacing 12 get 0/8, 4/4 and 8/0, so inner
                // gaps are 12 and the outer edges are 0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                // Every row but the first gets a top gap, so none sits above the grid.
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }

    /**
     * The callback's parameter shadows the field, so the field is set through this.
     */
    private fun showDatePickerDialog() {
        val datePickerDialog =
            CustomDatePickerDialog(requireContext(), selectedDate) { selectedDate ->
                this.selectedDate = selectedDate
                updateCalendar(selectedDate)
                updateActionBarTitle() // 更新标题
            }
        datePickerDialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any open popup so it does not outlive the view it was shown over.
        astroPopup?.dismiss()
        astroPopup = null
        // Drops the view binding and banner container so the fragment holds no views after they
        // are destroyed, and the next view sets up its banner again.
        bannerContainer = null
        _binding = null
    }

    /**
     * The custom title is removed while the fragment is paused, and onResume puts it back, so
     * other screens get the normal toolbar.
     */
    override fun onPause() {
        super.onPause()
        // 重置 ActionBar
        (activity as? AppCompatActivity)?.resetToolbar()
    }

    override fun onResume() {
        super.onResume()
        updateActionBarTitle()
    }
}
