package app.signal.viewmodel

import app.sim.SimCardHelper
import app.signal.state.SimState

/**
 * Sets signalInfo from SimCardHelper's current sim1 and sim2 values, wrapped as SimState slots 1
 * and 2.
 */
fun SignalViewModel.loadSimInfo() {
    signalInfo.setValue(
        SignalViewModel.SimInfo(
            SimState(this, SimCardHelper.instance.sim1.get(), 1),
            SimState(this, SimCardHelper.instance.sim2.get(), 2)
        )
    )
}
