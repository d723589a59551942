/*
 * Initializes the Pangle ad SDK (TTAdSdk) and lets any number of callers wait for the result.
 * initializeSdk puts each caller's callback in a shared queue. Only the caller that flips
 * isInitializing calls TTAdSdk.init and TTAdSdk.start. The SDK's success or fail callback, or a
 * thrown exception, updates the two atomic flags and then drains the queue through
 * notifyCallbacks. buildConfig reads the app id and name from AdStateManager and attaches a custom
 * controller. That controller decides device-data access from runtime permissions and the denials
 * recorded by PermissionPreferenceManager.
 */
package com.sollevio.chinesealmanc.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 穿山甲 SDK 管理器
 * 统一管理 TTAd SDK 的初始化和状态
 */
object TTSdkManager {
    private const val TAG = "TTSdkManager"

    // 初始化状态
    private val isInitializing = AtomicBoolean(false)
    /**
     * Set to true only on a successful start and never reset, so later calls skip straight to the
     * callback; isInitializing is cleared on success, failure and exception, so a failed attempt
     * can be retried by calling again.
     */
    private val isInitialized = AtomicBoolean(false)

    // 回调队列
    private val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()

    /**
     * 初始化穿山甲 SDK
     * 此方法确保 SDK 只被初始化一次
     */
    fun initTTAdSdk(context: Context) {
        // The result is only logged, so callers that need to wait for readiness should use
        // initializeSdk directly.
        initializeSdk(context) { success ->
            if (success) {
                Log.d(TAG, "TTAd SDK initialized successfully")
            } else {
                Log.e(TAG, "TTAd SDK initialization failed")
            }
        }
    }

    /**
     * 初始化穿山甲 SDK
     *
     * @param context Context
     * @param callback 回调函数，参数表示是否初始化成功
     */
    fun initializeSdk(context: Context, callback: (Boolean) -> Unit) {
        // 如果已经初始化成功，直接回调
        if (isInitialized.get()) {
            Log.d(TAG, "SDK already initialized, calling back immediately")
            // Runs synchronously on the calling thread, and the callback never enters the queue.
            callback(true)
            return
        }

        // 添加到回调队列
        synchronized(pendingCallbacks) {
            // The callback is queued before the in-progress check, so a caller that arrives while
            // another thread is initializing is answered by the same notifyCallbacks pass.
            pendingCallbacks.add(callback)
        }

        // 如果正在初始化中，等待完成
        if (isInitializing.getAndSet(true)) {
            Log.d(TAG, "SDK initialization already in progress, waiting for completion")
            return
        }

        Log.d(TAG, "Starting SDK initialization")

        // init must run before start; an exception from either one is handled like a start
        // failure.
        try {
            // 初始化 SDK
            TTAdSdk.init(context, buildConfig(context))

            // 启动 SDK
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    Log.d(TAG, "SDK initialization successful")
                    // Both flags are updated before the queue is drained, so a callback that calls
                    // initializeSdk again sees the SDK as initialized and is answered immediately.
                    isInitialized.set(true)
                    isInitializing.set(false)
                    notifyCallbacks(true)
                }

                override fun fail(code: Int, msg: String?) {
                    Log.e(TAG, "SDK initialization failed: code=$code, msg=$msg")
                    // Only isInitializing is cleared here, which leaves the next initializeSdk
                    // call free to begin a fresh attempt.
                    isInitializing.set(false)
                    notifyCallbacks(false)
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "Exception during SDK initialization", e)
            isInitializing.set(false)
            notifyCallbacks(false)
        }
    }

    /**
     * 通知所有等待的回调
     */
    private fun notifyCallbacks(success: Boolean) {
        synchronized(pendingCallbacks) {
            // Snapshotting and clearing inside the lock ensures each queued callback runs exactly
            // once; the callbacks execute while the lock is still held.
            val callbacks = ArrayList(pendingCallbacks)
            pendingCallbacks.clear()
            callbacks.forEach { callback ->
                try {
                    // An exception thrown by one callback is logged and does not stop the
                    // remaining callbacks.
                    callback(success)
                } catch (e: Exception) {
                    Log.e(TAG, "Exception in callback", e)
                }
            }
        }
    }

    /**
     * 检查 SDK 是否已准备好
     */
    fun isSdkReady(): Boolean {
        // Asks the SDK itself rather than the local flags, so the answer can differ from
        // isInitialized.
        return TTAdSdk.isSdkReady()
    }

    /**
     * 构建 SDK 配置
     */
    private fun buildConfig(context: Context): TTAdConfig {
        // 动态获取 App ID 和应用名称
        val applicationId = AdStateManager.getPangleAppId()
        val applicationName = AdStateManager.getAppName()

        // 检查是否成功获取到配置值，如果没有则使用默认值
        val finalAppId = if (applicationId.isNotEmpty()) {
            applicationId
        } else {
            Log.w(TAG, "No pangle app ID found in AdStateManager, using default: YOUR_PANGLE_APP_ID")
            "YOUR_PANGLE_APP_ID" // 默认 App ID
        }

        val finalAppName = if (applicationName.isNotEmpty()) {
            applicationName
        } else {
            Log.w(TAG, "No app name found in AdStateManager, using default: 全名黄历通")
            "全名黄历通" // 默认应用名称
        }

        Log.d(TAG, "Using pangle app ID: $finalAppId")
        Log.d(TAG, "Using app name: $finalAppName")

        // Mediation is enabled, debug is off and multi-process support is off, and the permission
        // controller built below is attached.
        return TTAdConfig.Builder()
            .appId(finalAppId)
            .appName(finalAppName)
            .useMediation(true)
            .debug(false)
            .themeStatus(0)
            .supportMultiProcess(false)
            .customController(getTTCustomController(context))
            .build()
    }

    /**
     * 获取穿山甲自定义控制器
     * 根据权限授权状态动态控制 SDK 功能
     */
    fun getTTCustomController(context: Context): TTCustomController {
        // Each override is evaluated when the SDK queries it, so the answer reflects the
        // permission state at that moment rather than at build time.
        return object : TTCustomController() {
            override fun isCanUsePhoneState(): Boolean {
                return checkPermission(context, android.Manifest.permission.READ_PHONE_STATE)
            }

            override fun isCanUseWriteExternal(): Boolean {
                return checkPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            /**
             * Android ID access and Wi-Fi state access are both granted unconditionally.
             */
            override fun isCanUseAndroidId(): Boolean {
                // Android ID 始终允许使用
                return true
            }

            override fun isCanUseLocation(): Boolean {
                return checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
            }

            override fun isCanUseWifiState(): Boolean {
                // WiFi 状态始终允许使用
                return true
            }

            override fun getMediationPrivacyConfig(): MediationPrivacyConfig? {
                // Personalized ads are not limited, and programmatic recommendation is allowed.
                return object : MediationPrivacyConfig() {
                    /**
                     * 是否限制个性化广告
                     * @return false: 不限制
                     */
                    override fun isLimitPersonalAds(): Boolean {
                        return false
                    }

                    /**
                     * true: 应用可以合规收集数据建立用户画像，支持接收个性化推荐的广告
                     * false: 用户希望终止向建立用户画像，只接收基于上下文的广告
                     */
                    override fun isProgrammaticRecommend(): Boolean {
                        return true
                    }
                }
            }
        }
    }

    /**
     * 检查权限授权状态
     */
    internal fun checkPermission(context: Context, permission: String): Boolean {
        // 检查是否已执行系统拒绝操作
        if (PermissionPreferenceManager.wasPermissionDenied(context, permission)) {
            // A denial recorded in preferences wins over the system state, so this returns false
            // even if the permission has since been granted.
            return false
        }
        val result = ContextCompat.checkSelfPermission(context, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }
}
