/*
 * Holds an allowExpand flag (field 1, default false) and a renderMode int32 (field 2, default 1),
 * and converts them to and from the wire format and Parcels. Each field is written only when it
 * differs from its default, so a new instance adds no bytes of its own. A reader that finds a
 * field absent keeps that default.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$TTExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$TTExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTExpressParams.class);
    public boolean allowExpand = false;
    public int renderMode = 1;

    public UniAdsProto$TTExpressParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean allowExpand = this.allowExpand;
        if (allowExpand) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, allowExpand);
        }
        int renderMode = this.renderMode;
        // Example: allowExpand true and renderMode 2 give 2 + 2 = 4 bytes, while a renderMode of 1
        // adds nothing.
        return renderMode != 1 ? size + CodedOutputByteBufferNano.computeInt32Size(2, renderMode) : size;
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
                this.allowExpand = input.readBool();
            } else if (tag != 16) {
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                // renderMode is taken as read, with no check against a set of allowed values,
                // unlike the orientation field of TTOrientationParams.
                this.renderMode = input.readInt32();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Same tests as computeSerializedSize, applied in field order.
        boolean allowExpand = this.allowExpand;
        if (allowExpand) {
            output.writeBool(1, allowExpand);
        }
        int renderMode = this.renderMode;
        if (renderMode != 1) {
            output.writeInt32(2, renderMode);
        }
        super.writeTo(output);
    }
}
