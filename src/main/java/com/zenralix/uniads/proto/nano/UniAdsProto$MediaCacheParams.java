/*
 * Wraps a single cache switch that defaults to true as a parcelable protobuf nano message. The
 * field is written only when false, so a default instance adds no bytes of its own. A reader that
 * finds no field 1 keeps true.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MediaCacheParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MediaCacheParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$MediaCacheParams.class);
    public boolean cacheEnabled;

    public UniAdsProto$MediaCacheParams() {
        this.cacheEnabled = true;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean cacheEnabled = this.cacheEnabled;
        // Only written when it differs from the default (true)
        return !cacheEnabled ? size + CodedOutputByteBufferNano.computeBoolSize(1, cacheEnabled) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, and a later occurrence overwrites an earlier one.
            if (tag == 8) {
                this.cacheEnabled = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean cacheEnabled = this.cacheEnabled;
        // This check must mirror the size check above. Writing the field in any other case would
        // make the output length disagree with computeSerializedSize.
        if (!cacheEnabled) {
            output.writeBool(1, cacheEnabled);
        }
        super.writeTo(output);
    }
}
