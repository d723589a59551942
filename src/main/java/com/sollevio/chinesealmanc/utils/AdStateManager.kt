/*
 * Holds ad settings fetched from the ad config service: a LiveData on/off flag, per-type ad ID
 * lists, a Pangle app ID and an app name. initialize() must run from a coroutine before the
 * getters return anything but empty values. It fills all the state in one pass, and the getters
 * only read it afterwards. Any exception during either request turns ads off and clears the
 * config.
 */
package com.sollevio.chinesealmanc.utils

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollevio.chinesealmanc.data.api.ApiServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 广告状态管理器，用于管理并提供广告相关的配置和状态
 */
object AdStateManager {
    private const val TAG = "AdStateManager"

    /**
     * 私有的可变广告启用状态 LiveData
     */
    private val _isAdEnabled = MutableLiveData(false)

    /**
     * 广告启用状态的公开 LiveData
     */
    val isAdEnabled: LiveData<Boolean> = _isAdEnabled

    /**
     * 私有的广告配置存储
     */
    private var _adConfig: Map<String, List<String>> = emptyMap()

    // 私有的 APP ID 存储
    private var _pangleAppId: String = ""
    private var _appName: String = "" // 应用名称存储
    /**
     * 初始化广告状态和配置
     */
    suspend fun initialize() {
        Log.d(TAG, "Initializing ad state")
        try {
            // 获取广告启用状态
            val enabledResponse = ApiServiceProvider.adConfigService.getAdEnabled()
            Log.d(TAG, "Ad enabled status: ${enabledResponse.data}")
            // 更新 LiveData，直接传递 Boolean 类型
            withContext(Dispatchers.Main) {
                // A payload that is not a Boolean posts null rather than false. The write switches
                // to Main because LiveData.value may only be set on the main thread.
                _isAdEnabled.value = enabledResponse.data as? Boolean
            }

            // The config is requested under a fixed key, and its data must be a Map before any
            // field is read.
            val configResponse = ApiServiceProvider.adConfigService.getAdConfig("chinesealmanc")
            val configData = configResponse.data
            if (configData is Map<*, *>) {
                // 解析 APP ID
                _pangleAppId = (configData["pangle_app_id"] as? String ?: "").also {
                    Log.d(TAG, "Pangle App ID: $it")
                }
                _appName = (configData["app_name"] as? String ?: "").also {
                    Log.d(TAG, "App Name: $it")
                }
                val adsData = configData["ad_data"] as? Map<*, *>
                if (adsData != null) {
                    // Entries with non-String keys are dropped, values that are not lists become
                    // empty lists, and non-String list items are filtered out; e.g. {"banner":
                    // ["x", 3], 5: ["y"]} yields {"banner": ["x"]}.
                    val typedConfig = adsData.entries
                        .mapNotNull { (k, v) ->
                            (k as? String)?.let { key ->
                                key to (v as? List<*>)?.filterIsInstance<String>().orEmpty()
                            }
                        }
                        .toMap()
            
                    Log.d(TAG, "Typed config: $typedConfig")
                    _adConfig = typedConfig
                    Log.d(TAG, "Final ad config: $typedConfig")
                } else {
                    Log.w(TAG, "Ad data is not found in config")
                    _adConfig = emptyMap()
                }
            } else {
                Log.w(TAG, "Ad config data is not a Map, actual type: ${configData?.javaClass?.simpleName}")
                _adConfig = emptyMap()
            }
        } catch (e: Exception) {
            // The second request runs after the enabled flag is posted, so a failure there still
            // lands here and sets the flag back to false.
            Log.e(TAG, "Unexpected error in ad state initialization", e)
            withContext(Dispatchers.Main) {
                _isAdEnabled.value = false
            }
            _adConfig = emptyMap()
            _pangleAppId = ""
        }
    }

    /**
     * 设置广告启用状态
     */
    fun setAdEnabled(enabled: Boolean) {
        // Sets value directly, so it must be called on the main thread; initialize switches to
        // Main itself.
        _isAdEnabled.value = enabled
    }

    /**
     * 根据指定的广告类型获取对应的广告 ID 列表
     */
    fun getAdIds(adType: String): List<String> {
        // An ad type missing from the config, including before initialize finishes, yields an
        // empty list rather than null.
        val result = _adConfig[adType] ?: emptyList()
        Log.d(TAG, "Result for '$adType': $result")
        return result
    }

    /**
     * 获取当前配置中所有的广告类型键
     */
    fun getAdTypes(): List<String> {
        // Empty until initialize has loaded a config; keys keep the order in which toMap received
        // them.
        return _adConfig.keys.toList()
    }

    /**
     * 获取 Pangle APP ID 的便捷方法
     */
    fun getPangleAppId(): String {
        Log.d(TAG, "Pangle App ID: $_pangleAppId")
        return _pangleAppId
    }

    fun getAppName(): String {
        Log.d(TAG, "App Name: $_appName")
        return _appName
    }
}
