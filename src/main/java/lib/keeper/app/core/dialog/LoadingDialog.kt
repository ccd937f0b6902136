/*
 * Shows the loading layout with no view setup; setupDialog makes it uncancelable.
 */
package lib.keeper.app.core.dialog

import android.app.Dialog
import app.ads.dialog.BaseDialogFragment
import app.ads.dialog.BaseViewModel
import com.dalritor.server.ctswireless.R
import com.dalritor.server.ctswireless.databinding.DialogLoadingBinding

/**
 * A progress dialog that stays up, not cancelable, while work runs behind it.
 */
class LoadingDialog : BaseDialogFragment<BaseViewModel, DialogLoadingBinding>() {

    override fun getLayoutId() = R.layout.dialog_loading

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun setupDialog(dialog: Dialog) {
        // With cancelable false, back presses and outside taps no longer dismiss it, so whoever
        // shows it must close it.
        isCancelable = false
    }

    override fun initViews() {
    }
}
