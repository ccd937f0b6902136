/*
 * Holds a width and a height ratio as int32 fields 1 and 2, both defaulting to 1, and converts
 * them to and from the wire format and Parcels. A ratio of 1 is never written, so a reader
 * starting from a new instance gets 1 back for any absent field.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$TTAspectRatio extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$TTAspectRatio> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTAspectRatio.class);
    public int heightRatio = 1;
    public int widthRatio = 1;

    public UniAdsProto$TTAspectRatio() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int widthRatio = this.widthRatio;
        // Any value other than 1 is written, including 0. For example, 16 costs 2 bytes, while a
        // negative value costs 11 because int32 varints sign-extend to 10 bytes.
        if (widthRatio != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, widthRatio);
        }
        int heightRatio = this.heightRatio;
        return heightRatio != 1 ? size + CodedOutputByteBufferNano.computeInt32Size(2, heightRatio) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varints. Other tags go to
            // input.skipField, and a false result ends parsing.
            if (tag == 8) {
                // A repeated tag overwrites the earlier value. No range check is made, so zero or
                // negative ratios are kept as read.
                this.widthRatio = input.readInt32();
            } else if (tag != 16) {
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                this.heightRatio = input.readInt32();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int widthRatio = this.widthRatio;
        // Same test as computeSerializedSize, so the bytes written match the computed size.
        if (widthRatio != 1) {
            output.writeInt32(1, widthRatio);
        }
        int heightRatio = this.heightRatio;
        if (heightRatio != 1) {
            output.writeInt32(2, heightRatio);
        }
        super.writeTo(output);
    }
}
