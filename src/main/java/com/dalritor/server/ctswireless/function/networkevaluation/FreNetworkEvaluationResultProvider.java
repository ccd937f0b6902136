package com.dalritor.server.ctswireless.function.networkevaluation;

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
 * Result page of the network evaluation; its header shows the verdict it is given (by default:
 * secure).
 */
public final class FreNetworkEvaluationResultProvider implements FreResultProvider {
    public static final Parcelable.Creator<FreNetworkEvaluationResultProvider> CREATOR = new Parcelable.Creator<FreNetworkEvaluationResultProvider>() {
        @Override
        public FreNetworkEvaluationResultProvider createFromParcel(Parcel parcel) {
            return new FreNetworkEvaluationResultProvider(parcel.readString());
        }

        @Override
        public FreNetworkEvaluationResultProvider[] newArray(int size) {
            return new FreNetworkEvaluationResultProvider[size];
        }
    };

    public final String message;

    public FreNetworkEvaluationResultProvider() {
        this("当前网络安全");
    }

    public FreNetworkEvaluationResultProvider(String message) {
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
        return ResultCategory.WIFI_OPT;
    }

    @Override
    public Map<String, Object> getParams() {
        return Collections.emptyMap();
    }

    @Override
    public String getPageKey() {
        return "network_evaluation_page";
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        return "网络安全检测";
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
