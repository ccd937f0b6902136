/*
 * Bundles an ad unit id string with close and end-card flags as a protobuf nano message. adUnitId
 * is written on every call, even when empty, while the two flags, both false by default, appear
 * only when true. mergeFrom reads them back by tags 10, 16 and 24. computeSerializedSize and
 * writeTo must keep the same unconditional string and the same flag tests.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MTGInterstitialVideoParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MTGInterstitialVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$MTGInterstitialVideoParams.class);

    public String adUnitId;
    public boolean closeEnabled;
    public boolean endCardEnabled;

    public UniAdsProto$MTGInterstitialVideoParams() {
        // Set to an empty string; both writers pass it on without a null check.
        this.adUnitId = "";
        this.closeEnabled = false;
        this.endCardEnabled = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int superSize = super.computeSerializedSize();
        // An empty id costs 2 bytes, tag 10 and a zero length; a 10-character ASCII id costs 1 + 1
        // + 10 = 12.
        int size = superSize + CodedOutputByteBufferNano.computeStringSize(1, this.adUnitId);
        boolean closeEnabled = this.closeEnabled;
        if (closeEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, closeEnabled);
        }
        boolean endCardEnabled = this.endCardEnabled;
        return endCardEnabled ? size + CodedOutputByteBufferNano.computeBoolSize(3, endCardEnabled) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Replaces the id outright; the string is decoded from UTF-8 bytes.
                this.adUnitId = input.readString();
            } else if (tag == 16) {
                this.closeEnabled = input.readBool();
            } else if (tag == 24) {
                this.endCardEnabled = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Unconditional, to match the size counted in computeSerializedSize.
        output.writeString(1, this.adUnitId);
        boolean closeEnabled = this.closeEnabled;
        if (closeEnabled) {
            output.writeBool(2, closeEnabled);
        }
        boolean endCardEnabled = this.endCardEnabled;
        if (endCardEnabled) {
            output.writeBool(3, endCardEnabled);
        }
        super.writeTo(output);
    }
}
