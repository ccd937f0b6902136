/*
 * Runnable whose run does nothing, shared through INSTANCE.
 */
package app.wifi.list;

public final class PwdInputNoopRunnable implements Runnable {
    public static final PwdInputNoopRunnable INSTANCE = new PwdInputNoopRunnable();

    @Override
    public final void run() {
    }
}
