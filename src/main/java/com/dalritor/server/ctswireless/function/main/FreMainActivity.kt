/*
 * Hosts the main screen and routes the user into feature flows. On first launch it starts a
 * signal-boost flow if the active network is Wi-Fi, otherwise a speed-up flow; each goes to a
 * result page when it has already run. It wires a MainTabController to the binding, the ViewPager
 * adapter and the bottom navigation, and keeps a list of tab-change listeners for the stay ad and
 * ad loading. A launch_mode extra, from the starting intent or onNewIntent, is routed by
 * handleLaunchMode to the camera, scan, speed or channel pages. The first onResume may show a
 * permission explanation dialog, and two back presses within two seconds open the exit page.
 */
package com.dalritor.server.ctswireless.function.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.dalritor.server.ctswireless.App
import com.dalritor.server.ctswireless.R
import com.dalritor.server.ctswireless.base.FreBaseActivity
import com.dalritor.server.ctswireless.dialog.FrePermissionDialog
import com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedActivity
import com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedResultProvider
import com.dalritor.server.ctswireless.function.camera.FreScanCameraActivity
import com.dalritor.server.ctswireless.function.channel.FreChannelActivity
import com.dalritor.server.ctswireless.function.exit.FreAppExitActivity
import com.dalritor.server.ctswireless.function.networkevaluation.FreNetworkEvaluationResultProvider
import com.dalritor.server.ctswireless.function.networkevaluation.NetworkEvaluationActivity
import com.dalritor.server.ctswireless.function.result.FreResultActivity
import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity
import com.dalritor.server.ctswireless.function.signal.SignalOptResultProvider
import com.zenralix.policy.impl.DeviceProperties
import common.ads.dialog.AppDialogManager
import app.storage.SettingsStore
import common.wireless.app.core.ad.screenlock.ScreenLockAdManager
import common.wireless.app.core.databinding.ActivityMainBinding
import lib.keeper.app.core.function.speed.AccSpeedChecker
import lib.keeper.app.core.function.ads.AdsPage
import common.wireless.app.core.feature.main.AdStateObserver
import app.cleaner.tools.LaunchMode
import app.cleaner.tools.MainTabController
import app.cleaner.tools.MainViewModel
import common.wireless.app.core.feature.main.PermissionStateObserver
import app.cleaner.tools.TabChangeAdLoader
import common.wireless.app.core.feature.main.TabSelectedListener
import lib.keeper.app.core.function.network.NetworkEvaluator
import lib.keeper.app.core.function.network.WifiUtils
import common.wireless.app.core.util.BackPressTimer
import app.common.Analytics
import app.ktx.ViewExt

class FreMainActivity : FreBaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Assigned in initViews, then loaded by a tab-change listener, so it must not be read before
     * initViews has run.
     */
    lateinit var mTabChangeAdLoader: TabChangeAdLoader
    /**
     * Lets the permission checks in onResume run once per activity instance; later resumes return
     * at once.
     */
    var firstResume = true

    /**
     * 主界面tab切换控制器
     */
    val tabController = MainTabController()

    companion object {
        // @JvmField exposes the array as a plain static field to Java callers instead of through a
        // getter.
        @JvmField
        val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION

        )

        @JvmField
        val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun getViewModelClass() = MainViewModel::class.java

    /**
     * Observers are attached before refresh is requested, so the states that refresh produces have
     * a receiver.
     */
    override fun onViewReady() {
        viewModel.permissionState.observe(this, PermissionStateObserver(this))
        viewModel.adState.observe(this, AdStateObserver(this))
        viewModel.refresh(this)
    }



    override fun initViews() {
        // The extra is cast to LaunchMode without a type check, so any other Serializable under
        // "launch_mode" would throw ClassCastException here.
        val launchMode = intent?.extras?.getSerializable("launch_mode")
        if (launchMode != null) {
            handleLaunchMode(launchMode as LaunchMode)
        }

        // The has_open_app flag marks the first launch. edit(true) commits synchronously, so the
        // flag is stored before the navigation below starts another activity.
        val hasOpenApp = getSharedPreferences("fre_splash", MODE_PRIVATE).getBoolean("has_open_app", false)
        if (!hasOpenApp) {
            getSharedPreferences("fre_splash", MODE_PRIVATE)
                .edit(true) { putBoolean("has_open_app", true) }
            Analytics.report("4", this)

            // Channel check
            if ("ctswireless" != "anzhi") {
                // Wi-Fi detection differs by API level. From M on it checks the active network's
                // transport, and a null active network or null capabilities yields false. Before M
                // it requires a connected NetworkInfo of type TYPE_WIFI.
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) ?: false
                } else {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
                }

                if (connected) {
                    // Dynamically decide if we should start signal opting activity ot not
                    val lastOptTime = SettingsStore.getInstance().getLong("SIGNAL_OPTING_TIME", 0L)
                    // If signal opting ran within the last hour, the result page is shown instead
                    // of running it again. With no stored time the default 0 makes the difference
                    // huge, so a first run always goes to opting.
                    if (System.currentTimeMillis() - lastOptTime <= DateUtils.HOUR_IN_MILLIS) {
                        val intent = Intent(this, FreResultActivity::class.java)
                        intent.putExtra("adsPageName", AdsPage.SIGNAL_BOOST)
                        intent.putExtra("key_header_provider", SignalOptResultProvider())
                        startActivity(intent)
                    } else {
                        startActivity(Intent(this, FreSignalOptingActivity::class.java))
                    }
                } else {
                    // Without Wi-Fi the speed-up flow is used instead. If AccSpeedChecker reports
                    // a past optimization, the result page is opened directly with the ACCELERATE
                    // ad page.
                    if (AccSpeedChecker.hasOptimized(this)) {
                        val intent = Intent(this, FreResultActivity::class.java)
                        intent.putExtra("adsPageName", AdsPage.ACCELERATE)
                        intent.putExtra("key_header_provider", FreAccSpeedResultProvider("\u60a8\u5df2\u7ecf\u4f18\u5316\u8fc7\u4e86"))
                        startActivity(intent)

                    } else {
                        startActivity(Intent(this, FreAccSpeedActivity::class.java))
                    }
                }
            }
        } else {
            // On later launches the same flag that onResume writes decides whether the dialog
            // manager singleton is prepared.
            val showDialog = getSharedPreferences("fre_splash", MODE_PRIVATE)
                .getBoolean("permission_des_dialog", false)

            if (showDialog) {
                // Make sure the dialog manager singleton exists
                synchronized(AppDialogManager::class.java) {
                    if (AppDialogManager.instance == null) {
                        AppDialogManager.instance = AppDialogManager()
                    }
                }
                Log.d("MainActivity", "showOpenOrInstallAppDialog() GDTAppDialogClickListener.NO_DLG")
            }

        }

        // The observer follows this activity's lifecycle. Its tabChangeCallback is added to the
        // tab listeners further down.
        val stayAdLifecycle = FreMainStayAdLifecycle(this)
        lifecycle.addObserver(stayAdLifecycle)

        tabController.mBinding = binding
        tabController.mActivity = this
        tabController.singlePageMode = App.singlePageMode
        // Swiping is disabled, so pages change only through the navigation bar's
        // TabSelectedListener.
        binding.viewPager.isUserInputEnabled = false
        // A null tint list makes the navigation icons draw in their own colors instead of a shared
        // tint.
        tabController.mBinding.navigation.itemIconTintList = null
        if (tabController.singlePageMode) {
            ViewExt.gone(tabController.mBinding.navigation)
            ViewExt.gone(tabController.mBinding.vBottomSplit)
        } else {
            ViewExt.visible(tabController.mBinding.navigation)
            ViewExt.visible(tabController.mBinding.vBottomSplit)
        }
        // mBinding and mActivity must be assigned before this point, because the adapter reads the
        // activity's fragment manager and lifecycle through the controller.
        tabController.mBinding.viewPager.adapter = tabController.TabPagerAdapter(
            tabController.mActivity.supportFragmentManager,
            tabController.mActivity.lifecycle,
            tabController.singlePageMode
        )
        tabController.mBinding.navigation.setOnNavigationItemSelectedListener(TabSelectedListener(tabController))

        // Every tab change runs these listeners in order: the stay-ad callback when it exists, then
        // the tab-change ad load.
        stayAdLifecycle.tabChangeCallback?.let { tabController.listeners.add(it) }

        mTabChangeAdLoader = TabChangeAdLoader(this)
        // Both listener arguments are ignored; every tab change triggers a load, whichever tab is
        // chosen.
        tabController.listeners.add { _, _ ->
            mTabChangeAdLoader.load()
        }

        Analytics.report("2", this)
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            return
        }
        firstResume = false

        val showedPermissionDesDialog = getSharedPreferences("fre_splash", MODE_PRIVATE)
            .getBoolean("permission_des_dialog", false)
        // READ_PHONE_STATE is checked through Analytics.hasPermission, while the storage and
        // location permissions use ContextCompat.
        val hasAllPermissions =
            Analytics.hasPermission(this, Manifest.permission.READ_PHONE_STATE) &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        // The dialog is skipped once the flag is set or when all three permissions are already
        // granted.
        if (showedPermissionDesDialog || hasAllPermissions) return


        // On a strict device that already has storage permission, the flag is stored as if the
        // dialog had been shown, so it never appears and initViews later treats it as shown.
        if (DeviceProperties.strictDevice(App.getInstance())
            &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            getSharedPreferences("fre_splash", MODE_PRIVATE).edit(true) {
                putBoolean("permission_des_dialog", true)
            }
            return
        }

        // An existing dialog fragment found by its tag is reused, so a recreated activity does not
        // stack a second copy.
        val fragment =
            supportFragmentManager.findFragmentByTag("permission_dialog") as? FrePermissionDialog ?: FrePermissionDialog(null)
        fragment.showInActivity(this, "permission_dialog")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handles a launch_mode arriving at an already running instance, and returns when the
        // extra is absent. setIntent is not called, so getIntent still returns the first intent.
        val launchMode = intent?.extras?.getSerializable("launch_mode") ?: return
        handleLaunchMode(launchMode as LaunchMode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled. When storage permission is now granted, the
        // screen-lock ads are reloaded.
        if (requestCode == 4097) {
            val storagePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (storagePermission == PackageManager.PERMISSION_GRANTED) {
                ScreenLockAdManager.instance.reload()
            }
        }
    }

    override fun onBackPressed() {
        var exit = false
        // With a press at 10,000 ms and another at 11,500 ms, the 1,500 ms gap is within 2,000, so
        // the exit page opens. At 12,500 ms the gap is 2,500, so the toast shows again and the
        // timer restarts.
        if (System.currentTimeMillis() - BackPressTimer.lastPressTime <= 2000L) {
            val intent = Intent(this, FreAppExitActivity::class.java)
            // CLEAR_TOP removes any activities above an existing exit page, so it comes to the
            // front and no duplicate opens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            exit = true
        } else {
            BackPressTimer.lastPressTime = System.currentTimeMillis()
            Toast.makeText(this, "\u518d\u6b21\u70b9\u51fb\u9000\u51fa\u5e94\u7528", Toast.LENGTH_SHORT).show()
        }
        if (exit) {
            closePage()
        }
    }

    /**
     * Leaves the main screen, as when the exit page takes over.
     */
    fun closePage() {
        finish()
    }

    /**
     * Called from initViews and onNewIntent. Each mode starts one activity, except SCAN with no
     * current Wi-Fi, which does nothing.
     */
    fun handleLaunchMode(mode: LaunchMode) {
        when (mode) {
            LaunchMode.SCREEN_LOCK -> {
                FreScanCameraActivity.start(this, "lock_screen", null)
            }

            LaunchMode.SCAN -> {
                val wifi = WifiUtils.currentWifi()
                wifi?.let { wifiInfo ->
                    val verifyResult = NetworkEvaluator.isSecure(this, wifiInfo)
                    // A network that NetworkEvaluator judges secure goes straight to the result
                    // page. Otherwise the evaluation page receives the Wi-Fi info to check.
                    if (verifyResult) {
                        val intent = Intent(this, FreResultActivity::class.java)
                        intent.putExtra("adsPageName", AdsPage.SECURITY_CHECK)
                        intent.putExtra("key_header_provider", FreNetworkEvaluationResultProvider())
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, NetworkEvaluationActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.putExtra("key_wifi_entity", wifi)
                        startActivity(intent)
                    }
                }
            }

            LaunchMode.SPEED -> {
                // The event is always tagged with the lock_screen location, whichever path started
                // this mode.
                Analytics.logEventWithParam("event_accelerate_click", "location", "lock_screen")
                if (AccSpeedChecker.hasOptimized(this)) {
                    val intent = Intent(this, FreResultActivity::class.java)
                    intent.putExtra("adsPageName", AdsPage.ACCELERATE)
                    intent.putExtra("key_header_provider", FreAccSpeedResultProvider("\u60a8\u5df2\u7ecf\u4f18\u5316\u8fc7\u4e86"))
                    startActivity(intent)
                } else {
                    startActivity(Intent(this, FreAccSpeedActivity::class.java))
                }
            }

            LaunchMode.CHANNEL -> {
                startActivity(Intent(this, FreChannelActivity::class.java))
            }
        }
    }

    /**
     * Because super is not called, the framework does not put back saved view hierarchy state such
     * as view contents.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Saved state is intentionally not restored.
    }
}
