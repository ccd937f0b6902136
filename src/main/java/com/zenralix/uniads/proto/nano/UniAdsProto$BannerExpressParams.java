/*
 * Serializes and parses a banner configuration message in the protobuf nano wire format: an
 * optional slide sub-message (field 1), an optional aspect-ratio sub-message (field 2) and a
 * boolean flag (field 3). computeSerializedSize and writeTo visit the fields in the same order and
 * skip them under the same conditions, so the reported size matches the bytes written. A null
 * sub-message or a false flag produces no bytes. mergeFrom reads tags until the input ends, and
 * CREATOR lets the message pass through an Android Parcel.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BannerExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BannerExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BannerExpressParams.class);
    public UniAdsProto$BannerSlideParams bannerSlideParams = null;
    public boolean enableFlag = false;
    public UniAdsProto$TTAspectRatio ttAspectRatio = null;

    public UniAdsProto$BannerExpressParams() {
        // -1 marks the size as not yet computed, so the first size request runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UniAdsProto$BannerSlideParams slideParams = this.bannerSlideParams;
        if (slideParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, slideParams);
        }
        UniAdsProto$TTAspectRatio aspectRatio = this.ttAspectRatio;
        if (aspectRatio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, aspectRatio);
        }
        boolean enabled = this.enableFlag;
        // A false flag is left out because a reader's default is already false, so an instance
        // with every field unset serializes to zero bytes.
        if (enabled) {
            return size + CodedOutputByteBufferNano.computeBoolSize(3, enabled);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). An existing
            // sub-message is reused, so a repeated occurrence merges into it instead of replacing
            // it.
            if (tag == 10) {
                if (this.bannerSlideParams == null) {
                    this.bannerSlideParams = new UniAdsProto$BannerSlideParams();
                }
                input.readMessage(this.bannerSlideParams);
            } else if (tag == 18) {
                if (this.ttAspectRatio == null) {
                    this.ttAspectRatio = new UniAdsProto$TTAspectRatio();
                }
                input.readMessage(this.ttAspectRatio);
            } else if (tag == 24) {
                this.enableFlag = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UniAdsProto$BannerSlideParams slideParams = this.bannerSlideParams;
        if (slideParams != null) {
            output.writeMessage(1, slideParams);
        }
        UniAdsProto$TTAspectRatio aspectRatio = this.ttAspectRatio;
        if (aspectRatio != null) {
            output.writeMessage(2, aspectRatio);
        }
        boolean enabled = this.enableFlag;
        if (enabled) {
            output.writeBool(3, enabled);
        }
        super.writeTo(output);
    }
}
