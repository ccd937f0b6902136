/*
 * Holds draw-video settings, encoded with protobuf nano: channel and category strings plus
 * autoplay and mute switches. Both strings are always written, even when empty. Each boolean is
 * written only when it differs from its default (autoPlay false, muted true). Size computation and
 * writeTo share these rules, so the cached size matches the output.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPDrawVideoParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPDrawVideoParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DPDrawVideoParams.class);
    public boolean autoPlay = false;
    public String categoryId = "";
    public String channelId = "";
    /**
     * A new instance starts muted. Because true is never written, a parsed message stays muted
     * unless field 4 arrives carrying false.
     */
    public boolean muted = true;

    public UniAdsProto$DPDrawVideoParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.channelId) + CodedOutputByteBufferNano.computeStringSize(2, this.categoryId);
        boolean play = this.autoPlay;
        if (play) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, play);
        }
        boolean mute = this.muted;
        // The test is inverted here: only false is encoded. For example, muted set to false adds 2
        // bytes (tag 32 plus value 0).
        return !mute ? size + CodedOutputByteBufferNano.computeBoolSize(4, mute) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.channelId = input.readString();
            } else if (tag == 18) {
                this.categoryId = input.readString();
            } else if (tag == 24) {
                this.autoPlay = input.readBool();
            } else if (tag == 32) {
                // Tag 32 is field 4 as a varint. Reading false here is the only way a parsed
                // message becomes unmuted.
                this.muted = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.channelId);
        output.writeString(2, this.categoryId);
        boolean play = this.autoPlay;
        if (play) {
            output.writeBool(3, play);
        }
        boolean mute = this.muted;
        if (!mute) {
            output.writeBool(4, mute);
        }
        super.writeTo(output);
    }
}
