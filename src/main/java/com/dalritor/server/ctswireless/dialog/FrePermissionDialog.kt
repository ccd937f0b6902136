package com.dalritor.server.ctswireless.dialog

import android.Manifest
import lib.keeper.app.core.dialog.PermissionDialog

/**
 * The main screen's first-run dialog: asks for phone state, location and storage together.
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
}
