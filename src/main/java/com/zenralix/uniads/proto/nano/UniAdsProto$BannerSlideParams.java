/*
 * Holds one integer slide mode (field 1) for a banner and reads and writes it in the protobuf nano
 * wire format. The value -1 serves as unset: it is never written, so an instance holding -1
 * encodes to zero bytes, and a parse that never sees field 1 leaves the mode at -1.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BannerSlideParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BannerSlideParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BannerSlideParams.class);
    public int slideMode = -1;

    public UniAdsProto$BannerSlideParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int mode = this.slideMode;
        // Size and write use the same -1 test, which keeps the cached size consistent with the
        // bytes emitted.
        return mode != -1 ? size + CodedOutputByteBufferNano.computeInt32Size(1, mode) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint. Any int, negatives included, is stored without range
            // checks.
            if (tag == 8) {
                this.slideMode = input.readInt32();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int mode = this.slideMode;
        if (mode != -1) {
            output.writeInt32(1, mode);
        }
        super.writeTo(output);
    }
}
