package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Fields 1 to 7 are always encoded. showLabel is written only when true, and filterScope only when
 * it differs from "__all__".
 */
public final class UniAdsProto$DPNewsWidgetParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPNewsWidgetParams> CREATOR = new a<>(UniAdsProto$DPNewsWidgetParams.class);
    public String appId = "";
    public String category = "";
    public String channel = "";
    public String extra = "";
    /**
     * "__all__" is the default and is never written, so a message without field 9 decodes back to
     * it.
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
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.i(1, this.appId) + CodedOutputByteBufferNano.i(2, this.userId) + CodedOutputByteBufferNano.i(3, this.channel) + CodedOutputByteBufferNano.i(4, this.category) + CodedOutputByteBufferNano.i(5, this.keyword) + CodedOutputByteBufferNano.i(6, this.source) + CodedOutputByteBufferNano.i(7, this.extra);
        boolean show = this.showLabel;
        if (show) {
            computeSerializedSize += CodedOutputByteBufferNano.a(8, show);
        }
        // equals is called on filterScope here and in writeTo, so the field must not be null when
        // sizing or writing.
        return !this.filterScope.equals("__all__") ? computeSerializedSize + CodedOutputByteBufferNano.i(9, this.filterScope) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.appId = input.o();
            } else if (tag == 18) {
                this.userId = input.o();
            } else if (tag == 26) {
                this.channel = input.o();
            } else if (tag == 34) {
                this.category = input.o();
            } else if (tag == 42) {
                this.keyword = input.o();
            } else if (tag == 50) {
                this.source = input.o();
            } else if (tag == 58) {
                this.extra = input.o();
            } else if (tag == 64) {
                this.showLabel = input.e();
            } else if (tag == 74) {
                this.filterScope = input.o();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.w(1, this.appId);
        output.w(2, this.userId);
        output.w(3, this.channel);
        output.w(4, this.category);
        output.w(5, this.keyword);
        output.w(6, this.source);
        output.w(7, this.extra);
        boolean show = this.showLabel;
        if (show) {
            output.n(8, show);
        }
        if (!this.filterScope.equals("__all__")) {
            output.w(9, this.filterScope);
        }
        super.writeTo(output);
    }
}
