/*
 * Groups native-express settings for one placement as a parcelable protobuf nano message, nesting
 * an optional media-view message. placementId and displayMode are always written, the nested
 * message only when non-null and the flag only when true. mergeFrom keeps displayMode only for 0
 * and 1, creates the nested message the first time it appears and merges later copies into it.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$MtgNativeExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$MtgNativeExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$MtgNativeExpressParams.class);
    public int displayMode;
    public UniAdsProto$MtgMediaViewParams mediaViewParams;
    public String placementId;
    public boolean showCloseButton;

    public UniAdsProto$MtgNativeExpressParams() {
        this.placementId = "";
        this.displayMode = 0;
        // Null means the nested message is absent, so it is neither counted nor written.
        this.mediaViewParams = null;
        this.showCloseButton = false;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Even at their defaults these two fields cost 4 bytes: 2 for the empty placementId and 2
        // for displayMode 0.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.placementId) + CodedOutputByteBufferNano.computeInt32Size(2, this.displayMode);
        UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
        if (mediaViewParams != null) {
            // computeMessageSize adds the tag and a varint length prefix to the nested message's
            // own size.
            size += CodedOutputByteBufferNano.computeMessageSize(3, mediaViewParams);
        }
        boolean showCloseButton = this.showCloseButton;
        return showCloseButton ? size + CodedOutputByteBufferNano.computeBoolSize(4, showCloseButton) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.placementId = input.readString();
            } else if (tag == 16) {
                int value = input.readInt32();
                // Unknown enum values are ignored
                if (value == 0 || value == 1) {
                    // A rejected value leaves displayMode as it was. For example, reading 7 after
                    // 1 keeps 1.
                    this.displayMode = value;
                }
            } else if (tag == 26) {
                // A second field 3 in the input merges into the existing nested instance instead
                // of replacing it, so fields the second copy lacks keep their earlier values.
                if (this.mediaViewParams == null) {
                    this.mediaViewParams = new UniAdsProto$MtgMediaViewParams();
                }
                input.readMessage(this.mediaViewParams);
            } else if (tag == 32) {
                this.showCloseButton = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.placementId);
        // displayMode is written unconditionally, matching the unconditional size term above.
        output.writeInt32(2, this.displayMode);
        UniAdsProto$MtgMediaViewParams mediaViewParams = this.mediaViewParams;
        if (mediaViewParams != null) {
            output.writeMessage(3, mediaViewParams);
        }
        boolean showCloseButton = this.showCloseButton;
        if (showCloseButton) {
            output.writeBool(4, showCloseButton);
        }
        super.writeTo(output);
    }
}
