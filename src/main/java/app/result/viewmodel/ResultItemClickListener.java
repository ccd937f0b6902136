/*
 * Binds one row's item to a tap: each row gets its own listener holding its item, and a tap
 * forwards that item to the listener stored on the FreResultAdapter.
 */
package app.result.viewmodel;

import android.view.View;

import com.dalritor.server.ctswireless.function.result.FreResultAdapter;

/**
 * A tap on a result row: hands the row's item to the adapter's listener.
 */
public final class ResultItemClickListener implements View.OnClickListener {
    private final FreResultAdapter adapter;
    private final ResultItem item;

    public ResultItemClickListener(FreResultAdapter adapter, ResultItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Reads adapter.listener at tap time, not at construction.
        adapter.listener.onItemClick(item);
    }
}
