/*
 * Carries a content feature configuration: a boolean switch (field 1) plus up to three
 * provider-specific sub-messages (fields 2, 3 and 4), serialized in protobuf nano. Each
 * sub-message is written only when it is non-null, but the boolean is always written, so even a
 * default instance encodes to two bytes. computeSerializedSize and writeTo use the same field
 * order and null checks, so the cached size stays accurate. mergeFrom reuses any sub-message
 * already present and merges new data into it.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$ContentExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$ContentExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$ContentExpressParams.class);
    public UniAdsProto$BaiduContentParams baiduParams = null;
    public UniAdsProto$DPContentExpressParams dpParams = null;
    public boolean enableContent = false;
    public UniAdsProto$KSContentExpressParams ksParams = null;

    public UniAdsProto$ContentExpressParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int superSize = super.computeSerializedSize();
        // computeBoolSize counts one tag byte plus one value byte, so this term is 2 whether the
        // flag is true or false.
        int size = CodedOutputByteBufferNano.computeBoolSize(1, this.enableContent) + superSize;
        UniAdsProto$BaiduContentParams baidu = this.baiduParams;
        if (baidu != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, baidu);
        }
        UniAdsProto$DPContentExpressParams dp = this.dpParams;
        if (dp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, dp);
        }
        UniAdsProto$KSContentExpressParams ks = this.ksParams;
        return ks != null ? size + CodedOutputByteBufferNano.computeMessageSize(4, ks) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. A later occurrence overwrites an earlier one.
            if (tag == 8) {
                this.enableContent = input.readBool();
            } else if (tag == 18) {
                // The sub-message is created only when absent, so a second field-2 record merges
                // into the first instead of discarding it.
                if (this.baiduParams == null) {
                    this.baiduParams = new UniAdsProto$BaiduContentParams();
                }
                input.readMessage(this.baiduParams);
            } else if (tag == 26) {
                if (this.dpParams == null) {
                    this.dpParams = new UniAdsProto$DPContentExpressParams();
                }
                input.readMessage(this.dpParams);
            } else if (tag == 34) {
                if (this.ksParams == null) {
                    this.ksParams = new UniAdsProto$KSContentExpressParams();
                }
                input.readMessage(this.ksParams);
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Always emitted, false included, unlike the conditional sub-message writes below.
        output.writeBool(1, this.enableContent);
        UniAdsProto$BaiduContentParams baidu = this.baiduParams;
        if (baidu != null) {
            output.writeMessage(2, baidu);
        }
        UniAdsProto$DPContentExpressParams dp = this.dpParams;
        if (dp != null) {
            output.writeMessage(3, dp);
        }
        UniAdsProto$KSContentExpressParams ks = this.ksParams;
        if (ks != null) {
            output.writeMessage(4, ks);
        }
        super.writeTo(output);
    }
}
