/*
 * Adapts a BluetoothAdapter to a Kotlin no-argument function: invoking it asks the adapter to turn
 * Bluetooth on and returns Unit, ignoring whether the request succeeded.
 */
package app.traffic.settings;

import android.bluetooth.BluetoothAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BluetoothEnableAction extends Lambda<Unit> implements Function0<Unit> {

    public final BluetoothAdapter adapter;

    @Override
    public Unit invoke() {
        this.adapter.enable();
        return Unit.INSTANCE;
    }

    public BluetoothEnableAction(BluetoothAdapter bluetoothAdapter) {
        super(0);
        this.adapter = bluetoothAdapter;
    }
}
