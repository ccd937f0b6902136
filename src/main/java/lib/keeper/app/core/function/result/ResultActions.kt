package lib.keeper.app.core.function.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import app.library.AppContextHolder
import com.dalritor.server.ctswireless.function.networkevaluation.NetworkEvaluationActivity
import com.dalritor.server.ctswireless.function.traffic.FreTrafficActivity
import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity
import lib.keeper.app.core.function.network.WifiUtils

/** The result page's Wi-Fi list follow-up, run once location is granted. */
class WifiScanAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, FreWifiListActivity::class.java))
    }
}

/** The result page's network follow-up, run once location is granted: evaluates the connected Wi-Fi. */
class NetworkScanAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, NetworkEvaluationActivity::class.java)
            .putExtra("key_wifi_entity", WifiUtils.currentWifi()))
    }
}

/** After the phone-state permission is granted: the traffic page. */
class DeviceInfoPermissionListener(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, FreTrafficActivity::class.java))
    }
}

/**
 * Turns Wi-Fi on. Android 10 and later let no app do that: there the Wi-Fi settings open instead.
 */
object OpenWifiAction : () -> Unit {
    override fun invoke() {
        val context = AppContextHolder.context
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        if (!wifiManager.setWifiEnabled(true)) {
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
