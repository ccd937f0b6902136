/*
 * Holds two int settings, a cache mode and a cache limit, as a nano protobuf message that can also
 * travel through an Android Parcel by way of CREATOR. writeTo always writes field 1 (mode) and
 * field 2 (limit), then whatever the base class writes. computeSerializedSize counts the same two
 * fields, so the two methods must change together. mergeFrom reads tags until the input ends, and
 * it drops mode values outside 0..10.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$AdsCacheParams extends ParcelableMessageNano {
    /**
     * Rebuilds instances from a Parcel, so the class can be passed across Android IPC as a
     * Parcelable.
     */
    public static final Parcelable.Creator<UniAdsProto$AdsCacheParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$AdsCacheParams.class);
    public static volatile UniAdsProto$AdsCacheParams[] emptyArray;
    public int cacheLimit;
    public int cacheMode = 0;

    public UniAdsProto$AdsCacheParams() {
        this.cacheLimit = 0;
        // -1 tells the nano base class that no serialized size has been computed yet.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Both fields are counted even at their default of 0, to match writeTo. For example,
        // computeInt32Size(1, 0) is 2 bytes (1 tag byte plus a 1-byte varint), while a negative
        // value takes a 10-byte varint.
        return CodedOutputByteBufferNano.computeInt32Size(2, this.cacheLimit) + (super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.cacheMode));
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
            if (tag == 8) {
                int value = input.readInt32();
                // Only known mode values are accepted; others are ignored
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        this.cacheMode = value;
                        break;
                    default:
                }
            } else if (tag == 16) {
                this.cacheLimit = input.readInt32();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and always, with no default check, so the byte
        // count equals computeSerializedSize.
        output.writeInt32(1, this.cacheMode);
        output.writeInt32(2, this.cacheLimit);
        super.writeTo(output);
    }
}
