package com.dalritor.server.ctswireless.function.signal;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.result.FreResultProvider;

import app.result.viewmodel.ResultCategory;

import lib.app.core.base.util.ScreenUtils;

import java.util.Collections;
import java.util.Map;

/**
 * Result page for the signal boost. It holds no fields, so every instance is equivalent.
 */
public final class SignalOptResultProvider implements FreResultProvider {
    public static final Parcelable.Creator<SignalOptResultProvider> CREATOR = new SignalOptCreator();

    @Override
    public int describeContents() {
        return 0;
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
    public Map<String, Object> getParams() {
        return Collections.emptyMap();
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    @Override
    public void setParams(Map<String, Object> map) {
    }

    @Override
    public ResultCategory getCategory() {
        return ResultCategory.SIGNAL_ENHANCEMENT;
    }

    @Override
    public String getPageKey() {
        // Must stay equal to the key passed in FreSignalOptingActivity.createRunnableInfo.
        return "signal_boost_page";
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        return "信号增强";
    }

    @Override
    public View createView(FragmentActivity fragmentActivity) {
        View view = View.inflate(fragmentActivity, R.layout.signal_result_header, null);
        // The horizontal padding is forced to 0. The top padding grows by the status bar height on
        // top of its own.
        View headerView = view.findViewById(R.id.header_container);
        headerView.setBackgroundResource(R.drawable.bg_signal_result_header);
        // push the header below the status bar
        headerView.setPadding(0, ScreenUtils.getStatusBarHeight(fragmentActivity) + headerView.getPaddingTop(), 0, headerView.getPaddingBottom());
        ((TextView) view.findViewById(R.id.header_title)).setText("信号已完成增强");
        return view;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // One int is all that is written. createFromParcel reads it back and discards it, so both
        // sides must change together if fields are added.
        parcel.writeInt(1);
    }

    public static final class SignalOptCreator implements Parcelable.Creator<SignalOptResultProvider> {
        @Override
        public SignalOptResultProvider createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new SignalOptResultProvider();
        }

        @Override
        public SignalOptResultProvider[] newArray(int size) {
            return new SignalOptResultProvider[size];
        }
    }
}
