/*
 * Handles the feedback submit click. If either Wi-Fi or mobile networking reports itself
 * available, it shows a thank-you toast and closes the activity. Otherwise it shows a
 * no-connection toast and leaves the screen open.
 */
package app.suggest

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.dalritor.server.ctswireless.function.setting.FreSuggestActivity
import me.drakeet.support.toast.ToastCompat

class FeedbackClickListener(private val activity: FreSuggestActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // A null NetworkInfo, returned when the device lacks that network type, fails the == true
        // test and counts as unavailable.
        if (wifiInfo?.isAvailable == true || mobileInfo?.isAvailable == true) {
            ToastCompat.makeText(activity, "感谢您的反馈", Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            ToastCompat.makeText(activity, "当前无网络连接", Toast.LENGTH_SHORT).show()
        }
    }
}
