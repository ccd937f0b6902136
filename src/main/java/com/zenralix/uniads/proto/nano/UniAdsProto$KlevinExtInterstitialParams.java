/*
 * Defines a protobuf nano message with no fields that can still be parceled through CREATOR. Only
 * mergeFrom is overridden; it consumes the input without keeping anything, and sizing and writing
 * are left to the base class.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinExtInterstitialParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KlevinExtInterstitialParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$KlevinExtInterstitialParams.class);

    public UniAdsProto$KlevinExtInterstitialParams() {
        // cachedSize -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Every tag is passed to skipField. The loop ends on tag 0 or when skipField returns false.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (input.skipField(tag));
        return this;
    }
}
