/*
 * Combines native-express settings as a parcelable protobuf nano message: a nativeParams message,
 * two further nested messages (baiduParams and mtgParams) and two display flags. Each nested
 * message is serialized only when non-null and each flag only when true, so a constructor-built
 * instance writes nothing of its own. mergeFrom creates each nested message the first time its tag
 * appears and merges any repeat into that instance. computeSerializedSize and writeTo walk fields
 * 1 to 5 with identical conditions.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$NativeExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$NativeExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$NativeExpressParams.class);
    public boolean allowClose;
    public UniAdsProto$BaiduNativeExpressParams baiduParams;
    public UniAdsProto$MtgNativeExpressParams mtgParams;
    public UniAdsProto$NativeParams nativeParams;
    public boolean showAdLabel;

    public UniAdsProto$NativeExpressParams() {
        this.nativeParams = null;
        this.allowClose = false;
        this.baiduParams = null;
        this.mtgParams = null;
        this.showAdLabel = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UniAdsProto$NativeParams nativeParams = this.nativeParams;
        if (nativeParams != null) {
            // A nested message costs tag plus varint length plus body. A nativeParams at its
            // defaults has a 4-byte body, because its fields 3 and 4 are always written, so it
            // counts 6 bytes here.
            size += CodedOutputByteBufferNano.computeMessageSize(1, nativeParams);
        }
        boolean allowClose = this.allowClose;
        if (allowClose) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, allowClose);
        }
        UniAdsProto$BaiduNativeExpressParams baiduParams = this.baiduParams;
        if (baiduParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, baiduParams);
        }
        UniAdsProto$MtgNativeExpressParams mtgParams = this.mtgParams;
        if (mtgParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, mtgParams);
        }
        boolean showAdLabel = this.showAdLabel;
        return showAdLabel ? size + CodedOutputByteBufferNano.computeBoolSize(5, showAdLabel) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 26 and 34 are fields 1, 3 and 4 as length-delimited messages. Tags 16 and
            // 40 are the varint flags, fields 2 and 5.
            if (tag == 10) {
                // Because the instance is created lazily, a field repeated in the stream merges
                // into one instance instead of replacing it.
                if (this.nativeParams == null) {
                    this.nativeParams = new UniAdsProto$NativeParams();
                }
                input.readMessage(this.nativeParams);
            } else if (tag == 16) {
                this.allowClose = input.readBool();
            } else if (tag == 26) {
                if (this.baiduParams == null) {
                    this.baiduParams = new UniAdsProto$BaiduNativeExpressParams();
                }
                input.readMessage(this.baiduParams);
            } else if (tag == 34) {
                if (this.mtgParams == null) {
                    this.mtgParams = new UniAdsProto$MtgNativeExpressParams();
                }
                input.readMessage(this.mtgParams);
            } else if (tag == 40) {
                this.showAdLabel = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UniAdsProto$NativeParams nativeParams = this.nativeParams;
        if (nativeParams != null) {
            output.writeMessage(1, nativeParams);
        }
        boolean allowClose = this.allowClose;
        if (allowClose) {
            output.writeBool(2, allowClose);
        }
        // Fields go out in field-number order with the same null and true checks as
        // computeSerializedSize, and both methods must change together.
        UniAdsProto$BaiduNativeExpressParams baiduParams = this.baiduParams;
        if (baiduParams != null) {
            output.writeMessage(3, baiduParams);
        }
        UniAdsProto$MtgNativeExpressParams mtgParams = this.mtgParams;
        if (mtgParams != null) {
            output.writeMessage(4, mtgParams);
        }
        boolean showAdLabel = this.showAdLabel;
        if (showAdLabel) {
            output.writeBool(5, showAdLabel);
        }
        super.writeTo(output);
    }
}
