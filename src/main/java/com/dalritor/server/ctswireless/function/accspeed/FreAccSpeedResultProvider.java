/*
 * Parcelable result description for the acceleration's result page. The category, page key and
 * title are fixed, and only the message varies, passed to MessageResultProvider and carried
 * through the parcel.
 */
package com.dalritor.server.ctswireless.function.accspeed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.dalritor.server.ctswireless.function.result.MessageResultProvider;

import app.result.viewmodel.ResultCategory;

/**
 * Result page of the acceleration; its header shows the message it is given.
 */
public final class FreAccSpeedResultProvider extends MessageResultProvider {
    /**
     * Required for Parcelable: rebuilds a provider from a single string read as its message, the
     * same value the constructor takes.
     */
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

    public FreAccSpeedResultProvider(String message) {
        super(message);
    }

    @Override
    public ResultCategory getCategory() {
        return ResultCategory.ACC_SPEED;
    }

    @Override
    public String getPageKey() {
        // Same key as FreAccSpeedActivity.getPageKey, so the task page and its result page report
        // under one page name.
        return "accelerate_page";
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        return "手机加速";
    }
}
