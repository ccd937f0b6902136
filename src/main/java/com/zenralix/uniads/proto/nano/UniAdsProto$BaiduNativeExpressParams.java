/*
 * Holds native express ad options as a protobuf nano message: a template type plus auto-play,
 * close-button and mute flags. Fields 1 to 3 are always written, even at their defaults, while
 * mute is written only when true. mergeFrom accepts template types 1 to 4 and ignores other values
 * and unknown fields.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduNativeExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BaiduNativeExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaiduNativeExpressParams.class);
    public int templateType = 3;
    public boolean autoPlayEnabled = false;
    public boolean closeButtonVisible = true;
    public boolean mute = false;

    public UniAdsProto$BaiduNativeExpressParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Fields 1 to 3 are always counted. With templateType 3, that is three one-byte tags and
        // three one-byte values, so 6 bytes whichever way the flags are set.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.templateType) + CodedOutputByteBufferNano.computeBoolSize(2, this.autoPlayEnabled) + CodedOutputByteBufferNano.computeBoolSize(3, this.closeButtonVisible);
        boolean muteValue = this.mute;
        return muteValue ? size + CodedOutputByteBufferNano.computeBoolSize(4, muteValue) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Any other value, such as 0 or 5, is read and dropped, so templateType keeps its
                // prior value.
                if (value == 1 || value == 2 || value == 3 || value == 4) {
                    this.templateType = value;
                }
            } else if (tag == 16) {
                this.autoPlayEnabled = input.readBool();
            } else if (tag == 24) {
                this.closeButtonVisible = input.readBool();
            } else if (tag == 32) {
                this.mute = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.templateType);
        output.writeBool(2, this.autoPlayEnabled);
        output.writeBool(3, this.closeButtonVisible);
        // This test must mirror the mute test in computeSerializedSize so the size and the written
        // bytes agree.
        boolean muteValue = this.mute;
        if (muteValue) {
            output.writeBool(4, muteValue);
        }
        super.writeTo(output);
    }
}
