/*
 * Groups per-network interstitial settings into one protobuf nano message whose fields 1 to 3 and
 * 5 to 8 are nested messages and whose field 4 is a boolean. A nested message is written only when
 * its reference is non-null. enableSkip is written on every call, even when false, so an instance
 * never serializes to zero bytes. computeSerializedSize and writeTo walk the fields in the same
 * order under the same conditions. mergeFrom creates a nested message the first time its field
 * appears and merges any later occurrence of that field into the same object.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$InterstitialExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$InterstitialExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$InterstitialExpressParams.class);

    /**
     * All nested params start null, which means absent, so readers must null-check them before
     * use.
     */
    public UniAdsProto$GDTVideoOption gdtVideoOption;
    public UniAdsProto$KlevinInterstitialParams klevinInterstitialParams;
    public UniAdsProto$MediaCacheParams mediaCacheParams;
    public UniAdsProto$MtgNativeExpressParams mtgNativeExpressParams;
    /**
     * Unlike the nested fields, this flag has no absent state on the wire: false is still sent.
     */
    public boolean enableSkip = false;
    public UniAdsProto$TTAspectRatio ttAspectRatio = null;
    public UniAdsProto$TTOrientationParams ttOrientationParams = null;
    public UniAdsProto$TTExpressParams ttExpressParams = null;

    public UniAdsProto$InterstitialExpressParams() {
        this.mediaCacheParams = null;
        this.gdtVideoOption = null;
        this.klevinInterstitialParams = null;
        this.mtgNativeExpressParams = null;
        // cachedSize -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
        if (mediaCacheParams != null) {
            // computeMessageSize counts the tag, the length prefix and the nested body; a
            // GDTVideoOption left at its defaults has a 0-byte body, so it adds 1 + 1 + 0 = 2
            // bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(1, mediaCacheParams);
        }
        UniAdsProto$GDTVideoOption gdtVideoOption = this.gdtVideoOption;
        if (gdtVideoOption != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, gdtVideoOption);
        }
        UniAdsProto$TTAspectRatio ttAspectRatio = this.ttAspectRatio;
        if (ttAspectRatio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, ttAspectRatio);
        }
        // Always counted: a tag byte plus one value byte, 2 bytes even when enableSkip is false;
        // writeTo writes it unconditionally to match.
        int total = size + CodedOutputByteBufferNano.computeBoolSize(4, this.enableSkip);
        UniAdsProto$TTOrientationParams ttOrientationParams = this.ttOrientationParams;
        if (ttOrientationParams != null) {
            total += CodedOutputByteBufferNano.computeMessageSize(5, ttOrientationParams);
        }
        UniAdsProto$TTExpressParams ttExpressParams = this.ttExpressParams;
        if (ttExpressParams != null) {
            total += CodedOutputByteBufferNano.computeMessageSize(6, ttExpressParams);
        }
        UniAdsProto$KlevinInterstitialParams klevinInterstitialParams = this.klevinInterstitialParams;
        if (klevinInterstitialParams != null) {
            total += CodedOutputByteBufferNano.computeMessageSize(7, klevinInterstitialParams);
        }
        UniAdsProto$MtgNativeExpressParams mtgNativeExpressParams = this.mtgNativeExpressParams;
        return mtgNativeExpressParams != null ? total + CodedOutputByteBufferNano.computeMessageSize(8, mtgNativeExpressParams) : total;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2 (length-delimited), the encoding used for
                // nested messages; tags 18, 26, 42, 50, 58 and 66 are fields 2, 3, 5, 6, 7 and 8.
                if (tag == 10) {
                    // Reusing an existing object means a repeated field 1 merges into it instead
                    // of replacing it, and merging into a populated instance keeps nested values
                    // the input does not mention.
                    if (this.mediaCacheParams == null) {
                        this.mediaCacheParams = new UniAdsProto$MediaCacheParams();
                    }
                    input.readMessage(this.mediaCacheParams);
                } else if (tag == 18) {
                    if (this.gdtVideoOption == null) {
                        this.gdtVideoOption = new UniAdsProto$GDTVideoOption();
                    }
                    input.readMessage(this.gdtVideoOption);
                } else if (tag == 26) {
                    if (this.ttAspectRatio == null) {
                        this.ttAspectRatio = new UniAdsProto$TTAspectRatio();
                    }
                    input.readMessage(this.ttAspectRatio);
                } else if (tag == 32) {
                    // Tag 32 is field 4 as a varint; the last occurrence wins.
                    this.enableSkip = input.readBool();
                } else if (tag == 42) {
                    if (this.ttOrientationParams == null) {
                        this.ttOrientationParams = new UniAdsProto$TTOrientationParams();
                    }
                    input.readMessage(this.ttOrientationParams);
                } else if (tag == 50) {
                    if (this.ttExpressParams == null) {
                        this.ttExpressParams = new UniAdsProto$TTExpressParams();
                    }
                    input.readMessage(this.ttExpressParams);
                } else if (tag == 58) {
                    if (this.klevinInterstitialParams == null) {
                        this.klevinInterstitialParams = new UniAdsProto$KlevinInterstitialParams();
                    }
                    input.readMessage(this.klevinInterstitialParams);
                } else if (tag == 66) {
                    if (this.mtgNativeExpressParams == null) {
                        this.mtgNativeExpressParams = new UniAdsProto$MtgNativeExpressParams();
                    }
                    input.readMessage(this.mtgNativeExpressParams);
                } else if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UniAdsProto$MediaCacheParams mediaCacheParams = this.mediaCacheParams;
        if (mediaCacheParams != null) {
            // Writing a nested message needs its size, which comes from the nested object's own
            // computeSerializedSize, so each nested type's writers must agree with its size
            // method.
            output.writeMessage(1, mediaCacheParams);
        }
        UniAdsProto$GDTVideoOption gdtVideoOption = this.gdtVideoOption;
        if (gdtVideoOption != null) {
            output.writeMessage(2, gdtVideoOption);
        }
        UniAdsProto$TTAspectRatio ttAspectRatio = this.ttAspectRatio;
        if (ttAspectRatio != null) {
            output.writeMessage(3, ttAspectRatio);
        }
        // Written whatever its value, to match the unconditional count in computeSerializedSize;
        // changing one without the other would give a wrong framed length.
        output.writeBool(4, this.enableSkip);
        UniAdsProto$TTOrientationParams ttOrientationParams = this.ttOrientationParams;
        if (ttOrientationParams != null) {
            output.writeMessage(5, ttOrientationParams);
        }
        UniAdsProto$TTExpressParams ttExpressParams = this.ttExpressParams;
        if (ttExpressParams != null) {
            output.writeMessage(6, ttExpressParams);
        }
        UniAdsProto$KlevinInterstitialParams klevinInterstitialParams = this.klevinInterstitialParams;
        if (klevinInterstitialParams != null) {
            output.writeMessage(7, klevinInterstitialParams);
        }
        UniAdsProto$MtgNativeExpressParams mtgNativeExpressParams = this.mtgNativeExpressParams;
        if (mtgNativeExpressParams != null) {
            output.writeMessage(8, mtgNativeExpressParams);
        }
        super.writeTo(output);
    }
}
