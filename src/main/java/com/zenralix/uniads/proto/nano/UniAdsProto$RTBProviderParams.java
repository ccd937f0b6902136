/*
 * Holds three strings, appId, slotId and token, as fields 1 to 3 and converts them to and from the
 * wire format and Parcels.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$RTBProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$RTBProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$RTBProviderParams.class);
    public String appId = "";
    public String slotId = "";
    public String token = "";

    public UniAdsProto$RTBProviderParams() {
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // All three strings are counted even when empty, so a default instance costs 6 bytes: 2
        // per field for the tag and a zero length. An appId of "abc" raises field 1 to 5 bytes.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.appId) + CodedOutputByteBufferNano.computeStringSize(2, this.slotId) + CodedOutputByteBufferNano.computeStringSize(3, this.token);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18 and 26 are fields 1 to 3, length-delimited. Any other tag goes to
            // input.skipField, and a false result ends parsing.
            if (tag == 10) {
                this.appId = input.readString();
            } else if (tag == 18) {
                this.slotId = input.readString();
            } else if (tag != 26) {
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                // A repeated tag overwrites the earlier string; the last value read wins.
                this.token = input.readString();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // All three fields are written unconditionally and in field order, matching
        // computeSerializedSize. An empty string is therefore sent as a present, zero-length
        // field.
        output.writeString(1, this.appId);
        output.writeString(2, this.slotId);
        output.writeString(3, this.token);
        super.writeTo(output);
    }
}
