/*
 * App is the application class for this process. It stores itself in a companion static while it
 * is being built, so `getInstance` works from then on. It reads `PolicyManager` preference pages
 * to set the verification flag, to configure the ad SDK and to fill the analytics event blacklist.
 * When the app terminates, it tears down the shared boost controller. `getCurrentProcessName`
 * reports which process this code runs in.
 */
package com.dalritor.server.ctswireless

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.zenralix.policy.PolicyManager
import app.bootstrap.BootstrapApplication
import lib.core.app.common.AdsModeHolder
import app.cleaner.boost.BoostManager
import lib.sdk.ads.AdSdk
import lib.sdk.analytics.Analytics
import lib.sdk.event.log.DebugLog

class App : BootstrapApplication() {
    init {
        // The assignment runs in `init`, so `getInstance` returns this object as soon as it is
        // constructed, before `onCreate`. Reading it before any `App` exists throws
        // `UninitializedPropertyAccessException`.
        mApplication = this
    }

    override fun onTerminate() {
        super.onTerminate()
        val controller = BoostManager.getBoostController()
        // Unregistering must come before the context is nulled on the last line, because it needs
        // the context. The `!!` throws if the context was already cleared.
        controller.context!!.unregisterReceiver(controller.receiver)
        controller.handler.removeCallbacksAndMessages(null)
        controller.listeners.clear()
        controller.context = null
    }

    fun loadVerifyState() {
        // When the key is absent, the default `true` marks the app as verified.
        isVerified = PolicyManager.get().getPreference("page_default").getBoolean(
            "key_is_verify",
            true
        )
        PolicyManager.get().getPreference("page_default").getBoolean("key_pause_lazarus", true)
    }

    fun checkAdsConfig() {
        val policy = PolicyManager.get().getPreference("page_ads_configuration")
        // Strict mode selects which key is read. If the page or the key is missing, the chain
        // yields null and no config is loaded.
        policy?.getByteArray(if (AdsModeHolder.getStrictMode().isStrict()) "key_strict_ads_configuration" else "key_ads_configuration", null)
            ?.let {
                // The interval is 45 in strict mode and 60 (2 * 30) otherwise, and it is set
                // before the config bytes are passed to `loadConfig`.
                AdSdk.getInstance().setInterval(if (AdsModeHolder.getStrictMode().isStrict()) 45 else 2 * 30).loadConfig(it)
            }
        policy?.getBoolean("is_show_allow_recommend_switch", true)?.let { AdSdk.getInstance().showRecommendSwitch(it) }
    }
    fun updateEventBlackList() {
        if (Analytics.getInstance() != null) {
            val blackList = PolicyManager.get().getPreference("page_default").getStringSet("key_event_black_list", HashSet<String>())
            // Locking on the `Analytics` class object serialises changes to the filter's blacklist
            // with other code that locks on the same object.
            synchronized(Analytics::class.java) {
                Analytics.getFilter()?.let {
                    // A non-empty set is added to the existing entries, so old entries stay: {a}
                    // plus {b} gives {a, b}. A null or empty set clears the whole blacklist.
                    if (blackList != null && blackList.size > 0) {
                        DebugLog.log("updateIgnoreEvents blackList" + blackList.toString())
                        it.blackList.addAll(blackList)

                    } else {
                        it.blackList.clear()
                    }
                }
            }

        }
    }

    companion object {
        lateinit var mApplication: App

        fun getInstance(): App {
            return mApplication
        }

        @JvmField
        var isVerified = false
        var singlePageMode = false
        private var tag = "A0"
    }


    fun getCurrentProcessName(context: Context): String? {
        // From API 28 the framework call answers directly. Older versions scan the running
        // processes for this pid and return null if none matches or the list is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getProcessName()
        }
        val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses: MutableList<ActivityManager.RunningAppProcessInfo>? = activityManager.runningAppProcesses
        if (runningProcesses != null && runningProcesses.size > 0) {
            for (processInfo in runningProcesses) {
                if (processInfo.pid == Process.myPid()) {
                    return processInfo.processName
                }
            }
        }
        return null
    }


}
