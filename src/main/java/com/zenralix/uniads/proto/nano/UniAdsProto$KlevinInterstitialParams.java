/*
 * Defines a protobuf nano message with no fields, parcelable through CREATOR. mergeFrom reads and
 * discards every field it meets, and the base class handles sizing and writing.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinInterstitialParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KlevinInterstitialParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$KlevinInterstitialParams.class);

    public UniAdsProto$KlevinInterstitialParams() {
        // cachedSize -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Consumes tags through skipField until tag 0, or until skipField returns false.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (input.skipField(tag));
        // Reached when skipField returns false; nothing is kept either way, because there are no
        // fields.
        return this;
    }
}
