/*
 * Protobuf nano message with one integer mode stored in field 2. Mode is always written, so even
 * the default 0 encodes as two bytes, tag 16 followed by a zero varint. mergeFrom accepts only 0
 * and 1 for mode and keeps the previous value for anything else, skipping unrecognized fields.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$UMengPushNotificationParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$UMengPushNotificationParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$UMengPushNotificationParams.class);
    public int mode;

    public UniAdsProto$UMengPushNotificationParams() {
        this.mode = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // The size never depends on whether mode holds its default.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(2, this.mode);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 16) {
                int value = input.readInt32();
                // Other values, e.g. 2 or -1, are read and discarded rather than stored.
                if (value == 0 || value == 1) {
                    this.mode = value;
                }
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(2, this.mode);
        super.writeTo(output);
    }
}
