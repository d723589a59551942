package com.sollevio.chinesealmanc.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.sollevio.chinesealmanc.R

/**
 * Toolbar 工具类
 * 提供工具栏居中显示的统一方法
 */

/**
 * 设置单个居中的 View 到 Toolbar
 *
 * @param customView 要显示的 View
 * @param removeExistingViews 是否移除已有的 View，默认为 true
 */
fun AppCompatActivity.setCenteredToolbarView(
    customView: View,
    removeExistingViews: Boolean = true
) {
    // If the layout has no R.id.toolbar this is null. Every toolbar call is null-safe, so only the
    // title is hidden.
    val toolbar = findViewById<Toolbar>(R.id.toolbar)

    // 关键：隐藏 ActionBar 标题，否则会显示 Activity 的 label
    supportActionBar?.setDisplayShowTitleEnabled(false)

    // 移除所有现有的 View（可选）
    if (removeExistingViews) {
        // With removeExistingViews false, repeated calls stack views in the toolbar.
        toolbar?.removeAllViews()
    }

    // 创建 Toolbar.LayoutParams 并设置居中
    val params = Toolbar.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.CENTER  // 垂直和水平都居中
    }

    // 将 View 设置到 Toolbar 中
    toolbar?.addView(customView, params)
}

/**
 * 重置 Toolbar 到默认状态
 * 恢复显示标题，移除所有自定义 View
 */
fun AppCompatActivity.resetToolbar() {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    toolbar?.removeAllViews()
    supportActionBar?.apply {
        // This undoes setCenteredToolbarView. Removed views are not restored, and the title shows
        // again.
        setDisplayShowCustomEnabled(false)
        setDisplayShowTitleEnabled(true)
    }
}
