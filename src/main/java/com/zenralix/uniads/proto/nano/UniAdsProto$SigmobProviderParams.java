/*
 * Holds a single appId string as field 1 and converts it to and from the wire format and Parcels.
 * An empty appId is left out entirely, so a default instance adds no bytes of its own.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$SigmobProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$SigmobProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$SigmobProviderParams.class);
    public String appId = "";

    public UniAdsProto$SigmobProviderParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: an appId of "app1" adds 6 bytes, one tag byte, one length byte and 4 content
        // bytes.
        return !this.appId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(1, this.appId) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. Other tags go to input.skipField, and a false
            // result ends parsing.
            if (tag != 10) {
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                // A second tag-10 record overwrites the first value.
                this.appId = input.readString();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // This is the same emptiness test as computeSerializedSize, so the written bytes match the
        // computed size.
        if (!this.appId.equals("")) {
            output.writeString(1, this.appId);
        }
        super.writeTo(output);
    }
}
