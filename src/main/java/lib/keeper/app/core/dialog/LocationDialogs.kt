/*
 * Builds the location permission dialog with its default message and request code 0.
 */
package lib.keeper.app.core.dialog

import androidx.fragment.app.FragmentActivity

object LocationDialogs {
    @JvmStatic
    fun create(activity: FragmentActivity): PermissionDialog =
        PermissionDialogs.create(PermissionDialogs.LOCATION, activity, null, 0)
}
