/*
 * Starts SignalOptViewModel.load as a coroutine in the view model's scope, so the scan ends when
 * the view model is cleared; the returned Job lets the caller cancel or await it.
 */
package app.signal.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The signal boost's scan: SignalOptViewModel.load run in the view model's scope.
 */
object SignalLoadStarter {
    /**
     * Dispatched rather than run at once: the page hands the view model its context (which load
     * reads) with a post while it is being created.
     */
    @JvmStatic
    fun launch(viewModel: SignalOptViewModel): Job = viewModel.viewModelScope.launch(Dispatchers.Main) {
        viewModel.load(this)
    }
}
