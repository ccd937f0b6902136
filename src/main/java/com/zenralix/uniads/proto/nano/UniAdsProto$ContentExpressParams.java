package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * The three provider sub-messages are independent and optional. enableContent, unlike the flags in
 * the other messages here, is always encoded.
 */
public final class UniAdsProto$ContentExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$ContentExpressParams> CREATOR = new a<>(UniAdsProto$ContentExpressParams.class);
    public UniAdsProto$BaiduContentParams baiduParams = null;
    public UniAdsProto$DPContentExpressParams dpParams = null;
    public boolean enableContent = false;
    public UniAdsProto$KSContentExpressParams ksParams = null;

    public UniAdsProto$ContentExpressParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // enableContent is counted even when false, matching the unconditional write in writeTo.
        int size = CodedOutputByteBufferNano.a(1, this.enableContent) + computeSerializedSize;
        UniAdsProto$BaiduContentParams baidu = this.baiduParams;
        if (baidu != null) {
            size += CodedOutputByteBufferNano.g(2, baidu);
        }
        UniAdsProto$DPContentExpressParams dp = this.dpParams;
        if (dp != null) {
            size += CodedOutputByteBufferNano.g(3, dp);
        }
        UniAdsProto$KSContentExpressParams ks = this.ksParams;
        return ks != null ? size + CodedOutputByteBufferNano.g(4, ks) : size;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.enableContent = input.e();
            } else if (tag == 18) {
                if (this.baiduParams == null) {
                    this.baiduParams = new UniAdsProto$BaiduContentParams();
                }
                input.i(this.baiduParams);
            } else if (tag == 26) {
                if (this.dpParams == null) {
                    this.dpParams = new UniAdsProto$DPContentExpressParams();
                }
                input.i(this.dpParams);
            } else if (tag == 34) {
                if (this.ksParams == null) {
                    this.ksParams = new UniAdsProto$KSContentExpressParams();
                }
                input.i(this.ksParams);
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even when false, so field 1 is always present in the output.
        output.n(1, this.enableContent);
        UniAdsProto$BaiduContentParams baidu = this.baiduParams;
        if (baidu != null) {
            output.s(2, baidu);
        }
        UniAdsProto$DPContentExpressParams dp = this.dpParams;
        if (dp != null) {
            output.s(3, dp);
        }
        UniAdsProto$KSContentExpressParams ks = this.ksParams;
        if (ks != null) {
            output.s(4, ks);
        }
        super.writeTo(output);
    }
}
