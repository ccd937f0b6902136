/*
 * Encodes one content channel entry as a protobuf nano message with a type (field 1), an id (field
 * 2) and an on/off flag (field 3). mergeFrom reads those tags, while computeSerializedSize and
 * writeTo produce matching output that always includes the type and id but includes the flag only
 * when it is true.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduContentChannel extends ParcelableMessageNano {
    /**
     * Shared zero-length array, set lazily by the BaiduContentParams constructor and used there as
     * the empty channel list.
     */
    public static volatile UniAdsProto$BaiduContentChannel[] emptyArray;
    public static final Parcelable.Creator<UniAdsProto$BaiduContentChannel> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaiduContentChannel.class);
    public String channelId = "";
    public int channelType = 0;
    public boolean enabled = false;

    public UniAdsProto$BaiduContentChannel() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int superSize = super.computeSerializedSize();
        // With channelType 0 and an empty channelId this is 4 bytes: two one-byte tags, a zero
        // varint and a zero length.
        int size = CodedOutputByteBufferNano.computeInt32Size(1, this.channelType) + superSize + CodedOutputByteBufferNano.computeStringSize(2, this.channelId);
        boolean enabledValue = this.enabled;
        // A false enabled flag is omitted, and decoding leaves it false when field 3 is absent.
        return enabledValue ? size + CodedOutputByteBufferNano.computeBoolSize(3, enabledValue) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.channelType = input.readInt32();
            } else if (tag == 18) {
                this.channelId = input.readString();
            } else if (tag == 24) {
                this.enabled = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.channelType);
        output.writeString(2, this.channelId);
        boolean enabledValue = this.enabled;
        if (enabledValue) {
            output.writeBool(3, enabledValue);
        }
        super.writeTo(output);
    }
}
