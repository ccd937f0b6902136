/*
 * Compares the incoming list with the ResultItem rows now in the adapter, ignoring rows of other
 * types, and replaces the data only when the two differ.
 */
package lib.keeper.app.core.function.result;

import androidx.lifecycle.Observer;

import com.dalritor.server.ctswireless.function.result.FreResultActivity;
import com.dalritor.server.ctswireless.function.result.FreResultAdapter;

import java.util.ArrayList;
import java.util.List;

import app.result.viewmodel.ResultItem;

/**
 * Puts the picked follow-ups into the result page's list. The same items delivered again (the page
 * observes twice) leave the list, and the ad rows added since, as they are.
 */
public final class ResultItemsObserver implements Observer<List<ResultItem>> {
    private final FreResultActivity activity;

    public ResultItemsObserver(FreResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ResultItem> items) {
        FreResultAdapter adapter = activity.getAdapter();
        List<ResultItem> shown = new ArrayList<>();
        for (Object row : adapter.getData()) {
            if (row instanceof ResultItem) {
                shown.add((ResultItem) row);
            }
        }
        // Equality is ordered and element-wise: adapter rows [A, ad, B] give [A, B], which equals
        // an incoming [A, B], so nothing changes; an incoming [A, C] replaces everything, ad rows
        // included.
        if (shown.equals(items)) {
            return;
        }
        // A copy is handed over, so the adapter does not share the observed list.
        adapter.setNewData(new ArrayList<>(items));
    }
}
