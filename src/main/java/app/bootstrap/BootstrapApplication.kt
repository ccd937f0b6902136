/*
 * Runs the process-wide setup in a fixed order on the main thread. DatabaseModule.start only
 * launches its build and returns, so the App calls that follow may run before the database exists.
 */
package app.bootstrap

import android.app.Application
import app.battery.info.BatteryMonitor
import app.battery.info.db.DatabaseModule
import app.cleaner.boost.BoostManager
import app.library.AppContextHolder
import app.wifi.list.NetworkStateWatcher
import com.dalritor.server.ctswireless.App

/**
 * Runs the app's start-up work: the application context, the Wi-Fi state and network watcher, the
 * battery monitor, the locker database, then the policy-driven settings of App.
 */
abstract class BootstrapApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // This is set before everything else because BoostManager.wifiManager falls back to this
        // context while it has none of its own.
        AppContextHolder.context = this
        // BoostManager first: the watcher's listeners read its Wi-Fi state.
        BoostManager.getInstance().start(this)
        NetworkStateWatcher.INSTANCE.start(this)
        BatteryMonitor.start()
        DatabaseModule.start(this)
        App.getInstance().apply {
            loadVerifyState()
            checkAdsConfig()
            updateEventBlackList()
        }
    }
}
