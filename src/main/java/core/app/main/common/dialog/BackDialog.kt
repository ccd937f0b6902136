package core.app.main.common.dialog

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.dalritor.server.ctswireless.R
import com.dalritor.server.ctswireless.base.FreBaseTaskRunActivity
import lib.keeper.app.core.dialog.ConfirmDialog
import lib.keeper.app.core.dialog.DialogOption

/**
 * Asked on back while a task runs: leave (close) or stay (continue).
 */
class BackDialog : ConfirmDialog(
    "任务还没有完成，确定要离开吗？",
    DialogOption("离开", R.drawable.bg_dialog_negative, R.color.dialog_option_negative_text),
    DialogOption("继续", R.drawable.bg_dialog_positive, R.color.dialog_option_positive_text)
) {
    private var listener: FreBaseTaskRunActivity.BackDialogListener? = null
    private var showing = false

    fun isShowing() = showing

    fun show(listener: FreBaseTaskRunActivity.BackDialogListener, fragmentManager: FragmentManager) {
        this.listener = listener
        showing = true
        showFragment(fragmentManager, "back_dialog")
    }

    override fun onOptionClick(option: DialogOption, positive: Boolean) {
        super.onOptionClick(option, positive)
        if (positive) listener?.onContinue() else listener?.onClose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }
}
