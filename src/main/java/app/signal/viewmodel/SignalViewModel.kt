/*
 * Holds the state of a signal screen with SIM and Wi-Fi pages. Button, icon and visibility
 * LiveData are derived through mappers from currentPage, signalInfo, signalInfoState and
 * isWifiPage. The view model registers itself with the shared NetworkStateWatcher when created and
 * unregisters in onCleared. Network-state and RSSI callbacks rebuild the Wi-Fi SimState only while
 * isWifiPage is true.
 */
package app.signal.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.ads.dialog.AdControllerBase
import app.cleaner.boost.BoostManager
import app.sim.SimCardHelper
import app.signal.state.SimState
import app.wifi.list.NetworkStateWatcher
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

class SignalViewModel : AdControllerBase(),NetworkStateWatcher.Listener {
    val currentPage = MutableLiveData<Int>()
    val signalInfo = MutableLiveData<SignalViewModel.SimInfo>()
    val signalInfoState = MutableLiveData<SimState>()
    val isWifiPage = MutableLiveData<Boolean>()
    val lastUpdateTime = MutableLiveData<Long>()
    var pageIndex = 1

    /**
     * switchMap observes whichever LiveData the mapper returns for the latest page, dropping the
     * one returned for the previous page.
     */
    val liveBtnEnable: LiveData<Boolean> = Transformations.switchMap(currentPage, Sim2EnableMapper(this))
    val liveBtnAlpha: LiveData<Float> = Transformations.map(liveBtnEnable, BtnAlphaMapper)

    val wifiVisibility: LiveData<Int> = Transformations.map(isWifiPage, WifiVisibilityMapper)

    // 8 only for the "anzhi" channel, 0 otherwise
    val anzhiPaddingLazy = lazy {
        if ("ctswireless" == "anzhi") {
            8
        } else {
            0
        }
    }

    val sim1Icon: LiveData<Drawable> = Transformations.map(currentPage, Sim1IconMapper(this))
    val sim2Icon: LiveData<Drawable> = Transformations.map(currentPage, Sim2IconMapper(this))

    val sim1Visible: LiveData<Boolean> = Transformations.map(signalInfo, Sim1VisibleMapper(this))
    val sim2Visible: LiveData<Boolean> = Transformations.map(signalInfo, Sim2VisibleMapper(this))

    val signalWifiVisible: LiveData<Boolean> = Transformations.map(signalInfoState, SignalWifiVisibleMapper)

    init {
        // The contains check keeps this instance registered once, so each watcher event calls it a
        // single time.
        val listeners = NetworkStateWatcher.instance.listeners
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
    }

    override fun onSsidChanged(ssid: String?) {

    }

    override fun onWifiChanged() {

    }

    override fun onNetworkStateChanged(stateDetail: NetworkInfo.DetailedState, currentSsid: String?) {
        if (isWifiPage.value == true) {
            loadWifi()
        }
    }

    override fun onRssiChanged(rssi: Int) {
        if (isWifiPage.value == true) {
            loadWifi()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The watcher is a shared instance holding this listener; without removal a cleared view
        // model would keep receiving callbacks and stay reachable.
        NetworkStateWatcher.instance.listeners.remove(this)
    }

    fun loadWifi() {
        viewModelScope.launch {
            // Reads the current Wi-Fi value once instead of observing it; when it is null the
            // SimState is built with null info.
            val info = BoostManager.instance.wifiLiveData().value
            signalInfoState.setValue(
                SimState(this@SignalViewModel,
                    if (info != null) {
                        val simInfo = SimCardHelper.SimCardInfo()
                        val context = this@SignalViewModel.context
                        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        // rssi stays null when the WifiManager reports no connection info.
                        simInfo.rssi = wifiManager.connectionInfo?.rssi
                        simInfo.ssid = NetworkStateWatcher.instance.formatSsid(info.ssid)
                        simInfo.type = "WiFi"
                        simInfo
                    } else null,
                    SimState.SLOT_WIFI
                )
            )
        }
    }

    data class SimInfo(val sim1State: SimState, val sim2State: SimState)
}
