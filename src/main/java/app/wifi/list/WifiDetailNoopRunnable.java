/*
 * Runnable whose run does nothing, shared through INSTANCE.
 */
package app.wifi.list;

public final class WifiDetailNoopRunnable implements Runnable {
    public static final WifiDetailNoopRunnable INSTANCE = new WifiDetailNoopRunnable();

    @Override
    public final void run() {
    }
}
