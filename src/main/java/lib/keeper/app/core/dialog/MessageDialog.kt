package lib.keeper.app.core.dialog

/**
 * A message with one button that closes it.
 */
class MessageDialog(message: String = "网络未连接，请检查网络设置", buttonText: String) :
    ConfirmDialog(message, null, DialogOption(buttonText, null, null))
