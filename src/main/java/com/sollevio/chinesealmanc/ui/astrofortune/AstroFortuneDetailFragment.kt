/*
 * Shows one sign's fortune for one date across five tabs, taking the sign id and an ISO date from
 * the fragment arguments in onCreate. onCreateView builds the tabs, observes the view model's
 * fortune and error, and starts the load. Each fortune that arrives is cached in a field, and
 * showSelectedPeriod redraws from that cache, so switching tabs needs no new load. The first two
 * tabs show star ratings from a DailyFortune and the last three show text from a PeriodFortune.
 * The toolbar title is set in onResume and reset in onPause, and tapping it opens a popup that
 * reloads for another sign.
 */
package com.sollevio.chinesealmanc.ui.astrofortune

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.data.model.AstroFortune
import com.sollevio.chinesealmanc.data.model.DailyFortune
import com.sollevio.chinesealmanc.data.model.PeriodFortune
import com.sollevio.chinesealmanc.databinding.FragmentAstroFortuneDetailBinding
import com.sollevio.chinesealmanc.databinding.ToolbarAstroTitleBinding
import com.sollevio.chinesealmanc.ui.calendar.AstroSignAdapter
import com.sollevio.chinesealmanc.ui.calendar.CalendarViewModel
import com.sollevio.chinesealmanc.utils.AstroUtil
import com.sollevio.chinesealmanc.utils.RatingUtil
import com.sollevio.chinesealmanc.utils.resetToolbar
import com.sollevio.chinesealmanc.utils.setCenteredToolbarView

import java.time.LocalDate

/**
 * 星座运势详情：今日、明日、本周、本月、今年各一个标签页
 */
class AstroFortuneDetailFragment : Fragment() {
    private var _binding: FragmentAstroFortuneDetailBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    private lateinit var calendarViewModel: CalendarViewModel
    /**
     * Starts from the argument but is overwritten when a sign is picked in the popup, so the
     * toolbar title and later loads follow the new sign.
     */
    private var astroId = 0
    private lateinit var date: LocalDate
    /**
     * Last fortune delivered by the observer; it is null until the first load arrives, and
     * showSelectedPeriod does nothing while it is null.
     */
    private var fortune: AstroFortune? = null
    /**
     * Kept so onDestroyView can dismiss a popup that is still open when the view goes away.
     */
    private var astroPopup: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        astroId = requireArguments().getInt("astroId")
        // requireArguments throws when the fragment has no arguments, and the date must be ISO
        // yyyy-MM-dd text or parse throws.
        date = LocalDate.parse(requireArguments().getString("date"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAstroFortuneDetailBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // re-creation, and the error value read below can be left over from an earlier view.
        calendarViewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)

        // Tab order fixes the positions that showSelectedPeriod maps: 0 today, 1 tomorrow, 2 week,
        // 3 month, 4 year.
        listOf("今日", "明日", "本周", "本月", "今年").forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }
        // The listener is added after the tabs, so selecting the first tab while adding them sends
        // no callback; the observer draws that tab once data arrives.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showSelectedPeriod()
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        calendarViewModel.astroFortune.observe(viewLifecycleOwner) { fortune ->
            this.fortune = fortune
            // Shows the requested date from the argument, not a date taken from the fortune.
            binding.fortuneDate.text = getString(
                R.string.date_format,
                date.year.toString(),
                date.monthValue.toString(),
                date.dayOfMonth.toString(),
            )
            binding.fortuneDateRange.text = AstroUtil.getAstroDateRange(fortune.astroId)
            // Lucky color and number always come from today's fortune, whichever tab is selected.
            binding.fortuneLuckyColor.text = "${getString(R.string.lucky_color)}：${fortune.today.color}"
            binding.fortuneLuckyNumber.text = "幸运数字：${fortune.today.number}"
            // Redraws the selected tab, so a fortune that arrives after a tab switch or a sign
            // change is shown at once.
            showSelectedPeriod()
        }
        // An error already shown to an earlier view is not shown again.
        val shownError = calendarViewModel.error.value
        // LiveData replays its current value to a new observer, and the reference check skips only
        // that same object, so a new message with equal text is still shown.
        calendarViewModel.error.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage !== shownError) Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack.
        calendarViewModel.loadAstroFortune(astroId, date)

        return binding.root
    }

    private fun showSelectedPeriod() {
        // Does nothing before the first fortune arrives; the observer calls this again once it
        // does.
        val fortune = fortune ?: return
        // For example, position 3 gives index 3 - 2 = 1 in the week, month, year list, which is
        // the month.
        when (val position = binding.tabLayout.selectedTabPosition) {
            0, 1 -> showDaily(if (position == 0) fortune.today else fortune.tomorrow)
            else -> showPeriod(listOf(fortune.week, fortune.month, fortune.year)[position - 2])
        }
    }

    private fun showDaily(daily: DailyFortune) {
        val ratings = listOf(daily.star, daily.love, daily.career, daily.money, daily.health)
        // zip pairs the five rating views with the five ratings by position: overall with star,
        // then love, career, money and health.
        ratingViews().zip(ratings) { view, rating -> view.text = RatingUtil.convertRatingToStars(rating) }
        binding.fortuneOverallText.text = "${daily.presummary}\n${daily.summary}"
        showSections(daily = true, summary = true, health = true)
    }

    private fun showPeriod(period: PeriodFortune) {
        with(binding) {
            fortuneOverallText.text = period.summary
            fortuneLoveText.text = period.love
            // listOfNotNull drops null parts, so career and job both present give two lines, one
            // present gives one line, and neither gives empty text.
            fortuneCareerText.text = listOfNotNull(period.career, period.job).joinToString("\n")
            fortuneWealthText.text = period.money
            fortuneHealthText.text = period.health
            // Overall and health sections hide when their text is null; love, career and wealth
            // texts stay visible even when null or empty.
            showSections(daily = false, summary = period.summary != null, health = period.health != null)
        }
    }

    /** Ratings show on the daily tabs, texts on the others; a section without its text is hidden. */
    private fun showSections(daily: Boolean, summary: Boolean, health: Boolean) = with(binding) {
        ratingViews().forEach { it.isVisible = daily }
        listOf(fortuneLoveText, fortuneCareerText, fortuneWealthText, fortuneHealthText)
            .forEach { it.isVisible = !daily }
        // Daily tabs always pass true for summary and health, so both containers come back after a
        // period tab has hidden them.
        fortuneOverallContainer.isVisible = summary
        fortuneHealthContainer.isVisible = health
    }

    /**
     * The order must match the rating order in showDaily, since zip pairs them by position.
     */
    private fun ratingViews() = with(binding) {
        listOf(fortuneOverallRating, fortuneLoveIndex, fortuneCareerIndex, fortuneMoneyIndex, fortuneHealthIndex)
    }

    private fun updateToolbarTitle() {
        // Builds a new title view on each call from the current astroId.
        val title = ToolbarAstroTitleBinding.inflate(layoutInflater)
        title.toolbarIcon.setImageResource(AstroSignAdapter.getAstroIconResource(astroId))
        title.toolbarTitle.text = getString(R.string.astro_fortune_title, AstroUtil.getAstroNameById(astroId))
        // Tapping the title opens the sign picker.
        title.root.setOnClickListener { showAstroSelectionPopup() }
        (activity as? AppCompatActivity)?.setCenteredToolbarView(title.root)
    }

    private fun showAstroSelectionPopup() {
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values given to
        // PopupWindow.
        val popupView = layoutInflater.inflate(R.layout.popup_astro_selection, null)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
        )
        popupWindow.animationStyle = R.style.PopupAnimation
        popupView.findViewById<RecyclerView>(R.id.recycler_astro_signs).adapter =
            AstroSignAdapter(requireContext(), astroId) { newAstroId ->
                astroId = newAstroId
                updateToolbarTitle()
                calendarViewModel.loadAstroFortune(newAstroId, date)
                popupWindow.dismiss()
            }
        popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        astroPopup = popupWindow
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, since onPause resets the toolbar whenever this screen is left.
        updateToolbarTitle()
    }

    override fun onPause() {
        super.onPause()
        (activity as? AppCompatActivity)?.resetToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup was shown over binding.root, so it is dismissed before the view and binding
        // are dropped.
        astroPopup?.dismiss()
        astroPopup = null
        _binding = null
    }
}
