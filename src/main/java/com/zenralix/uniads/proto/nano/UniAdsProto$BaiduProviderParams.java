/*
 * Defines an empty provider parameter message: its decoder walks past the input without storing
 * anything, and its size and output come from the base class.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BaiduProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaiduProviderParams.class);

    public UniAdsProto$BaiduProviderParams() {
        this.cachedSize = -1;
    }

    // The message has no fields; every field read is skipped.
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            // The loop stops at tag 0 (end of input), or when skipField returns false, as it does
            // for an end-group tag.
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (input.skipField(tag));
        return this;
    }
}
