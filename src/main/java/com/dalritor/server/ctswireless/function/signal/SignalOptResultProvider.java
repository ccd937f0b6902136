package com.dalritor.server.ctswireless.function.signal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.dalritor.server.ctswireless.function.result.MessageResultProvider;

import app.result.viewmodel.ResultCategory;

/**
 * Result page for the signal boost. Its header message is fixed, so every instance is equivalent.
 */
public final class SignalOptResultProvider extends MessageResultProvider {
    public static final Parcelable.Creator<SignalOptResultProvider> CREATOR = new SignalOptCreator();

    public SignalOptResultProvider() {
        super("信号已完成增强");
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
    public void writeToParcel(Parcel parcel, int flags) {
        // One int is all that is written, not the fixed message. createFromParcel reads it back and
        // discards it, so both sides must change together if fields are added.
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
