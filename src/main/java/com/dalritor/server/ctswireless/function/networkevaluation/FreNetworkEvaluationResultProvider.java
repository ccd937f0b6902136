/*
 * Supplies the network evaluation's result page: a fixed title, the WIFI_OPT category, a page key
 * and the message passed to MessageResultProvider. The no-argument form carries the secure
 * verdict, and the other form takes any message.
 */
package com.dalritor.server.ctswireless.function.networkevaluation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.dalritor.server.ctswireless.function.result.MessageResultProvider;

import app.result.viewmodel.ResultCategory;

/**
 * Result page of the network evaluation; its header shows the verdict it is given (by default:
 * secure).
 */
public final class FreNetworkEvaluationResultProvider extends MessageResultProvider {
    public static final Parcelable.Creator<FreNetworkEvaluationResultProvider> CREATOR = new Parcelable.Creator<FreNetworkEvaluationResultProvider>() {
        @Override
        public FreNetworkEvaluationResultProvider createFromParcel(Parcel parcel) {
            // Rebuilds the provider from one string, the message, so the parcel must hold that
            // string first.
            return new FreNetworkEvaluationResultProvider(parcel.readString());
        }

        @Override
        public FreNetworkEvaluationResultProvider[] newArray(int size) {
            return new FreNetworkEvaluationResultProvider[size];
        }
    };

    public FreNetworkEvaluationResultProvider() {
        // This default is used when the check finds the network secure.
        this("当前网络安全");
    }

    public FreNetworkEvaluationResultProvider(String message) {
        super(message);
    }

    @Override
    public ResultCategory getCategory() {
        return ResultCategory.WIFI_OPT;
    }

    @Override
    public String getPageKey() {
        // This is the same key as NetworkEvaluationActivity's page.
        return "network_evaluation_page";
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        return "网络安全检测";
    }
}
