/*
 * Holds one orientation int32 as field 1, default 0, and converts it to and from the wire format
 * and Parcels. Writing leaves out 0, and reading accepts only 0 or 1.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$TTOrientationParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$TTOrientationParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTOrientationParams.class);
    public int orientation = 0;

    public UniAdsProto$TTOrientationParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int orientation = this.orientation;
        // Example: an orientation of 1 costs 2 bytes, a tag byte and a value byte, and 0 costs
        // nothing.
        return orientation != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, orientation) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. Other tags go to input.skipField, and a false result
            // ends parsing.
            if (tag != 8) {
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                // Only the known enum values 0 and 1 are accepted
                int value = input.readInt32();
                // Any other value, say 2, is read and then dropped, leaving orientation as it was
                // before this record.
                if (value == 0 || value == 1) {
                    this.orientation = value;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int orientation = this.orientation;
        // Every non-zero value is written, including ones mergeFrom will not accept back; a 2
        // written here is ignored when read.
        if (orientation != 0) {
            output.writeInt32(1, orientation);
        }
        super.writeTo(output);
    }
}
