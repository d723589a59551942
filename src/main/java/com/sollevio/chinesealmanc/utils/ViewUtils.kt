/*
 * Gives a view a rounded rectangular border by building a fresh GradientDrawable from dimension
 * and color resources and setting it as the view's background. The drawable replaces whatever
 * background the view had before. The three shorter helpers all delegate to addBorderToView and
 * differ only in which of its defaults they override: colors or dash style.
 */
package com.sollevio.chinesealmanc.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.sollevio.chinesealmanc.R

/**
 * 视图工具类
 */
object ViewUtils {
    /**
     * 为视图添加边框
     * 
     * @param view 要添加边框的视图
     * @param context 上下文
     * @param borderWidthDimen 边框宽度资源ID，默认为spacing_xs
     * @param cornerRadiusDimen 圆角半径资源ID，默认为card_corner_radius
     * @param borderColorRes 边框颜色资源ID，默认为divider
     * @param backgroundColorRes 背景颜色资源ID，默认为透明
     * @param isDashed 是否使用虚线边框，默认为false
     */
    fun addBorderToView(
        view: View,
        context: Context,
        @DimenRes borderWidthDimen: Int = R.dimen.spacing_xs,
        @DimenRes cornerRadiusDimen: Int = R.dimen.card_corner_radius,
        @ColorRes borderColorRes: Int = R.color.divider,
        @ColorRes backgroundColorRes: Int = android.R.color.transparent,
        isDashed: Boolean = false
    ) {
        // A new drawable is created on every call, so bordered views never share mutable drawable
        // state.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        
        // 设置边框宽度和颜色
        val borderWidth = context.resources.getDimensionPixelSize(borderWidthDimen)
        // Resource ids are resolved through the given context, so colors and sizes follow that
        // context's configuration.
        val borderColor = ContextCompat.getColor(context, borderColorRes)
        
        // 设置背景颜色
        val bgColor = ContextCompat.getColor(context, backgroundColorRes)
        gradientDrawable.setColor(bgColor)
        
        // 设置圆角
        val cornerRadius = context.resources.getDimension(cornerRadiusDimen)
        // The radius keeps the fractional value from getDimension, while the stroke width uses
        // getDimensionPixelSize and is therefore a whole number of pixels; dashed strokes use
        // 10-pixel dashes with 5-pixel gaps.
        gradientDrawable.cornerRadius = cornerRadius
        
        // 设置边框
        if (isDashed) {
            // 虚线边框
            gradientDrawable.setStroke(borderWidth, borderColor, 10f, 5f)
        } else {
            // 实线边框
            gradientDrawable.setStroke(borderWidth, borderColor)
        }
        
        // 应用到视图
        view.background = gradientDrawable
    }
    
    /**
     * 为视图添加简单边框（使用默认样式）
     */
    fun addSimpleBorder(view: View, context: Context) {
        // Uses every default: spacing_xs width, card_corner_radius corners, divider color,
        // transparent background and a solid line.
        addBorderToView(view, context)
    }
    
    /**
     * 为视图添加带颜色的边框
     */
    fun addColoredBorder(
        view: View,
        context: Context,
        @ColorRes borderColorRes: Int = R.color.primary,
        @ColorRes backgroundColorRes: Int = R.color.background_light
    ) {
        // Named arguments keep the default width, radius and solid stroke; the background defaults
        // to background_light instead of transparent.
        addBorderToView(view, context, borderColorRes = borderColorRes, backgroundColorRes = backgroundColorRes)
    }
    
    /**
     * 为视图添加虚线边框
     */
    fun addDashedBorder(view: View, context: Context) {
        // Identical to the simple border except that the stroke is dashed.
        addBorderToView(view, context, isDashed = true)
    }
}
