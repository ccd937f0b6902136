package ext.ktx

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * True when the device's active network is a Wi-Fi network.
 */
fun isWifiConnected(context: Context): Boolean {
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
    @Suppress("DEPRECATION")
    val info = connectivity.activeNetworkInfo
    @Suppress("DEPRECATION")
    return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
}
