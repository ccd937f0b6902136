/*
 * Holds two splash ad flags as a protobuf nano message. Both are false by default and written only
 * when true, so a default instance encodes no bytes of its own; mergeFrom reads tags 8 and 16 into
 * them and skips anything else.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaiduSplashParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BaiduSplashParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaiduSplashParams.class);
    public boolean enableSkip = false;
    public boolean enableLogo = false;

    public UniAdsProto$BaiduSplashParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Each set flag adds two bytes, one tag and one value, so both set gives 4.
        int size = super.computeSerializedSize();
        boolean enableSkipValue = this.enableSkip;
        if (enableSkipValue) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, enableSkipValue);
        }
        boolean enableLogoValue = this.enableLogo;
        return enableLogoValue ? size + CodedOutputByteBufferNano.computeBoolSize(2, enableLogoValue) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A false on the wire is stored too, so a later false field overrides an earlier
                // true when merging.
                this.enableSkip = input.readBool();
            } else if (tag == 16) {
                this.enableLogo = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Skipped when false, to match the size computed above.
        boolean enableSkipValue = this.enableSkip;
        if (enableSkipValue) {
            output.writeBool(1, enableSkipValue);
        }
        boolean enableLogoValue = this.enableLogo;
        if (enableLogoValue) {
            output.writeBool(2, enableLogoValue);
        }
        super.writeTo(output);
    }
}
