/*
 * Builds the non-clickable Material chips that show the suitable and unsuitable activity lists,
 * and refills a ChipGroup with them. Each update method clears the group first and then adds one
 * chip per string, in list order, through the matching create method. Calling an update again
 * therefore replaces the chips instead of appending to them. The two create methods share size,
 * stroke width and corner radius from the same dimension resources and differ only in background,
 * text and stroke colors.
 */
package com.sollevio.chinesealmanc.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sollevio.chinesealmanc.R

/**
 * Chip工具类
 * 提供统一的Chip创建和管理方法
 */
object ChipUtil {

    /**
     * 更新适宜活动Chips
     * @param context 上下文
     * @param chipGroup Chip容器
     * @param activities 适宜活动列表
     */
    fun updateLuckyActivitiesChips(context: Context, chipGroup: ChipGroup, activities: List<String>) {
        // Clearing first is what makes repeated updates replace the old chips; an empty list
        // leaves the group empty.
        chipGroup.removeAllViews()
        activities.forEach { activity ->
            val chip = createLuckyActivityChip(context, activity)
            // Chips keep the list's order, and a string that appears twice produces two chips.
            chipGroup.addView(chip)
        }
    }

    /**
     * 更新不宜活动Chips
     * @param context 上下文
     * @param chipGroup Chip容器
     * @param activities 不宜活动列表
     */
    fun updateUnluckyActivitiesChips(context: Context, chipGroup: ChipGroup, activities: List<String>) {
        chipGroup.removeAllViews()
        activities.forEach { activity ->
            val chip = createUnluckyActivityChip(context, activity)
            chipGroup.addView(chip)
        }
    }

    /**
     * 创建适宜活动Chip
     * @param context 上下文
     * @param activity 活动名称
     * @return 创建的Chip
     */
    fun createLuckyActivityChip(context: Context, activity: String): Chip {
        return Chip(context).apply {
            // WRAP_CONTENT on both axes sizes each chip to its own text.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.lucky_tag_background)
            )
            setTextColor(ContextCompat.getColor(context, R.color.primary))
            chipStrokeWidth = context.resources.getDimension(R.dimen.chip_stroke_width)
            // The stroke color is parsed from a hex literal on every call rather than read from a
            // color resource, so changing resources does not change it.
            chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#33D32F2F"))
            chipCornerRadius = context.resources.getDimension(R.dimen.chip_corner_radius)
            text = activity
            // Turning clicks off makes the chip a display-only label.
            isClickable = false
        }
    }

    /**
     * 创建不宜活动Chip
     * @param context 上下文
     * @param activity 活动名称
     * @return 创建的Chip
     */
    fun createUnluckyActivityChip(context: Context, activity: String): Chip {
        // The layout steps are the same as in the suitable chip, so a change to size or shape must
        // be made in both methods.
        return Chip(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.unlucky_tag_background)
            )
            setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            chipStrokeWidth = context.resources.getDimension(R.dimen.chip_stroke_width)
            chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#33555555"))
            chipCornerRadius = context.resources.getDimension(R.dimen.chip_corner_radius)
            text = activity
            isClickable = false
        }
    }
}
