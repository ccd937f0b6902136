/*
 * Configures the shared PermissionDialog with three permissions and an explanatory message. Before
 * the base class handles the user's choice, it records in preferences that the dialog was
 * answered.
 */
package com.dalritor.server.ctswireless.dialog

import android.Manifest
import android.content.Context
import androidx.core.content.edit
import lib.keeper.app.core.dialog.DialogOption
import lib.keeper.app.core.dialog.PermissionDialog

/**
 * The main screen's first-run dialog: asks for phone state, location and storage together. Once
 * either option is picked it is handled, and the main screen does not show it again.
 */
class FrePermissionDialog(listener: (() -> Unit)?) : PermissionDialog(
    arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ),
    "需要手机信息、位置和存储权限来提供WiFi、信号与清理功能"
) {
    init {
        this.listener = listener
    }

    override fun onOptionClick(option: DialogOption, positive: Boolean) {
        // edit(true) commits synchronously, so the flag is written before super runs. Both the
        // positive and the negative choice set it.
        requireContext().getSharedPreferences("fre_splash", Context.MODE_PRIVATE).edit(true) {
            putBoolean("permission_des_dialog", true)
        }
        super.onOptionClick(option, positive)
    }
}
