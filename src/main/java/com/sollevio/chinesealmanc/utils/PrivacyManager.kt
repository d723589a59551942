/*
 * Gates the app on a one-time privacy consent, stored as a boolean in a private preferences file.
 * When the flag is set, the callback's agree method runs at once. Otherwise a dialog that Back and
 * outside taps cannot close shows the policy link, and only its agree button stores the flag.
 * Rejecting stores nothing, so the dialog appears again on the next check.
 */
package com.sollevio.chinesealmanc.utils

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sollevio.chinesealmanc.R

/**
 * 隐私政策管理器：首次启动时请用户同意隐私政策，同意后记住选择
 */
object PrivacyManager {
    private const val PREFS_NAME = "privacy"
    private const val KEY_AGREED = "privacy_agreed"

    interface PrivacyCallback {
        fun onPrivacyAgreed()
        fun onPrivacyRejected()
    }

    /**
     * 已同意过则直接回调 onPrivacyAgreed，否则弹出不可取消的隐私政策对话框
     */
    fun checkAndShowPrivacyDialog(activity: Activity, callback: PrivacyCallback) {
        val prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_AGREED, false)) {
            callback.onPrivacyAgreed()
            return
        }

        val message = SpannableString(
            "欢迎使用${activity.getString(R.string.app_name)}！我们会获取网络状态并请求网络权限，" +
                "用于加载黄历、星座运势和广告。请阅读完整的隐私政策：\n" +
                activity.getString(R.string.privacy_link)
        )
        // Linkify turns the URL in the message into a clickable span; the movement method set
        // after show makes taps reach that span.
        Linkify.addLinks(message, Linkify.WEB_URLS)

        val dialog = AlertDialog.Builder(activity)
            .setTitle("隐私政策")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                prefs.edit().putBoolean(KEY_AGREED, true).apply()
                // The flag is saved before the callback runs, so a later check skips the dialog
                // even if the callback finishes the activity.
                callback.onPrivacyAgreed()
            }
            .setNegativeButton("拒绝") { _, _ ->
                callback.onPrivacyRejected()
            }
            .show()
        // Runs after show because the dialog's message view exists only once the dialog is shown;
        // ?. skips the call if the view is not found.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }
}
