/*
 * Shares one main-looper handler and the exitEvent flag among the exit listeners and the finish
 * runnable.
 */
package app.keeper.core.main.feature.exit;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.ads.dialog.BaseViewModel;

/**
 * The goodbye page's state: its ad policy page, the timer that closes it, and the event that
 * says goodbye.
 */
public class ExitViewModel extends BaseViewModel {
    public final String pageName = "page_exit";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MutableLiveData<Boolean> exitEvent = new MutableLiveData<>();

    @Override
    public void onCleared() {
        super.onCleared();
        // Removing the pending callbacks here stops a delayed finish from firing after the view
        // model is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
