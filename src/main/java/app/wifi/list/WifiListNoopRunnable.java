/*
 * Runnable whose run does nothing, shared through INSTANCE.
 */
package app.wifi.list;

public final class WifiListNoopRunnable implements Runnable {
    public static final WifiListNoopRunnable INSTANCE = new WifiListNoopRunnable();

    @Override
    public final void run() {
    }
}
