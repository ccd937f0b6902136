/*
 * A stateless singleton, so one instance serves every dialog; which button was pressed is ignored.
 */
package lib.keeper.app.core.function.traffic

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog.
 */
object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
