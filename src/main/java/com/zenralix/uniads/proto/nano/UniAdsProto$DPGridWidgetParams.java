/*
 * Holds grid widget settings, encoded in protobuf nano: channel, category and scene strings plus a
 * show-title switch. All three strings are written on every call, even when empty, while the
 * switch is written only when true. mergeFrom assigns fields in any order, and a later duplicate
 * overwrites an earlier value.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPGridWidgetParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPGridWidgetParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DPGridWidgetParams.class);
    public String category = "";
    public String channel = "";
    public String scene = "";
    public boolean showTitle = false;

    public UniAdsProto$DPGridWidgetParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Each string costs one tag byte, a varint length and the UTF-8 bytes, so three empty
        // strings still add 6 bytes.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.channel) + CodedOutputByteBufferNano.computeStringSize(2, this.category) + CodedOutputByteBufferNano.computeStringSize(3, this.scene);
        boolean show = this.showTitle;
        // A true switch adds 2 bytes and false adds none, matching writeTo.
        return show ? size + CodedOutputByteBufferNano.computeBoolSize(4, show) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.channel = input.readString();
            } else if (tag == 18) {
                this.category = input.readString();
            } else if (tag == 26) {
                this.scene = input.readString();
            } else if (tag == 32) {
                this.showTitle = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.channel);
        output.writeString(2, this.category);
        output.writeString(3, this.scene);
        boolean show = this.showTitle;
        if (show) {
            output.writeBool(4, show);
        }
        super.writeTo(output);
    }
}
