/*
 * Follow-up actions that each start one page from the given activity; being functions of no
 * arguments, they fit PermissionDialog.listener and DialogOption.action.
 */
package lib.keeper.app.core.function.result

import android.app.Activity
import android.content.Intent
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
        // The network is read when the action runs, not when it is built, so it reflects the
        // connection at that moment and may be null.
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
