/*
 * Drives the signal boost's three-step progress display from timestamps alone. Each step's status
 * comes from its own start time and the next step's start time, so posting one time both ends a
 * step and starts the next. The four status LiveData are built once at construction and keep no
 * state beyond the seven posted values.
 */
package app.signal.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ads.dialog.AdControllerBase;

/**
 * The signal boost's three steps (soft, hardware, DNS). load() posts each step's icon and the time
 * each step starts (updateTime1 to 3) and the time the last one ends (updateTime4); the statuses
 * follow from those times.
 */
public class SignalOptViewModel extends AdControllerBase {
    /**
     * Values of the status LiveData, in the order a step passes through them.
     */
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_DONE = 2;

    public final MutableLiveData<Drawable> signalIcon1 = new MutableLiveData<>();
    public final MutableLiveData<Drawable> signalIcon2 = new MutableLiveData<>();
    public final MutableLiveData<Drawable> signalIcon3 = new MutableLiveData<>();
    public final MutableLiveData<Long> updateTime1 = new MutableLiveData<>();
    public final MutableLiveData<Long> updateTime2 = new MutableLiveData<>();
    public final MutableLiveData<Long> updateTime3 = new MutableLiveData<>();
    public final MutableLiveData<Long> updateTime4 = new MutableLiveData<>();

    /**
     * Example: once updateTime1 and updateTime2 are set, softStatus is DONE, hardwareStatus is
     * RUNNING and dnsStatus stays WAITING.
     */
    public final LiveData<Integer> softStatus = step(updateTime1, updateTime2);
    public final LiveData<Integer> hardwareStatus = step(updateTime2, updateTime3);
    public final LiveData<Integer> dnsStatus = step(updateTime3, updateTime4);
    /**
     * STATUS_DONE once the last step has ended.
     */
    public final LiveData<Integer> overallStatus = step(updateTime1, updateTime4);

    /**
     * Waiting, then running from the start time, then done from the end time.
     */
    private static LiveData<Integer> step(LiveData<Long> start, LiveData<Long> end) {
        MediatorLiveData<Integer> status = new MediatorLiveData<>();
        // Starts at WAITING so bound views have a value before any time is posted.
        status.setValue(STATUS_WAITING);
        status.addSource(start, time -> {
            // A start that arrives after the end is already set leaves DONE in place instead of
            // stepping back to RUNNING.
            if (end.getValue() == null) {
                status.setValue(STATUS_RUNNING);
            }
        });
        // Any change of the end time, whatever its value, marks the step DONE.
        status.addSource(end, time -> status.setValue(STATUS_DONE));
        return status;
    }
}
