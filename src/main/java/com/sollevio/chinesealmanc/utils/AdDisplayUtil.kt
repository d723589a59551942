/*
 * Loads and shows ads through the TTAdSdk ad manager: banner ads go into a FrameLayout inserted
 * into a fragment's view tree, and full-screen interstitial videos are shown once the SDK reports
 * them cached. For banners, setupBannerAd creates and attaches the container first. loadBannerAd
 * then checks the network and activity state, builds an AdSlot with an ID drawn from
 * AdStateManager, and reports back through BannerAdCallback. On success, showBannerAd swaps the ad
 * view into the container on the UI thread. Interstitials run loadInterstitialFullAd, then
 * loadInterstitialAdInternal, then showInterstitialFullAd, driven by the SDK's cached callback. A
 * LiveData flag starts false and is set true only by enableAdInitialization.
 */
package com.sollevio.chinesealmanc.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.sollevio.chinesealmanc.R

object AdDisplayUtil {//广告显示管理器

  private const val TAG = "AdManager"

  private const val SPLASH_AD_CODE_ID = "YOUR_SPLASH_AD_CODE_ID" // 开屏广告位ID
  private const val BANNER_AD_CODE_ID = "YOUR_BANNER_AD_CODE_ID"           // 横幅广告位ID
  private const val INTERSTITIAL_AD_CODE_ID = "YOUR_INTERSTITIAL_AD_CODE_ID" // 插屏广告位ID
  private const val FETCH_TIMEOUT_MS = 3500 // 广告加载超时毫秒数

  /**
   * Kept private so only this object can change it; outside code reads it through the read-only
   * adInitializationState.
   */
  private val _adInitializationState = MutableLiveData<Boolean>(false)
  val adInitializationState: LiveData<Boolean> = _adInitializationState

  /**
   * 在根视图末尾添加横幅广告容器并加载广告
   * @param fragment 当前 Fragment
   * @param rootView 根视图
   * @return 广告容器，Fragment 未附加时返回 null
   */
  fun setupBannerAd(fragment: Fragment, rootView: ViewGroup): FrameLayout? {
    // Nothing is added to rootView when the fragment has no context. Otherwise the container is
    // returned at once while loading continues, so the caller gets a view that is later either
    // filled or set to GONE.
    val context = fragment.context ?: return null
    val bannerContainer = createBannerContainer(context)
    addBannerContainerToView(rootView, bannerContainer)

    fragment.context?.let { ctx ->
      loadBannerAd(ctx, object : BannerAdCallback {
        override fun onBannerAdLoaded(ad: TTNativeExpressAd?) {
          // Load callbacks can arrive after the fragment has detached; with no activity the loaded
          // ad is simply not shown.
          fragment.activity?.let { activity ->
            showBannerAd(activity, ad, bannerContainer)
          }
        }

        override fun onBannerAdFailed() {
          Log.e(TAG, "Failed to load banner ad")
          // Hops to the UI thread because the failure can be reported from an SDK callback; if the
          // activity is already gone, the container stays in place but empty.
          fragment.activity?.runOnUiThread {
            bannerContainer.visibility = View.GONE
          }
        }
      })
    }
    return bannerContainer
  }

  /**
   * 在指定视图下方添加横幅广告容器并加载广告
   * @param fragment 当前 Fragment
   * @param rootView 根视图
   * @param targetViewId 广告放置在其下方的视图ID
   * @return 广告容器，Fragment 未附加时返回 null
   */
  fun setupBannerAd(fragment: Fragment, rootView: ViewGroup, targetViewId: Int): FrameLayout? {
    // Works like the overload above; only the placement of the container differs.
    val context = fragment.context ?: return null
    val bannerContainer = createBannerContainer(context)
    addBannerContainerBelowView(rootView, bannerContainer, targetViewId)

    fragment.context?.let { ctx ->
      loadBannerAd(ctx, object : BannerAdCallback {
        override fun onBannerAdLoaded(ad: TTNativeExpressAd?) {
          fragment.activity?.let { activity ->
            showBannerAd(activity, ad, bannerContainer)
          }
        }

        override fun onBannerAdFailed() {
          Log.e(TAG, "Failed to load banner ad")
          fragment.activity?.runOnUiThread {
            bannerContainer.visibility = View.GONE
          }
        }
      })
    }
    return bannerContainer
  }

  private fun createBannerContainer(context: Context): FrameLayout {
    val bannerContainer = FrameLayout(context)
    // Height comes from banner_height and both vertical margins from margin_md. Wrapping in
    // FrameLayout.LayoutParams, a MarginLayoutParams subtype, keeps those margins whatever kind of
    // parent later receives the container.
    val params = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      context.resources.getDimensionPixelSize(R.dimen.banner_height)
    )
    params.topMargin = context.resources.getDimensionPixelSize(R.dimen.margin_md)
    params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.margin_md)
    bannerContainer.layoutParams = FrameLayout.LayoutParams(params)
    // A generated ID cannot clash with IDs declared in the fragment's layout.
    bannerContainer.id = View.generateViewId()
    bannerContainer.foregroundGravity = Gravity.CENTER_HORIZONTAL
    return bannerContainer
  }

  private fun addBannerContainerToView(rootView: ViewGroup, bannerContainer: FrameLayout) {
    // ScrollView 只能有一个子视图，广告添加到该子视图中
    if (rootView is ScrollView) {
      (rootView.getChildAt(0) as? ViewGroup)?.addView(bannerContainer)
      return
    }
    rootView.addView(bannerContainer)
  }

  private fun addBannerContainerBelowView(rootView: ViewGroup, bannerContainer: FrameLayout, targetViewId: Int) {
    // Same ScrollView rule as addBannerContainerToView; with no ViewGroup child the method returns
    // without adding the container.
    val parent = if (rootView is ScrollView) {
      rootView.getChildAt(0) as? ViewGroup
    } else {
      rootView
    }
    if (parent == null) {
      return
    }

    val targetView = findViewWithId(parent, targetViewId)
    if (targetView != null) {
      // 目标视图不是直接子视图时，添加到末尾
      val index = parent.indexOfChild(targetView)
      if (index >= 0) {
        parent.addView(bannerContainer, index + 1)
      } else {
        parent.addView(bannerContainer)
      }
    } else {
      Log.w(TAG, "Target view with ID $targetViewId not found, adding banner to the end")
      parent.addView(bannerContainer)
    }
  }

  // 递归查找指定ID的视图
  private fun findViewWithId(parent: ViewGroup, targetId: Int): View? {
    // Depth-first search in child order that checks the starting view itself first. With duplicate
    // IDs, the first match in that order wins; an absent ID gives null.
    if (parent.id == targetId) {
      return parent
    }
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      if (child.id == targetId) {
        return child
      }
      if (child is ViewGroup) {
        val found = findViewWithId(child, targetId)
        if (found != null) {
          return found
        }
      }
    }
    return null
  }

  /**
   * 加载横幅广告
   * @param context 上下文
   * @param callback 回调接口，返回广告是否加载成功
   */
  fun loadBannerAd(context: Context, callback: BannerAdCallback) {
    try {
      // Early failures call onBannerAdFailed synchronously on the caller's thread, before
      // loadBannerAd returns.
      if (!isNetworkAvailable(context)) {
        Log.e(TAG, "No network connection available")
        callback.onBannerAdFailed()
        return
      }

      // This check applies only when the context really is an Activity; other contexts skip it.
      if (context is Activity && (context.isDestroyed || context.isFinishing)) {
        Log.e(TAG, "Activity is finishing or destroyed")
        callback.onBannerAdFailed()
        return
      }

      Log.d(TAG, "Starting to load banner ad...")

      // 设置广告参数
      val adSlot = buildBannerAdSlot(context, 300, 150)
      Log.d(TAG, "Banner AdSlot built successfully")

      // 获取穿山甲管理器
      TTAdSdk.getAdManager()
        .createAdNative(context)
        .loadBannerExpressAd(
          adSlot,
          object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
              Log.e(TAG, "Banner ad load failed: Code=$code, Message=$message")
              callback.onBannerAdFailed()
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
              if (ads.isNullOrEmpty()) {
                Log.e(TAG, "No banner ads returned")
                callback.onBannerAdFailed()
                return
              }

              Log.d(TAG, "Banner ad loaded successfully")
              // Only the first returned ad is used; any others in the list are ignored.
              callback.onBannerAdLoaded(ads[0])
            }
          }
        )
    } catch (e: Exception) {
      Log.e(TAG, "Exception while loading banner ad: ${e.message}")
      callback.onBannerAdFailed()
    }
  }

  /**
   * 显示横幅广告
   * @param activity 当前 Activity
   * @param bannerAd 已加载的横幅广告对象
   * @param container 广告容器
   */
  fun showBannerAd(activity: Activity, bannerAd: TTNativeExpressAd?, container: ViewGroup?) {
    // The whole body touches views, so it runs on the UI thread no matter which thread delivered
    // the ad.
    activity.runOnUiThread {
      // 设置广告交互监听器
      bannerAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
          Log.d(TAG, "Banner ad clicked")
        }

        override fun onAdShow(view: View?, type: Int) {
          Log.d(TAG, "Banner ad shown")
          // 广告展示后，可以获取广告详细信息
          val mediationManager = bannerAd?.mediationManager
          if (mediationManager != null && mediationManager.showEcpm != null) {
            Log.d(TAG, "Banner ad info: ecpm=${mediationManager.showEcpm.ecpm}, sdkName=${mediationManager.showEcpm.sdkName}, slotId=${mediationManager.showEcpm.slotId}")
          }
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
          Log.e(TAG, "Banner ad render failed: $msg (code: $code)")
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
          Log.d(TAG, "Banner ad render success: width=$width, height=$height")
        }
      })
      // 设置不喜欢回调
      bannerAd?.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
        override fun onShow() {
          Log.d(TAG, "Banner ad dislike shown")
        }

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
          Log.d(TAG, "Banner ad disliked: $value")
          // 用户选择不喜欢广告后，移除广告视图
          activity.runOnUiThread {
            // Only the ad view is removed; the empty container keeps its height and margins in the
            // layout.
            container?.removeAllViews()
          }
        }

        override fun onCancel() {
          Log.d(TAG, "Banner ad dislike canceled")
        }
      })

      // 获取广告视图
      val bannerView = bannerAd?.expressAdView
      if (bannerView != null) {
        // 设置广告视图的布局参数
        val params = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.WRAP_CONTENT,
          FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
          gravity = Gravity.CENTER_HORIZONTAL
        }
        bannerView.layoutParams = params

        // 将广告视图添加到容器中
        container?.removeAllViews() // 清除之前的广告
        container?.addView(bannerView)
        // The ad is destroyed with the screen that shows it, so its listeners let go of the activity.
        container?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
          override fun onViewAttachedToWindow(view: View) {}
          override fun onViewDetachedFromWindow(view: View) { bannerAd?.destroy() }
        })
      } else {
        Log.e(TAG, "Banner view is null")
      }
    }
  }

  private fun buildBannerAdSlot(context: Context, widthDp: Int, heightDp: Int): AdSlot {
    // 将 dp 转换为像素 (px)
    val widthPx = dpToPx(widthDp, context)
    val heightPx = dpToPx(heightDp, context)

    Log.d(TAG, "Banner AdSlot built successfully: widthPx=$widthPx, heightPx=$heightPx")

    // Each call picks uniformly at random from the "banner" IDs, so successive loads can use
    // different slots. An empty list falls back to BANNER_AD_CODE_ID.
    val bannerIds = AdStateManager.getAdIds("banner")
    Log.d(TAG, "Banner ad IDs: $bannerIds")

    // 随机选择一个广告位ID
    val adId = if (bannerIds.isNotEmpty()) {
      bannerIds.random()
    } else {
      Log.w(TAG, "No banner ad IDs found in AdStateManager, using default: $BANNER_AD_CODE_ID")
      BANNER_AD_CODE_ID
    }

    Log.d(TAG, "Using banner ad ID: $adId")

    return AdSlot.Builder()
      .setCodeId(adId) // 使用 AdStateManager 中的广告位 ID
      .setExpressViewAcceptedSize(widthDp.toFloat(), heightDp.toFloat()) // 模板广告的宽高 (dp)
      .setImageAcceptedSize(widthPx, heightPx) // 图片广告的宽高 (px)
      .build()
  }

  // 将 dp 转换为 px
  private fun dpToPx(dp: Int, context: Context): Int {
    // Adding 0.5 rounds to the nearest pixel. At density 2.75, 300 dp gives 825.5 → 825 px and 150
    // dp gives 413.0 → 413 px.
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
  }

  /**
   * 带过渡动画地移除广告
   */
  fun dismissWithAnimation(container: ViewGroup) {
    // Posting to the main looper lets callers use this from any thread. The view fades to alpha 0
    // over 300 ms and is removed from its parent only when the animation ends normally.
    Handler(Looper.getMainLooper()).post {
      container.animate()
        .alpha(0f)
        .setDuration(300)
        .withEndAction {
          // The parent check prevents a crash if the container was already detached before the
          // fade finished.
          if (container.parent != null) {
            (container.parent as ViewGroup).removeView(container)
          }
        }
        .start()
    }
  }

  /**
   * 检查网络连接状态
   */
  private fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network or no capabilities reported, the method returns false. Otherwise it
    // checks only the INTERNET capability and does not test whether the connection actually works.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
  }

  /**
   * loadBannerAd calls exactly one of these per load attempt, possibly from an SDK callback thread
   * rather than the main thread.
   */
  interface BannerAdCallback {
    fun onBannerAdLoaded(ad: TTNativeExpressAd?)
    fun onBannerAdFailed()
  }

  interface SplashAdCallback {
    fun onSplashAdLoaded(ad: CSJSplashAd?)
    fun onSplashAdFailed()
    fun onSplashAdClosed()
  }

  interface SplashReadyCallback {
    fun onSplashReady()
  }

  private fun buildInterstitialFullAdSlot(): AdSlot {
    // Same selection rule as the banner slot, using the "interstitial" IDs with
    // INTERSTITIAL_AD_CODE_ID as the fallback. The slot asks for vertical playback with sound on.
    val interstitialIds = AdStateManager.getAdIds("interstitial")

    val adId = if (interstitialIds.isNotEmpty()) {
      interstitialIds.random()
    } else {
      Log.w(TAG, "No interstitial ad IDs found in AdStateManager, using default: $INTERSTITIAL_AD_CODE_ID")
      INTERSTITIAL_AD_CODE_ID
    }

    Log.d(TAG, "Using interstitial ad ID: $adId")

    return AdSlot.Builder()
      .setCodeId(adId)
      .setOrientation(TTAdConstant.VERTICAL) // 必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
      .setMediationAdSlot(
        MediationAdSlot.Builder()
        .setMuted(false) // 是否对广告静音
        .build()
      )
      .build()
  }

  /**
   * 加载插屏全屏视频广告
   * @param act
   */
  fun loadInterstitialFullAd(act: Activity) {
    // Anything thrown inside the try, including by loadInterstitialAdInternal, triggers a second
    // request built with the fixed default ID.
    try {
      val interstitialAdSlot = buildInterstitialFullAdSlot()
      loadInterstitialAdInternal(act, interstitialAdSlot)
    } catch (e: Exception) {
      // 出错时使用默认配置
      Log.e(TAG, "Error building interstitial ad slot", e)
      val defaultAdSlot = AdSlot.Builder()
        .setCodeId(INTERSTITIAL_AD_CODE_ID) // 使用默认ID
        .setOrientation(TTAdConstant.VERTICAL)
        .setMediationAdSlot(
          MediationAdSlot.Builder()
            .setMuted(false)
            .build()
        )
        .build()
      loadInterstitialAdInternal(act, defaultAdSlot)
    }
  }

  private fun loadInterstitialAdInternal(act: Activity, adSlot: AdSlot) {
    // Showing is driven only by the cached callback below, so the video starts once its media is
    // available locally. Errors and the plain load callback take no action.
    TTAdSdk.getAdManager()
      .createAdNative(act)
      .loadFullScreenVideoAd(
        adSlot,
        object : TTAdNative.FullScreenVideoAdListener {

          override fun onError(code: Int, message: String?) {
          }

          override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
          }

          @Deprecated(
            "Deprecated in Java",
            ReplaceWith("showInterstitialFullAd(ad)")
          )
          override fun onFullScreenVideoCached() {
          }
          // 缓存完成后立即展示
          override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
            showInterstitialFullAd(act, ad)
          }
        }
      )
  }

  fun showInterstitialFullAd(act: Activity, ad: TTFullScreenVideoAd?) {
    // 检查广告是否被渲染 (Check if the ad Is ready)
    if (ad != null && ad.mediationManager.isReady){
      ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        override fun onAdShow() {
          // 获取广告展示时的 eCPM
          val mediationManager = ad.mediationManager
          if (mediationManager != null && mediationManager.showEcpm != null) {
            mediationManager.showEcpm.ecpm
            mediationManager.showEcpm.sdkName
            mediationManager.showEcpm.slotId
          }
        }

        override fun onAdVideoBarClick() {
        }

        override fun onVideoComplete() {
        }

        override fun onSkippedVideo() {
        }

        override fun onAdClose() {
        }

      })
      ad.showFullScreenVideoAd(act)
    }
  }

  // 启用广告加载
  fun enableAdInitialization() {
    // postValue delivers the value asynchronously on the main thread. If several calls come close
    // together, observers may see only the latest value.
    _adInitializationState.postValue(true)
  }

}
