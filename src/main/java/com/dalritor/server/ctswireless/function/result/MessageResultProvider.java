/*
 * A result-page provider that renders only a header carrying its message, with no footer view, no
 * separate header view, no params and no ads. createView inflates the signal result header layout,
 * sets its background and status-bar padding, and writes the message into its title. writeToParcel
 * writes just the message string, so whatever rebuilds a subclass from the Parcel has exactly that
 * one string to read.
 */
package com.dalritor.server.ctswireless.function.result;

import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalritor.server.ctswireless.R;

import java.util.Collections;
import java.util.Map;

import lib.app.core.base.util.ScreenUtils;

/**
 * A result page whose header shows one message; it travels in a Parcel as that message.
 */
public abstract class MessageResultProvider implements FreResultProvider {
    /**
     * The header text, and the only state written to the Parcel.
     */
    public final String message;

    protected MessageResultProvider(String message) {
        this.message = message;
    }

    @Override
    public View createFooterView(FragmentActivity fragmentActivity) {
        return null;
    }

    @Override
    public View createHeaderView(FragmentActivity fragmentActivity) {
        return null;
    }

    @Override
    public View createView(FragmentActivity fragmentActivity) {
        // Inflated without a parent, so the returned view takes its layout params from whichever
        // container adds it.
        View view = View.inflate(fragmentActivity, R.layout.signal_result_header, null);
        // The horizontal padding is forced to 0. The top padding grows by the status bar height on
        // top of its own.
        View headerView = view.findViewById(R.id.header_container);
        headerView.setBackgroundResource(R.drawable.bg_signal_result_header);
        // push the header below the status bar
        headerView.setPadding(0, ScreenUtils.getStatusBarHeight(fragmentActivity) + headerView.getPaddingTop(), 0, headerView.getPaddingBottom());
        ((TextView) view.findViewById(R.id.header_title)).setText(message);
        return view;
    }

    @Override
    public Map<String, Object> getParams() {
        return Collections.emptyMap();
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    /**
     * There is nothing to take in, because the provider's only state is the message fixed at
     * construction.
     */
    @Override
    public void setParams(Map<String, Object> map) {
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(message);
    }
}
