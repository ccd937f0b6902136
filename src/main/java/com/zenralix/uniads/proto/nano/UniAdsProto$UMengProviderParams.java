/*
 * Protobuf nano message with two strings: an app key in field 1 and a channel in field 2. The app
 * key is always written, even when empty. The channel is written and counted only when non-empty,
 * and computeSerializedSize follows the same rule. mergeFrom reads tags 10 and 18, the
 * length-delimited forms of fields 1 and 2, skips other fields and keeps the last value seen.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$UMengProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$UMengProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$UMengProviderParams.class);
    public String appKey;
    public String channel;

    public UniAdsProto$UMengProviderParams() {
        this.appKey = "";
        this.channel = "";
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // An empty app key still costs two bytes: its tag plus a zero length.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.appKey);
        return !this.channel.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.channel) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.appKey = input.readString();
            } else if (tag == 18) {
                this.channel = input.readString();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.appKey);
        if (!this.channel.equals("")) {
            output.writeString(2, this.channel);
        }
        super.writeTo(output);
    }
}
