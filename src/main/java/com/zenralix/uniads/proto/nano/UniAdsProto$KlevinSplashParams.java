/*
 * Holds a splash timeout in milliseconds as a protobuf nano message. The 5000 default is neither
 * counted nor written, so only a changed timeout reaches the output. Input without field 1 leaves
 * 5000 in place.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinSplashParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KlevinSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$KlevinSplashParams.class);

    public long timeoutMillis;

    public UniAdsProto$KlevinSplashParams() {
        this.timeoutMillis = 5000;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long timeoutMillis = this.timeoutMillis;
        // A timeout of 3000 needs a 2-byte varint plus tag 8, 3 bytes in all; a negative timeout
        // takes a 10-byte varint.
        return timeoutMillis != 5000 ? size + CodedOutputByteBufferNano.computeInt64Size(1, timeoutMillis) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Any int64, including 0 or a negative value, is accepted as read.
                this.timeoutMillis = input.readInt64();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long timeoutMillis = this.timeoutMillis;
        if (timeoutMillis != 5000) {
            output.writeInt64(1, timeoutMillis);
        }
        super.writeTo(output);
    }
}
