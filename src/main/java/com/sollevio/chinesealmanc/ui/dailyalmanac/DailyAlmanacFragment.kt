/*
 * Shows the almanac for one selected date. The fragment keeps selectedDate and asks
 * DailyAlmanacViewModel to load it whenever the arrow buttons or the date picker change it. Each
 * emission of the view model's calendar LiveData then fills the text views and the two activity
 * chip groups. A banner is inserted once per view, after ads are enabled and ad initialization
 * reports done. The action bar is hidden only while the fragment is resumed.
 */
package com.sollevio.chinesealmanc.ui.dailyalmanac

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.sollevio.chinesealmanc.R
import com.sollevio.chinesealmanc.databinding.FragmentDailyAlmanacBinding
import com.sollevio.chinesealmanc.ui.calendar.CustomDatePickerDialog
import com.sollevio.chinesealmanc.utils.AdDisplayUtil
import com.sollevio.chinesealmanc.utils.AdStateManager
import com.sollevio.chinesealmanc.utils.ChipUtil
import com.sollevio.chinesealmanc.utils.resetToolbar

import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Locale

class DailyAlmanacFragment : Fragment() {

    private var _binding: FragmentDailyAlmanacBinding? = null
    private lateinit var dailyAlmanacViewModel: DailyAlmanacViewModel

    private var bannerAd: TTNativeExpressAd? = null
    private var bannerContainer: FrameLayout? = null

    /**
     * Starts at today by the device clock; only the arrow buttons and the picker callback change
     * it, each followed by a load for the new date.
     */
    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * Valid only between the assignment in onCreateView and onDestroyView; reading it outside that
     * window throws because of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment rather than its view, so the view model and its LiveData values
        // outlive a recreated view.
        dailyAlmanacViewModel = ViewModelProvider(this)[DailyAlmanacViewModel::class.java]

        _binding = FragmentDailyAlmanacBinding.inflate(inflater, container, false)

        binding.textSolarDate.setOnClickListener {
            showDatePickerDialog()
        }

        binding.textSolarDate.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_dropdown_arrow, 0
        )
        binding.textSolarDate.compoundDrawablePadding = 
            resources.getDimensionPixelSize(R.dimen.small_padding)

        binding.imageButton.setOnClickListener {
            // LocalDate arithmetic crosses month and year boundaries, e.g. 2024-03-01 minus one
            // day is 2024-02-29.
            selectedDate = selectedDate.minusDays(1)
            dailyAlmanacViewModel.loadCalendarForDate(selectedDate)
        }

        binding.imageButton2.setOnClickListener {
            selectedDate = selectedDate.plusDays(1)
            dailyAlmanacViewModel.loadCalendarForDate(selectedDate)
        }

        dailyAlmanacViewModel.calendar.observe(viewLifecycleOwner) { calendar ->
            Log.d("DailyAlmanacFragment", "Received calendar update: ${calendar.yangli}")
            
            // LocalDate.of throws DateTimeException if the three fields do not form a real date.
            val localDate = LocalDate.of(
                calendar.year.toInt(),
                calendar.month.toInt(),
                calendar.day.toInt()
            )
            // The week number follows the default locale's week rules, so the same date can get a
            // different number under different locales.
            val weekNumber = localDate.get(
                WeekFields.of(Locale.getDefault()).weekOfYear()
            )
            
            binding.textSolarDate.text = calendar.yangli
            binding.textLunarDate.text = calendar.lunarDate
            // Builds a line such as year ganzhi with the zodiac in brackets, then month and day
            // ganzhi, weekday and week number.
            binding.textGanzhiInfo.text = "${calendar.yearGanzhi}[${calendar.shengxiao}]年 ${calendar.monthGanzhi}月 ${calendar.dayGanzhi}日 周${calendar.week} 第${weekNumber}周"
            binding.textWuxing.text = calendar.wuxing
            binding.textChong.text = calendar.chong
            binding.textSha.text = calendar.sha
            binding.textTaiShen.text = calendar.taishen
            binding.textJiShenYiQu.text = calendar.jishenyiqu
            binding.textXiongShenYiJi.text = calendar.xiongshen
            binding.textCaishen.text = calendar.caishen
            binding.textXishen.text = calendar.xishen
            binding.textFushen.text = calendar.fushen
            updateLuckyActivities(calendar.yi)
            updateUnluckyActivities(calendar.ji)
        }

        // Errors are shown as long toasts; observers are tied to the view lifecycle so none
        // outlive the binding. An error already shown to an earlier view is not shown again.
        val shownError = dailyAlmanacViewModel.error.value
        dailyAlmanacViewModel.error.observe(viewLifecycleOwner) { error ->
            if (error !== shownError) Toast.makeText(context, error, Toast.LENGTH_LONG).show()
        }

        // 设置广告
        AdStateManager.isAdEnabled.observe(viewLifecycleOwner) { isAdEnabled ->
            if (isAdEnabled) {
                // Runs each time the ad switch emits true; the bannerContainer null check keeps
                // setupBannerAd to a single call for this view.
                AdDisplayUtil.adInitializationState.observe(viewLifecycleOwner) { isInitialized ->
                    if (isInitialized && bannerContainer == null) {
                        bannerContainer = AdDisplayUtil.setupBannerAd(
                            this,
                            binding.root,
                            R.id.daily_calendar_basic_info_section
                        )
                    }
                }
            }
        }

        return binding.root
    }

    private fun showDatePickerDialog() {
        // The picker opens on the current selectedDate, and its callback stores the chosen date
        // before loading it.
        val dialog = CustomDatePickerDialog(
            requireContext(),
            selectedDate
        ) { date ->
            selectedDate = date
            dailyAlmanacViewModel.loadCalendarForDate(date)
        }
        dialog.show()
    }

    private fun updateLuckyActivities(luckyActivities: List<String>) {
        ChipUtil.updateLuckyActivitiesChips(
            requireContext(),
            binding.luckyActivitiesChipGroup,
            luckyActivities
        )
    }

    private fun updateUnluckyActivities(unluckyActivities: List<String>) {
        ChipUtil.updateUnluckyActivitiesChips(
            requireContext(),
            binding.unluckyActivitiesChipGroup,
            unluckyActivities
        )
    }

    override fun onResume() {
        // Hidden on resume and shown again on pause, so other screens sharing the activity keep
        // their action bar.
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onPause() {
        super.onPause()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        (activity as? AppCompatActivity)?.resetToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        bannerAd?.destroy()

        bannerAd = null
        // Clearing the container lets the next onCreateView place a new banner, because the ad
        // observer only acts while it is null.
        bannerContainer = null
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
