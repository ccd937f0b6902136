package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * The three strings are always encoded, even when empty. showTitle is left out when false.
 */
public final class UniAdsProto$DPGridWidgetParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPGridWidgetParams> CREATOR = new a<>(UniAdsProto$DPGridWidgetParams.class);
    public String category = "";
    public String channel = "";
    public String scene = "";
    public boolean showTitle = false;

    public UniAdsProto$DPGridWidgetParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Fields 1 to 3 are always written, so each empty string still costs two bytes: one tag
        // byte and a zero length.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.i(1, this.channel) + CodedOutputByteBufferNano.i(2, this.category) + CodedOutputByteBufferNano.i(3, this.scene);
        boolean show = this.showTitle;
        return show ? computeSerializedSize + CodedOutputByteBufferNano.a(4, show) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.channel = input.o();
            } else if (tag == 18) {
                this.category = input.o();
            } else if (tag == 26) {
                this.scene = input.o();
            } else if (tag == 32) {
                // Tag 32 is field 4 as a varint.
                this.showTitle = input.e();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.w(1, this.channel);
        output.w(2, this.category);
        output.w(3, this.scene);
        boolean show = this.showTitle;
        if (show) {
            output.n(4, show);
        }
        super.writeTo(output);
    }
}
