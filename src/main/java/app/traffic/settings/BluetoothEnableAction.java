package app.traffic.settings;

import android.bluetooth.BluetoothAdapter;

import i.i_2;
import i.o.b.a;
import i.o.c.k_2;

public final class BluetoothEnableAction extends k_2 implements a<i_2> {

    public final BluetoothAdapter adapter;

    @Override // i.o.b.a
    public i_2 invoke() {
        // The boolean result of enable() is ignored, so the caller is never told when the adapter
        // refuses.
        this.adapter.enable();
        return i_2.a;
    }

    public BluetoothEnableAction(BluetoothAdapter bluetoothAdapter) {
        super(0);
        this.adapter = bluetoothAdapter;
    }
}
