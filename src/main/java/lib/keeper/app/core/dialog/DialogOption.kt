package lib.keeper.app.core.dialog

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A dialog button: its text, background, text colour, and what it does when tapped.
 */
class DialogOption @JvmOverloads constructor(
    val text: String,
    @DrawableRes val background: Int?,
    @ColorRes val textColor: Int?,
    val action: (() -> Unit)? = null
)
