/*
 * Requests runtime permissions while a rationale overlay is shown over the activity's content, and
 * uses PermissionPreferenceManager to remember denials so that denied permissions are not asked
 * for again. register must run before request, because request may launch the launcher that
 * register creates. request stores the callback and clears the stored denial of any permission
 * that is already granted. It then does one of three things: reports success, opens a
 * go-to-settings dialog when every missing permission was denied before, or shows the overlay and
 * launches the system prompt 300 ms later. The result handler removes the overlay, records each
 * denial and tells the callback whether every returned permission was granted.
 */
package com.sollevio.chinesealmanc.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.sollevio.chinesealmanc.R

/**
 * 权限管理器，用于处理应用的权限请求逻辑
 */
class PermissionManager(private val activity: ComponentActivity) {
    private val TAG = "PermissionManager"
    /**
     * Calling request before register throws UninitializedPropertyAccessException when the
     * launcher is used.
     */
    private lateinit var launcher: ActivityResultLauncher<Array<String>>
    /**
     * Only the latest request's callback is kept, so a new request replaces the one that is
     * waiting for a result.
     */
    private var permissionCallback: ((isGranted: Boolean) -> Unit)? = null
    private var requestedPermissions: Array<String> = arrayOf()
    /**
     * This is non-null only while an overlay is attached, and the delayed launch checks it before
     * prompting.
     */
    private var rationaleOverlay: View? = null

    /**
     * 在 onCreate 中注册，指定处理结果的回调
     */
    fun register() {
        // AndroidX throws if registration happens after the activity has started; the lambda runs
        // once for every launch.
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            Log.d(TAG, "请求权限结果: $permissions")

            // 隐藏覆盖层
            hideRationaleOverlay()

            // 直接调用自己的方法来处理结果
            handlePermissionsResult(permissions)
        }
    }

    /**
     * 对外暴露的唯一入口，用于请求权限
     * @param permissions 需要申请的权限数组
     * @param rationale 权限使用说明文案
     * @param callback 结果回调，参数是是否所有权限都已授予
     */
    fun request(permissions: Array<String>, rationale: String, callback: (Boolean) -> Unit) {
        permissionCallback = callback
        requestedPermissions = permissions

        // 重置已授予权限的拒绝状态，允许在再次缺失时重新请求
        permissions.forEach { perm ->
            if (ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED) {
                // Clearing the stored denial means that a permission revoked later in settings is
                // prompted for again, instead of going straight to the settings dialog.
                PermissionPreferenceManager.resetPermissionDenialStatus(activity, perm)
            }
        }

        // 检查是否已拥有所有权限
        val missingPermissions = permissions.filter {
            // For example, a request for [A, B] with only A granted gives missing [B]; if B was
            // denied before, nothing is left to request.
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        // 过滤掉之前被拒绝的权限
        val permissionsToRequest = missingPermissions.filter { perm ->
            !PermissionPreferenceManager.wasPermissionDenied(activity, perm)
        }.toTypedArray()

        // This check has to come before the empty-request check, because permissionsToRequest is
        // also empty when everything is already granted.
        if (missingPermissions.isEmpty()) {
            // 如果所有权限都已经授予，直接调用回调
            callback(true)
            return
        }

        if (permissionsToRequest.isEmpty()) {
            // 如果所有缺失的权限都已被拒绝，直接引导用户去设置
            showGoToSettingsDialog(callback)
            return
        }

        // 显示权限说明覆盖层
        showRationaleOverlay(rationale)

        // 延迟弹出系统权限对话框，确保覆盖层已显示
        Handler(Looper.getMainLooper()).postDelayed({
            // 如果覆盖层仍在显示，则启动权限请求
            if (rationaleOverlay != null) {
                // Only the filtered permissions are launched, so the result map and allGranted
                // cover those alone and not the missing permissions that were denied before.
                launcher.launch(permissionsToRequest)
            }
        }, 300) // 延迟 300 毫秒，让覆盖层有时间显示
    }

    /**
     * 显示权限说明覆盖层
     */
    private fun showRationaleOverlay(rationale: String) {
        Log.d(TAG, "显示权限说明覆盖层, 同时请求权限: $rationale")

        // 创建覆盖层视图
        val overlayView = LayoutInflater.from(activity)
            .inflate(
                R.layout.overlay_permission_rationale,
                activity.findViewById(android.R.id.content),
                false
            )

        // 设置文案
        overlayView.findViewById<TextView>(R.id.text_rationale).text = rationale

        // 添加到内容视图
        activity.findViewById<ViewGroup>(android.R.id.content).addView(overlayView)
        // Keeping the view lets the result handler remove it.
        rationaleOverlay = overlayView
    }

    /**
     * 隐藏权限说明覆盖层
     */
    private fun hideRationaleOverlay() {
        // When no overlay is shown, the safe call turns hiding into a no-op.
        rationaleOverlay?.let { overlay ->
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            rationaleOverlay = null
        }
    }

    /**
     * 内部处理函数
     */
    private fun handlePermissionsResult(permissions: Map<String, Boolean>) {
        Log.d(TAG, "Permission results received: $permissions")
        permissions.forEach { (permission, isGranted) ->
            Log.d(TAG, "Permission: ${permission.substringAfterLast('.')} - Granted: $isGranted")
            // A recorded denial makes later requests skip this permission and show the settings
            // dialog while it stays ungranted.
            if (!isGranted) {
                // 记录被拒绝的权限
                PermissionPreferenceManager.markPermissionDenied(activity, permission)
            }
        }

        // 对于所有返回未授予的结果，简单处理为拒绝访问
        val allGranted = permissions.values.all { it }
        Log.d(TAG, "All permissions granted: $allGranted")

        // An empty result map gives true, because all on an empty collection is true.
        permissionCallback?.invoke(allGranted)
    }

    // 弹出“去设置”对话框
    private fun showGoToSettingsDialog(callback: (Boolean) -> Unit) {
        // Because the dialog cannot be cancelled, it closes only through a button, and each button
        // reports false.
        AlertDialog.Builder(activity)
            .setTitle("权限需要手动开启")
            .setMessage("请在设置中手动开启必要权限，否则无法正常使用部分功能。")
            .setCancelable(false)
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI opens this app's own details page in system settings.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                // The result is false even when settings are opened, because any change the user
                // makes there is not observed here.
                callback(false)
            }
            .setNegativeButton("取消") { _, _ ->
                callback(false)
            }
            .show()
    }
}
