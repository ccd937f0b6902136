/*
 * Permission explanation dialogs and their factory: PermissionDialogs.create picks the permissions
 * and default message by type, and PermissionDialog turns the positive tap into a system
 * permission request whose result closes the dialog and may run listener.
 */
package lib.keeper.app.core.dialog

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/**
 * Explains why the app needs some permissions; "allow" asks for them and runs the listener once
 * all are granted.
 */
open class PermissionDialog(private val permissions: Array<String>, message: String) : ConfirmDialog(
    message,
    DialogOption("暂不开启", null, null),
    DialogOption("立即开启", null, null)
) {
    var listener: (() -> Unit)? = null

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment is created, as the activity result API requires.
     */
    private val request = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        dismissSafely()
        // The dialog closes whatever the outcome; a single denial in the result map is enough to
        // skip the listener.
        if (result.values.all { it }) {
            listener?.invoke()
        }
    }

    override fun onOptionClick(option: DialogOption, positive: Boolean) {
        if (positive) {
            // The positive tap leaves the dialog open until the request returns; the negative tap
            // closes it through the base behaviour.
            request.launch(permissions)
        } else {
            super.onOptionClick(option, positive)
        }
    }
}

object PermissionDialogs {
    const val DEVICE_INFO = 1
    const val LOCATION = 2

    /**
     * The dialog for a permission type; a null message takes the type's own.
     */
    @JvmStatic
    fun create(type: Int, activity: FragmentActivity, message: String?, requestCode: Int): PermissionDialog =
        when (type) {
            // Only LOCATION gets the location permission; DEVICE_INFO and any other type fall to
            // the phone-state permission.
            LOCATION -> PermissionDialog(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                message ?: "需要位置权限来扫描附近的WiFi"
            )
            else -> PermissionDialog(
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                message ?: "需要手机信息权限来查看流量与信号"
            )
        }
}
