/*
 * A two-button dialog built on the shared dialog fragment base: initViews fills the message and
 * styles each button from its DialogOption, and every tap goes through onOptionClick, which
 * subclasses override to handle a button their own way.
 */
package lib.keeper.app.core.dialog

import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import app.ads.dialog.BaseDialogFragment
import app.ads.dialog.BaseViewModel
import com.dalritor.server.ctswireless.R
import com.dalritor.server.ctswireless.databinding.DialogConfirmBinding

/**
 * A message with a negative and a positive option; a tap closes the dialog and runs the option's
 * action. Without a negative option only the positive button shows.
 */
open class ConfirmDialog(
    private val message: String,
    private val negative: DialogOption?,
    private val positive: DialogOption
) : BaseDialogFragment<BaseViewModel, DialogConfirmBinding>() {

    override fun getLayoutId() = R.layout.dialog_confirm

    override fun getViewModelClass() = BaseViewModel::class.java

    /**
     * Adds no dialog settings of its own.
     */
    override fun setupDialog(dialog: Dialog) {
    }

    override fun initViews() {
        binding.message.text = message
        bindOption(binding.btnNegative, negative)
        bindOption(binding.btnPositive, positive)
    }

    private fun bindOption(button: Button, option: DialogOption?) {
        if (option == null) {
            button.visibility = View.GONE
            return
        }
        button.text = option.text
        // Background and text colour are applied only when given; a null keeps the layout's own
        // look.
        option.background?.let { button.setBackgroundResource(it) }
        option.textColor?.let { button.setTextColor(ContextCompat.getColor(button.context, it)) }
        // The positive flag is an identity check against the positive option, so it is true only
        // for that instance.
        button.setOnClickListener { onOptionClick(option, option === positive) }
    }

    protected open fun onOptionClick(option: DialogOption, positive: Boolean) {
        // The dialog is dismissed before the action runs, and a null action only closes it.
        dismissSafely()
        option.action?.invoke()
    }
}
