// Stand-in for protobuf-nano's Android part (served by no registry): a MessageNano that is
// Parcelable, written to the Parcel as its serialised bytes.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

public abstract class ParcelableMessageNano extends MessageNano implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the bytes; protobuf-nano writes the class name first.
        out.writeByteArray(MessageNano.toByteArray(this));
    }
}
