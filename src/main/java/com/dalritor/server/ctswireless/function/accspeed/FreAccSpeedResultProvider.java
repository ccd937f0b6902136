package com.dalritor.server.ctswireless.function.accspeed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.result.FreResultProvider;

import java.util.Collections;
import java.util.Map;

import app.result.viewmodel.ResultCategory;
import lib.app.core.base.util.ScreenUtils;

/**
 * Result page of the acceleration; its header shows the message it is given.
 */
public final class FreAccSpeedResultProvider implements FreResultProvider {
    public static final Parcelable.Creator<FreAccSpeedResultProvider> CREATOR = new Parcelable.Creator<FreAccSpeedResultProvider>() {
        @Override
        public FreAccSpeedResultProvider createFromParcel(Parcel parcel) {
            return new FreAccSpeedResultProvider(parcel.readString());
        }

        @Override
        public FreAccSpeedResultProvider[] newArray(int size) {
            return new FreAccSpeedResultProvider[size];
        }
    };

    public final String message;

    public FreAccSpeedResultProvider(String message) {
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
        View view = View.inflate(fragmentActivity, R.layout.signal_result_header, null);
        View headerView = view.findViewById(R.id.header_container);
        headerView.setBackgroundResource(R.drawable.bg_signal_result_header);
        headerView.setPadding(0, ScreenUtils.getStatusBarHeight(fragmentActivity) + headerView.getPaddingTop(), 0, headerView.getPaddingBottom());
        ((TextView) view.findViewById(R.id.header_title)).setText(message);
        return view;
    }

    @Override
    public ResultCategory getCategory() {
        return ResultCategory.ACC_SPEED;
    }

    @Override
    public Map<String, Object> getParams() {
        return Collections.emptyMap();
    }

    @Override
    public String getPageKey() {
        return "accelerate_page";
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        return "手机加速";
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    @Override
    public void setParams(Map<String, Object> map) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(message);
    }
}
