package com.sollevio.chinesealmanc

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollevio.chinesealmanc.databinding.ActivityMainBinding
import com.sollevio.chinesealmanc.utils.AdDisplayUtil
import com.sollevio.chinesealmanc.utils.AdStateManager
import com.sollevio.chinesealmanc.utils.PermissionManager
import com.sollevio.chinesealmanc.utils.PrivacyManager
import com.sollevio.chinesealmanc.utils.TTSdkManager
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Calendar

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var permissionManager: PermissionManager
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run reschedules itself, so the icon refresh repeats every night while the activity
     * lives.
     */
    private val updateRunnable = Runnable {
        updateCalendarIcon()
        scheduleNextUpdate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Initialize permission manager
        permissionManager = PermissionManager(this)
        permissionManager.register()
        
        // Inflate the layout using ViewBinding
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Check and show privacy dialog before initializing app
        PrivacyManager.checkAndShowPrivacyDialog(this, object : PrivacyManager.PrivacyCallback {
            // Both steps run only after the user agrees. Ad setup is launched in a coroutine, so
            // the navigation setup below can finish before it does.
            override fun onPrivacyAgreed() {
                // User agreed, initialize ad configuration then SDK
                initializeAdConfigurationAndSDK()
                
                // Continue with app initialization
                continueAppInitialization()
            }
            
            // Nothing has been initialized at this point, so closing the activity needs no
            // cleanup.
            override fun onPrivacyRejected() {
                // User rejected, exit app
                finish()
            }
        })
    }
    
    /**
     * Initialize ad configuration first, then initialize ad SDK
     */
    private fun initializeAdConfigurationAndSDK() {
        lifecycleScope.launch {
            try {
                // Initialize ad configuration
                Log.d("MainActivity", "Initializing ad configuration...")
                AdStateManager.initialize()
                Log.d("MainActivity", "Ad configuration initialized successfully")
                
                // Initialize ad SDK after configuration is ready
                Log.d("MainActivity", "Initializing ad SDK...")
                initializeAdSDK()
                
                // Enable ad initialization
                AdDisplayUtil.enableAdInitialization()
                
            } catch (e: Exception) {
                // The catch path also initializes the SDK and enables ads, so ads start whether or
                // not the configuration loaded. If initializeAdSDK itself threw, it runs a second
                // time here.
                Log.e("MainActivity", "Error during ad initialization", e)
                // Even if configuration fails, try to initialize SDK
                initializeAdSDK()
                AdDisplayUtil.enableAdInitialization()
            }
        }
    }

    /**
     * Request permissions, then initialize ads whatever the result
     */
    private fun checkPermissionAndInitAd() {
        // Request network permission first
        permissionManager.request(
            arrayOf(Manifest.permission.INTERNET),
            "为了更好地为您推荐个性化广告内容，需要获取相关权限。"
        ) { granted ->
            if (granted) {
                // Both branches do the same thing, so a denied permission never blocks SDK
                // initialization.
                TTSdkManager.initTTAdSdk(this)
            } else {
                // Initialize anyway when the permission is denied
                TTSdkManager.initTTAdSdk(this)
            }
        }
    }
    
    /**
     * Initialize ad SDK when ads are enabled
     */
    private fun initializeAdSDK() {
        // Check and request permissions before initializing ads
        checkPermissionAndInitAd()
        
        val adEnabledLiveData = AdStateManager.isAdEnabled
        // The observer is bound to this activity's lifecycle. It loads an interstitial each time
        // the value is delivered as true.
        adEnabledLiveData.observe(this) { isEnabled ->
            if (isEnabled) {
                AdDisplayUtil.loadInterstitialFullAd(this)
            }
        }
    }
    
    private fun continueAppInitialization() {
        Log.d("MainActivity", "continueAppInitialization")
        setSupportActionBar(binding.toolbar)

        val navView: BottomNavigationView = binding.navView


        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val navController = navHostFragment.navController
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_daily_almanac,
                R.id.navigation_calendar,
                R.id.navigation_settings
            )
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // Update calendar icon and schedule next update
        updateCalendarIcon()
        scheduleNextUpdate()
    }

    private fun updateCalendarIcon() {
        // This uses the device's default time zone, so the day is 1 to 31.
        val day = LocalDate.now().dayOfMonth
        val resourceId = getCalendarIconResourceForDay(day)
        Log.d("MainActivity", "Calendar icon resource ID: $resourceId")
        // Get the calendar menu item
        val calendarItem = binding.navView.menu.findItem(R.id.navigation_calendar)
        // findItem returns null if the menu has no calendar entry, and then the icon is left
        // unchanged.
        calendarItem?.setIcon(resourceId)
    }


    private fun getCalendarIconResourceForDay(day: Int): Int {
        Log.d("MainActivity", "Getting calendar icon for day: " + day)
        val resource = "ic_calendar_" + day
        // The lookup is by name, ic_calendar_1 to ic_calendar_31. It returns 0 when no such
        // drawable exists.
        val id = resources.getIdentifier(resource, "drawable", packageName)
        if(id != 0){
            return id
        }
        return R.drawable.ic_calendar_2
    }

    /**
     * Schedule the next calendar icon update to happen just after midnight
     */
    private fun scheduleNextUpdate() {
        val now = Calendar.getInstance()
        val currentTime = now.timeInMillis
        
        // Get current time
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime
        
        // Set to next day at 00:00:01
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        // MILLISECOND is left as it was. At 22:00:00.250 the target is 00:00:01.250 the next day,
        // so the delay is 7,201,000 ms.
        calendar.set(Calendar.SECOND, 1)
        
        // Calculate delay until next update
        val delay = calendar.timeInMillis - currentTime
        
        // Remove any existing scheduled updates
        handler.removeCallbacks(updateRunnable)
        
        // Schedule next update
        handler.postDelayed(updateRunnable, delay)
    }
    
    /**
     * The handler's delay does not count deep sleep, so a day that turned meanwhile is shown on
     * return.
     */
    override fun onResume() {
        super.onResume()
        updateCalendarIcon()
    }

    /**
     * Removing the callback stops the runnable from touching the views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clean up handler callbacks
        handler.removeCallbacks(updateRunnable)
    }
}
