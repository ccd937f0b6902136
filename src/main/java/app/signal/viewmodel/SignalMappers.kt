/*
 * Holds the androidx Function mappers that the signal page applies to the current page number, a
 * tab's enabled flag, or the SIM and Wi-Fi states. Page 1 is SIM 1 and page 2 is SIM 2. The icon
 * mappers load drawables from viewModel.context, so they need that context to be set first.
 */
package app.signal.viewmodel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.arch.core.util.Function
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.signal.state.SimState
import com.dalritor.server.ctswireless.R

/**
 * The SIM 2 tab works only with a card in slot 2; looked up again on each page change.
 */
class Sim2EnableMapper(private val viewModel: SignalViewModel) : Function<Int, LiveData<Boolean>> {
    /**
     * Builds a new mapped LiveData on every call; its value follows signalInfo's slot 2 card, not
     * the page number passed in.
     */
    override fun apply(page: Int): LiveData<Boolean> =
        Transformations.map(viewModel.signalInfo) { it.sim2State.isAvailable }
}

/**
 * A disabled tab is drawn faint.
 */
object BtnAlphaMapper : Function<Boolean, Float> {
    /**
     * Example: false gives 0.4, so a tab without a card is drawn at 40% opacity.
     */
    override fun apply(enabled: Boolean): Float = if (enabled) 1f else 0.4f
}

/**
 * Shows the Wi-Fi-only views on the Wi-Fi page; GONE rather than INVISIBLE means that on other
 * pages they take no space in the layout.
 */
object WifiVisibilityMapper : Function<Boolean, Int> {
    override fun apply(wifiPage: Boolean): Int = if (wifiPage) View.VISIBLE else View.GONE
}

/**
 * The SIM 1 tab's icon: marked on page 1.
 */
class Sim1IconMapper(private val viewModel: SignalViewModel) : Function<Int, Drawable> {
    override fun apply(page: Int): Drawable? = tabIcon(viewModel, page == 1)
}

class Sim2IconMapper(private val viewModel: SignalViewModel) : Function<Int, Drawable> {
    override fun apply(page: Int): Drawable? = tabIcon(viewModel, page == 2)
}

/**
 * Shared by both tab icon mappers: the selected tab gets ic_sim_selected, the other ic_sim_normal;
 * nullable because ContextCompat.getDrawable is.
 */
private fun tabIcon(viewModel: SignalViewModel, selected: Boolean): Drawable? =
    ContextCompat.getDrawable(viewModel.context, if (selected) R.drawable.ic_sim_selected else R.drawable.ic_sim_normal)

/**
 * Whether slot 1 holds a card (its details show, else "no SIM").
 */
class Sim1VisibleMapper(viewModel: SignalViewModel) : Function<SignalViewModel.SimInfo, Boolean> {
    override fun apply(info: SignalViewModel.SimInfo): Boolean = info.sim1State.isAvailable
}

/**
 * Same test as Sim1VisibleMapper, applied to SimInfo's sim2State.
 */
class Sim2VisibleMapper(viewModel: SignalViewModel) : Function<SignalViewModel.SimInfo, Boolean> {
    override fun apply(info: SignalViewModel.SimInfo): Boolean = info.sim2State.isAvailable
}

/**
 * Whether the Wi-Fi is connected (its details show, else "not connected").
 */
object SignalWifiVisibleMapper : Function<SimState, Boolean> {
    /**
     * A Wi-Fi SimState whose info is null counts as not connected.
     */
    override fun apply(state: SimState): Boolean = state.isAvailable
}
