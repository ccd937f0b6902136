package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Holds cache settings as field 1 (cacheMode) and field 2 (cacheLimit). Both are written even when
 * zero, and computeSerializedSize counts both in the same way.
 */
public final class UniAdsProto$AdsCacheParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$AdsCacheParams> CREATOR = new a(UniAdsProto$AdsCacheParams.class);
    public static volatile UniAdsProto$AdsCacheParams[] _emptyArray;
    public int cacheLimit;
    public int cacheMode = 0;

    public UniAdsProto$AdsCacheParams() {
        this.cacheLimit = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        return (CodedOutputByteBufferNano.d(2, this.cacheLimit) + (super.computeSerializedSize() + CodedOutputByteBufferNano.d(1, this.cacheMode))) + 0;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        while (true) {
            int tag = input.p();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 16 is field 2 as a varint.
            if (tag == 8) {
                int value = input.n();
                // Only known mode values are accepted; others are ignored
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        // A value outside 0..10 leaves cacheMode unchanged, which is 0 on a new
                        // object.
                        this.cacheMode = value;
                        break;
                    default:
                }
            } else if (tag == 16) {
                this.cacheLimit = input.n();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.q(1, this.cacheMode);
        codedOutputByteBufferNano.q(2, this.cacheLimit);
        super.writeTo(codedOutputByteBufferNano);
    }
}
