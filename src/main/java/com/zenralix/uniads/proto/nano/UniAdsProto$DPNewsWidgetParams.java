/*
 * Holds news widget settings, encoded in protobuf nano: seven strings (fields 1 to 7), a
 * show-label switch (field 8) and a filter scope (field 9). The seven strings are written on every
 * call regardless of content. The switch is written only when true, and the filter scope only when
 * it differs from "__all__". computeSerializedSize mirrors these conditions, so the cached size
 * equals what writeTo emits.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPNewsWidgetParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPNewsWidgetParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DPNewsWidgetParams.class);
    public String appId = "";
    public String category = "";
    public String channel = "";
    public String extra = "";
    /**
     * The default is "__all__" rather than empty. A parsed message without field 9 keeps this
     * value, which is why writeTo can leave it out.
     */
    public String filterScope = "__all__";
    public String keyword = "";
    public boolean showLabel = false;
    public String source = "";
    public String userId = "";

    public UniAdsProto$DPNewsWidgetParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // With every field at its default, the seven empty strings give 7 × 2 = 14 bytes, and the
        // switch and scope add nothing.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.appId) + CodedOutputByteBufferNano.computeStringSize(2, this.userId) + CodedOutputByteBufferNano.computeStringSize(3, this.channel) + CodedOutputByteBufferNano.computeStringSize(4, this.category) + CodedOutputByteBufferNano.computeStringSize(5, this.keyword) + CodedOutputByteBufferNano.computeStringSize(6, this.source) + CodedOutputByteBufferNano.computeStringSize(7, this.extra);
        boolean show = this.showLabel;
        if (show) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, show);
        }
        // The comparison is by string content via equals, so any other value, including the empty
        // string, is written as field 9.
        return !this.filterScope.equals("__all__") ? size + CodedOutputByteBufferNano.computeStringSize(9, this.filterScope) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.appId = input.readString();
            } else if (tag == 18) {
                this.userId = input.readString();
            } else if (tag == 26) {
                this.channel = input.readString();
            } else if (tag == 34) {
                this.category = input.readString();
            } else if (tag == 42) {
                this.keyword = input.readString();
            } else if (tag == 50) {
                this.source = input.readString();
            } else if (tag == 58) {
                this.extra = input.readString();
            } else if (tag == 64) {
                this.showLabel = input.readBool();
            } else if (tag == 74) {
                this.filterScope = input.readString();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.appId);
        output.writeString(2, this.userId);
        output.writeString(3, this.channel);
        output.writeString(4, this.category);
        output.writeString(5, this.keyword);
        output.writeString(6, this.source);
        output.writeString(7, this.extra);
        boolean show = this.showLabel;
        if (show) {
            output.writeBool(8, show);
        }
        // Uses the same test as computeSerializedSize, so the size and the written bytes agree for
        // any filterScope.
        if (!this.filterScope.equals("__all__")) {
            output.writeString(9, this.filterScope);
        }
        super.writeTo(output);
    }
}
