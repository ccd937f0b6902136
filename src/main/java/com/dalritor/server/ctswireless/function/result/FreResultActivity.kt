/*
 * Shows a completion page whose header, title, optional footer and ad stub come from a
 * FreResultProvider carried in the launching intent, along with an AdsPage that names the ad
 * placements. initViews reads both extras, builds the header views, attaches FreResultAdapter to
 * the recycler view and asks ResultViewModel to load result items for that provider. Tapping an
 * item routes by its ResultCategory to another feature screen, usually after Wi-Fi, network or
 * permission checks, and most routes then finish this page. Back logs a close event, shows a
 * loading dialog and finishes only when the back-ad callback runs. Native ads are added to and
 * removed from the same adapter as the result items, and callers start the page through the
 * companion launch, which sets both extras.
 */
package com.dalritor.server.ctswireless.function.result

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.text.format.DateUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.dalritor.server.ctswireless.R
import com.dalritor.server.ctswireless.base.FreBaseActivity
import com.dalritor.server.ctswireless.base.FreBaseAdAdapter
import com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedActivity
import com.dalritor.server.ctswireless.function.accspeed.FreAccSpeedResultProvider
import com.dalritor.server.ctswireless.function.ads.AdNativeLifecycleLoader
import com.dalritor.server.ctswireless.function.ash.FreAshRemovalActivity
import com.dalritor.server.ctswireless.function.battery.FreBatteryOptActivity
import com.dalritor.server.ctswireless.function.deepacc.FreDeepAccActivity
import com.dalritor.server.ctswireless.function.networkevaluation.FreNetworkEvaluationResultProvider
import com.dalritor.server.ctswireless.function.networkevaluation.NetworkEvaluationActivity
import com.dalritor.server.ctswireless.function.phonenumber.FrePhoneNumberActivity
import com.dalritor.server.ctswireless.function.signal.FreSignalOptingActivity
import com.dalritor.server.ctswireless.function.signal.SignalOptResultProvider
import com.dalritor.server.ctswireless.function.traffic.FreTrafficActivity
import app.ktx.ViewExt.gone as hideView
import ext.ktx.isWifiConnected
import app.ktx.ViewExt.visible as showView
import kotlinx.coroutines.launch
import lib.keeper.app.core.databinding.FreResultBinding
import lib.keeper.app.core.dialog.ConfirmDialog
import lib.keeper.app.core.dialog.DialogOption
import lib.keeper.app.core.dialog.LocationDialogs
import lib.keeper.app.core.dialog.LoadingDialog
import lib.keeper.app.core.dialog.MessageDialog
import lib.keeper.app.core.dialog.PermissionDialogs
import lib.keeper.app.core.function.ads.AdsPage
import lib.keeper.app.core.function.ads.NativeAdCallbacks
import app.cleaner.boost.BoostManager
import lib.keeper.app.core.function.network.NetworkEvaluator
import lib.keeper.app.core.function.network.WifiUtils
import lib.keeper.app.core.function.result.DeviceInfoPermissionListener
import lib.keeper.app.core.function.result.NetworkScanAction
import app.traffic.settings.WifiEnableAction.INSTANCE as OpenWifiAction
import app.result.viewmodel.ResultCategory
import app.result.viewmodel.ResultItem
import lib.keeper.app.core.function.result.ResultItemsObserver
import lib.keeper.app.core.function.result.ResultViewModel
import lib.keeper.app.core.function.result.WifiScanAction
import lib.keeper.app.core.function.speed.AccSpeedChecker
import lib.keeper.app.core.function.traffic.DismissClickListener
import lib.app.core.base.util.ScreenUtils
import app.common.Analytics
import app.common.Analytics.logEventWithParam as logEvent
import app.common.Analytics.logEventJson as logEvent
import app.storage.SettingsStore
import org.json.JSONException
import org.json.JSONObject

class FreResultActivity : FreBaseActivity<ResultViewModel, FreResultBinding>() {

    /**
     * Taps are ignored once the activity is no longer alive. Branches that move to another screen
     * call finish so this page leaves the back stack. Branches whose check fails return early, and
     * their check has already shown its own dialog, so the page stays open.
     */
    val adapter = FreResultAdapter(object : FreResultAdapter.ItemClickListener {
        override fun onItemClick(item: ResultItem) {
            val activity = this@FreResultActivity

            if (!ScreenUtils.isAlive(activity)) {
                return
            }

            when (item.category) {
                ResultCategory.WIFI_OPT -> {
                    if (!ensureWifiConnected(activity)) {
                        return
                    }

                    logEvent("event_network_optimize_click", "location", "finish_page")
                    val wifi = WifiUtils.currentWifi()
                    // When no current Wi-Fi is reported, no screen is started, but the page still
                    // finishes below.
                    if (wifi != null) {
                        // A network judged secure goes straight to a result page built from
                        // FreNetworkEvaluationResultProvider. Otherwise the evaluation screen
                        // receives the Wi-Fi entity under "key_wifi_entity" and checks it there.
                        if (NetworkEvaluator.isSecure(activity, wifi)) {
                            launch(activity, FreNetworkEvaluationResultProvider(), AdsPage.SECURITY_CHECK)
                        } else {
                            val intent = Intent(activity, NetworkEvaluationActivity::class.java).apply {
                                // With CLEAR_TOP, an existing NetworkEvaluationActivity in the
                                // task is brought forward with the activities above it cleared,
                                // instead of a second copy being stacked.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                putExtra("key_wifi_entity", wifi)
                            }
                            activity.startActivity(intent)
                        }
                    }
                    activity.finish()
                }
                ResultCategory.WIFI_SCAN -> {
                    // WifiScanAction is the onGranted callback, so it runs at once or later from
                    // the location dialog. This page is not finished in this branch.
                    requestLocationPermission(WifiScanAction(activity))
                }
                ResultCategory.SIGNAL -> {
                    if (isNetworkAvailable(activity)) {
                        logEvent("event_network_optimize_click", "location", "finish_page")
                        // A missing key reads as 0, so the difference always exceeds an hour and
                        // the optimisation runs. For example, with stored 1,000,000 ms and now
                        // 2,800,000 ms, the difference is 1,800,000, which is under 3,600,000, so
                        // the result page is shown.
                        val lastOptTime = SettingsStore.getInstance().getLong("SIGNAL_OPTING_TIME", 0L)
                        // Within an hour of the stored time, the result page is shown again
                        // instead of rerunning the optimisation.
                        if (System.currentTimeMillis() - lastOptTime > DateUtils.HOUR_IN_MILLIS) {
                            activity.startActivity(Intent(activity, FreSignalOptingActivity::class.java))
                        } else {
                            launch(activity, SignalOptResultProvider(), AdsPage.SIGNAL_BOOST)
                        }
                        activity.finish()
                    }
                }
                ResultCategory.SPEED_TEST -> {
                    // The speed test needs Wi-Fi both switched on and connected, and then location
                    // permission, before NetworkScanAction runs.
                    if (ensureWifiConnected(activity)) {
                        requestLocationPermission(NetworkScanAction(activity))
                    }
                }
                ResultCategory.BATTERY -> {
                    logEvent("event_battery_saving_click", "location", "finish_page")
                    activity.startActivity(Intent(activity, FreBatteryOptActivity::class.java))
                    activity.finish()
                }
                ResultCategory.PHONE_BOOST -> {
                    logEvent("event_accelerate_click", "location", "finish_page")

                    // When AccSpeedChecker reports the phone as already optimized, a result page
                    // with a fixed message is launched instead of the boost screen.
                    if (AccSpeedChecker.hasOptimized(activity)) {
                        launch(activity, FreAccSpeedResultProvider("您已经优化过了"), AdsPage.ACCELERATE)
                    } else {
                        activity.startActivity(Intent(activity, FreAccSpeedActivity::class.java))
                    }
                    activity.finish()
                }
                ResultCategory.CLEAR_JUNK -> {
                    logEvent("event_clear_dust_click", "location", "finish_page")
                    activity.startActivity(Intent(activity, FreAshRemovalActivity::class.java))
                    activity.finish()
                }
                ResultCategory.DEEP_BOOST -> {
                    // FreDeepAccActivity.launch is passed the same "finish_page" value that the
                    // other branches log as the location.
                    FreDeepAccActivity.launch(activity, "finish_page")
                    activity.finish()
                }
                ResultCategory.PHONE_NUMBER -> {
                    if (isNetworkAvailable(activity)) {
                        logEvent("event_mobile_number_query_click", "location", "finish_page")
                        activity.startActivity(Intent(activity, FrePhoneNumberActivity::class.java).apply {
                            putExtra("source", "finish_page")
                        })
                        activity.finish()
                    }
                }
                ResultCategory.TRAFFIC -> {
                    // Without READ_PHONE_STATE, a device-info permission dialog with
                    // DeviceInfoPermissionListener is shown and the branch returns, so no event is
                    // logged and no screen starts on this tap.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        val dialog = PermissionDialogs.create(PermissionDialogs.DEVICE_INFO, activity, null, 2)
                        dialog.listener = DeviceInfoPermissionListener(activity)
                        dialog.showInActivity(activity, "deviceInfo")
                        return
                    }
                    logEvent("event_network_optimize_click", "location", "finish_page")
                    // Below API 23 a plain alert is shown, closed by DismissClickListener, and the
                    // page stays open. Only on API 23 and above does the traffic screen start and
                    // this page finish.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        AlertDialog.Builder(activity)
                                .setMessage("该功能不适用于当前系统版本")
                                .setPositiveButton("确定", DismissClickListener)
                                .create()
                                .show()
                    } else {
                        activity.startActivity(Intent(activity, FreTrafficActivity::class.java))
                        activity.finish()
                    }
                }
                else -> { }
            }
        }
    })

    /**
     * Null when the intent has no EXTRA_ADS_PAGE. Every adsPage?. lookup below then yields null,
     * so no ad placement is named.
     */
    var adsPage: AdsPage? = null

    lateinit var mHeaderProvider: FreResultProvider

    override fun getViewModelClass() = ResultViewModel::class.java

    override fun getLayoutId() = R.layout.fre_result

    override fun initViews() {
        // The !! makes a launch without the provider extra fail here at startup. Companion launch
        // always sets it, and handleBack reads mHeaderProvider later, so it must be assigned
        // before anything else.
        mHeaderProvider = intent.getParcelableExtra(EXTRA_HEADER_PROVIDER)!!
        // The nullable cast gives null rather than throwing when the extra is absent.
        adsPage = intent.getSerializableExtra(EXTRA_ADS_PAGE) as AdsPage?

        if (mHeaderProvider.category == ResultCategory.SIGNAL_ENHANCEMENT) {
            Analytics.report("5", this)
        } else if (mHeaderProvider.category == ResultCategory.ACC_SPEED) {
            Analytics.report("5", this)
        }

        val titleBar = binding.titleBar
        titleBar.setTitle(mHeaderProvider.getTitle(this))

        // The provider's main view goes into the header container. A header view, if returned,
        // becomes the title bar's right view. A footer view, if returned, is added to
        // flBottomContent, and only then are flBottomContent and bottomPaddingView made visible.
        binding.headerContainer.addView(mHeaderProvider.createView(this))

        var view = mHeaderProvider.createHeaderView(this)
        if (view != null) {
            titleBar.setRightView(view)
        }
        view = mHeaderProvider.createFooterView(this)
        if (view != null) {
            binding.flBottomContent.addView(view)
            showView(binding.flBottomContent)
            showView(binding.bottomPaddingView)
        }
        // isAdEnabled alone decides whether stubView is shown or hidden.
        if (mHeaderProvider.isAdEnabled) {
            showView(binding.stubView)
        } else {
            hideView(binding.stubView)
        }

        binding.recyclerView.adapter = adapter
        // Registering the adapter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(adapter)

        viewModel.apply {
            resultItems.observe(this@FreResultActivity, ResultItemsObserver(this@FreResultActivity))
            // loadResultItems runs in viewModelScope, so it is cancelled when the view model is
            // cleared. Its results reach the list through resultItems and ResultItemsObserver.
            viewModelScope.launch {
                loadResultItems(mHeaderProvider)
            }
        }

        // The show event carries pageKey under "source" plus every provider param. putOpt skips
        // null keys or values, and a JSONException on one entry is printed while the remaining
        // entries are still added.
        logEvent("event_finish_page_show", JSONObject().also { jo ->
            try {
                jo.putOpt("source", mHeaderProvider.pageKey)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            mHeaderProvider.params.forEach {
                try {
                    jo.putOpt(it.key, it.value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

        binding.titleBar.setOnBackCallBack {
            handleBack()
        }

        // Passing null as the callback means nothing runs after the resultInsert ad, whether or
        // not it is shown.
        viewModel.showAdIfNeeded(adsPage?.resultInsert, this, null)

        // The nativeAdPage ad goes to adapter position 1, and the nativeAdPageB ad is appended at
        // the end (pos -1). A null placement name skips loading.
        loadNativeAd(adsPage?.nativeAdPage, 1)
        loadNativeAd(adsPage?.nativeAdPageB, -1)
    }

    override fun onViewReady() {
        viewModel.resultItems.observe(this, ResultItemsObserver(this))
    }

    /**
     * Finishing is deferred to the resultBack callback, so the page stays open behind the loading
     * dialog until showAdIfNeeded invokes it. The dialog is dismissed only if the activity is
     * still alive, but finish is called either way.
     */
    override fun handleBack() {
        logEvent("event_finish_page_close", JSONObject().also { jo ->
            try {
                jo.putOpt("source", mHeaderProvider.pageKey)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })

        val dialog = LoadingDialog()
        dialog.showInActivity(this, null)
        viewModel.showAdIfNeeded(adsPage?.resultBack, this) {
            if (ScreenUtils.isAlive(this)) {
                dialog.dismissSafely()
            }
            finish()
        }
    }

    /**
     * Two checks run in order: Wi-Fi switched on, else a ConfirmDialog offering OpenWifiAction;
     * then Wi-Fi connected, else a MessageDialog. It returns true only when both pass. The context
     * argument is used only for the connection check, while both dialogs attach to this activity.
     */
    fun ensureWifiConnected(context: Context): Boolean {
        if (!BoostManager.getWifiState().isWifiOn) {
            ConfirmDialog("该功能需要打开WiFi",
                    DialogOption("我知道了", R.drawable.bg_dialog_negative, R.color.dialog_option_negative_text),
                    DialogOption("打开WiFi", R.drawable.bg_dialog_positive, R.color.dialog_option_positive_text, OpenWifiAction))
                    .showInActivity(this, "wifi_open")
            return false
        }

        if (!isWifiConnected(context)) {
            MessageDialog("该功能需联网使用", "我知道了")
                    .showInActivity(this, "wifi_disconnect_dialog")
            return false
        }

        return true
    }

    /**
     * onGranted runs at once when fine location is already granted. Otherwise it runs from the
     * dialog's listener, and not at all if that never fires.
     */
    fun requestLocationPermission(onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            val dialog = LocationDialogs.create(this)
            // The listener wraps onGranted, so the dialog decides when, or whether, the action
            // runs.
            dialog.listener = {
                onGranted.invoke()
            }
            dialog.showInActivity(this, "location_permission_dialog")
        } else {
            onGranted.invoke()
        }
    }

    /**
     * Returns true when the Wi-Fi or the mobile network info reports isAvailable, which means
     * connectivity is possible, not that it is established. Otherwise it shows a message dialog
     * with only button text and returns false, leaving the caller to stop.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        // Devices without Wi-Fi or telephony hardware report no network info for that type
        if (wifiNetwork?.isAvailable == true || mobileNetwork?.isAvailable == true) {
            return true
        }

        MessageDialog(buttonText = "我知道了")
                .showInActivity(this, "network_dialog")
        return false
    }

    /**
     * A non-negative pos is a fixed adapter index, and a negative pos means the end of the list.
     * On load failure, on onCacheLoaded and on show failure, the item at that same slot is
     * removed. For a negative pos that is itemCount - 1, so with 7 items index 6 is removed.
     */
    fun loadNativeAd(policyName: String?, pos: Int) {
        if (policyName == null) {
            return
        }
        val loader = AdNativeLifecycleLoader(policyName, this, NativeAdCallbacks(addAd = {
            if (it != null) {
                if (pos < 0) {
                    adapter.addAd(FreBaseAdAdapter.AdBean(it), adapter.itemCount)
                } else {
                    adapter.addAd(FreBaseAdAdapter.AdBean(it), pos)
                }
            }
        }, loadFailed = {
            if (pos < 0) {
                adapter.removeAd(adapter.itemCount - 1)
            } else {
                adapter.removeAd(pos)
            }
        }, onCacheLoaded = {
            if (pos < 0) {
                adapter.removeAd(adapter.itemCount - 1)
            } else {
                adapter.removeAd(pos)
            }
        }, showFailed = {
            if (pos < 0) {
                adapter.removeAd(adapter.itemCount - 1)
            } else {
                adapter.removeAd(pos)
            }
        }))
        // The loader is added as a lifecycle observer before showAd, so it receives this page's
        // lifecycle events while its ad is pending or shown.
        lifecycle.addObserver(loader)
        loader.showAd()
    }

    companion object {
        private const val EXTRA_HEADER_PROVIDER = "key_header_provider"
        private const val EXTRA_ADS_PAGE = "adsPageName"

        /**
         * Both extras are always set: AdsPage is read back with getSerializableExtra, and the
         * provider with getParcelableExtra. FLAG_ACTIVITY_NEW_TASK is added for a non-Activity
         * context, because starting an activity from such a context requires a new task.
         */
        @JvmStatic
        fun launch(context: Context, headerProvider: FreResultProvider, adsPage: AdsPage) {
            val intent = Intent(context, FreResultActivity::class.java).apply {
                putExtra(EXTRA_ADS_PAGE, adsPage)
                putExtra(EXTRA_HEADER_PROVIDER, headerProvider)
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
