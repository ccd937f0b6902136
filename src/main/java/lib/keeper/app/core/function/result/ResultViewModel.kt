package lib.keeper.app.core.function.result

import app.result.viewmodel.FreResultViewModel

/**
 * The result page's view model under the name the page uses: one class, FreResultViewModel.
 */
typealias ResultViewModel = FreResultViewModel
