/*
 * Stores a provider type code as a protobuf nano message. The code is written as field 1 only when
 * it is non-zero, and mergeFrom accepts only 0 or 1, ignoring other values. A default instance
 * therefore writes nothing of its own.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$KlevinProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$KlevinProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$KlevinProviderParams.class);

    public int providerType;

    public UniAdsProto$KlevinProviderParams() {
        this.providerType = 0;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int providerType = this.providerType;
        // Type 1 costs 2 bytes: tag 8 and varint 1.
        return providerType != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, providerType) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // An unknown code such as 2 is read and discarded, keeping the earlier value,
                // which is 0 on a new instance; writeTo does not check the range.
                if (value == 0 || value == 1) {
                    this.providerType = value;
                }
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int providerType = this.providerType;
        if (providerType != 0) {
            output.writeInt32(1, providerType);
        }
        super.writeTo(output);
    }
}
