package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * content holds at most one of five widget messages; contentCase records which one. The casts to c
 * rely on content matching contentCase.
 */
public final class UniAdsProto$DPContentExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPContentExpressParams> CREATOR = new a<>(UniAdsProto$DPContentExpressParams.class);
    // Field number of the message currently held in content (2..6), 0 when none is set.
    public int contentCase = 0;
    public int dpType = 0;
    public Object content = null;

    public UniAdsProto$DPContentExpressParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int type = this.dpType;
        if (type != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, type);
        }
        // Only the branch equal to contentCase adds anything. Whatever content holds under any
        // other case is never counted.
        if (this.contentCase == 2) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, (c) this.content);
        }
        if (this.contentCase == 3) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, (c) this.content);
        }
        if (this.contentCase == 4) {
            computeSerializedSize += CodedOutputByteBufferNano.g(4, (c) this.content);
        }
        if (this.contentCase == 5) {
            computeSerializedSize += CodedOutputByteBufferNano.g(5, (c) this.content);
        }
        return this.contentCase == 6 ? computeSerializedSize + CodedOutputByteBufferNano.g(6, (c) this.content) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.n();
                // Values outside 0..5 are ignored, and the earlier dpType stays.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                    this.dpType = value;
                }
            } else if (tag == 18) {
                // A different case discards the current content and starts a fresh message. The
                // same case merges into the existing one. For example, field 2 followed by field 3
                // leaves only grid params, with contentCase 3.
                if (this.contentCase != 2) {
                    this.content = new UniAdsProto$DPNewsWidgetParams();
                }
                input.i((c) this.content);
                this.contentCase = 2;
            } else if (tag == 26) {
                if (this.contentCase != 3) {
                    this.content = new UniAdsProto$DPGridWidgetParams();
                }
                input.i((c) this.content);
                this.contentCase = 3;
            } else if (tag == 34) {
                if (this.contentCase != 4) {
                    this.content = new UniAdsProto$DPSingleVideoParams();
                }
                input.i((c) this.content);
                this.contentCase = 4;
            } else if (tag == 42) {
                if (this.contentCase != 5) {
                    this.content = new UniAdsProto$DPSlideShowVideoParams();
                }
                input.i((c) this.content);
                this.contentCase = 5;
            } else if (tag == 50) {
                if (this.contentCase != 6) {
                    this.content = new UniAdsProto$DPDrawVideoParams();
                }
                input.i((c) this.content);
                this.contentCase = 6;
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int type = this.dpType;
        if (type != 0) {
            output.q(1, type);
        }
        // Must match computeSerializedSize branch for branch, or the cached size will not fit the
        // output.
        if (this.contentCase == 2) {
            output.s(2, (c) this.content);
        }
        if (this.contentCase == 3) {
            output.s(3, (c) this.content);
        }
        if (this.contentCase == 4) {
            output.s(4, (c) this.content);
        }
        if (this.contentCase == 5) {
            output.s(5, (c) this.content);
        }
        if (this.contentCase == 6) {
            output.s(6, (c) this.content);
        }
        super.writeTo(output);
    }
}
