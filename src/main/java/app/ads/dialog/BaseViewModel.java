/*
 * View model base holding a context in LiveData; getContext returns null until a fragment sets it
 * and after onCleared or the fragment's onDestroyView clears it.
 */
package app.ads.dialog;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public final MutableLiveData<Context> contextLiveData = new MutableLiveData<>();

    public final Context getContext() {
        return this.contextLiveData.getValue();
    }

    @Override
    public void onCleared() {
        this.contextLiveData.setValue(null);
    }
}
