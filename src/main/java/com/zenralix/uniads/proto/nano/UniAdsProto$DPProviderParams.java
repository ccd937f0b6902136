/*
 * Holds five string settings for a content provider (app id, user id, channel, provider and token)
 * and encodes them as protobuf nano fields 1 to 5. Every field is written on each call, even when
 * empty, so an all-default instance still produces ten bytes. mergeFrom fills fields by tag in any
 * order, lets later duplicates replace earlier values and skips unknown fields.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DPProviderParams.class);
    public String appId = "";
    public String channel = "";
    public String provider = "";
    public String token = "";
    public String userId = "";

    public UniAdsProto$DPProviderParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // The size is the sum of five string fields, each costing one tag byte plus a length
        // varint plus the UTF-8 bytes. For example, appId "ab" with the other four empty gives 4 +
        // 4 × 2 = 12.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.appId) + CodedOutputByteBufferNano.computeStringSize(2, this.userId) + CodedOutputByteBufferNano.computeStringSize(3, this.channel) + CodedOutputByteBufferNano.computeStringSize(4, this.provider) + CodedOutputByteBufferNano.computeStringSize(5, this.token);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 through 42 step by 8, which corresponds to fields 1 to 5 with the
            // length-delimited wire type.
            if (tag == 10) {
                this.appId = input.readString();
            } else if (tag == 18) {
                this.userId = input.readString();
            } else if (tag == 26) {
                this.channel = input.readString();
            } else if (tag == 34) {
                this.provider = input.readString();
            } else if (tag == 42) {
                this.token = input.readString();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The field order matches computeSerializedSize, and nothing here is conditional, so the
        // cached size depends only on the string lengths.
        output.writeString(1, this.appId);
        output.writeString(2, this.userId);
        output.writeString(3, this.channel);
        output.writeString(4, this.provider);
        output.writeString(5, this.token);
        super.writeTo(output);
    }
}
