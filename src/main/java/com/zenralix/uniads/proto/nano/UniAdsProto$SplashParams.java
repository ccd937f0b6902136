/*
 * Holds splash settings: four optional sub-messages (fields 1 to 4), an adTag string (field 5) and
 * a preload flag (field 6), converted to and from the wire format and Parcels. Sub-messages are
 * written only when non-null and preload only when true, but adTag is always written, even when
 * empty. mergeFrom walks the tags in an if-else chain. It creates each sub-message on its first
 * tag and merges later records into it.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$SplashParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$SplashParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$SplashParams.class);
    public String adTag = "";
    public UniAdsProto$BaiduSplashParams baiduParams = null;
    public UniAdsProto$GDTSplashParams gdtParams = null;
    public UniAdsProto$KlevinSplashParams klevinParams = null;
    public boolean preload = false;
    public UniAdsProto$TTExpressParams ttExpress = null;

    public UniAdsProto$SplashParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UniAdsProto$TTExpressParams ttExpress = this.ttExpress;
        if (ttExpress != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, ttExpress);
        }
        UniAdsProto$GDTSplashParams gdtParams = this.gdtParams;
        if (gdtParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, gdtParams);
        }
        UniAdsProto$BaiduSplashParams baiduParams = this.baiduParams;
        if (baiduParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, baiduParams);
        }
        UniAdsProto$KlevinSplashParams klevinParams = this.klevinParams;
        if (klevinParams != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, klevinParams);
        }
        // adTag is counted unconditionally. An empty tag costs 2 bytes, and "home" would cost 6:
        // tag, length and 4 characters.
        int total = size + CodedOutputByteBufferNano.computeStringSize(5, this.adTag);
        boolean preload = this.preload;
        // preload adds 2 bytes when true and nothing when false.
        return preload ? total + CodedOutputByteBufferNano.computeBoolSize(6, preload) : total;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18, 26 and 34 are the length-delimited sub-messages of fields 1 to 4. Tag
            // 42 is the adTag string of field 5, and 48 is the varint preload flag of field 6. Any
            // other tag goes to skipField.
            if (tag == 10) {
                // Reusing an existing object means a repeated tag-10 record merges into ttExpress.
                // For example, a later record with only renderMode set changes renderMode and
                // keeps allowExpand.
                if (this.ttExpress == null) {
                    this.ttExpress = new UniAdsProto$TTExpressParams();
                }
                input.readMessage(this.ttExpress);
            } else if (tag == 18) {
                if (this.gdtParams == null) {
                    this.gdtParams = new UniAdsProto$GDTSplashParams();
                }
                input.readMessage(this.gdtParams);
            } else if (tag == 26) {
                if (this.baiduParams == null) {
                    this.baiduParams = new UniAdsProto$BaiduSplashParams();
                }
                input.readMessage(this.baiduParams);
            } else if (tag == 34) {
                if (this.klevinParams == null) {
                    this.klevinParams = new UniAdsProto$KlevinSplashParams();
                }
                input.readMessage(this.klevinParams);
            } else if (tag == 42) {
                this.adTag = input.readString();
            } else if (tag != 48) {
                // A false result ends parsing and keeps the fields read so far.
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                this.preload = input.readBool();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in number order with the same tests computeSerializedSize uses, so
        // the byte count matches the length prefix an enclosing message wrote.
        UniAdsProto$TTExpressParams ttExpress = this.ttExpress;
        if (ttExpress != null) {
            output.writeMessage(1, ttExpress);
        }
        UniAdsProto$GDTSplashParams gdtParams = this.gdtParams;
        if (gdtParams != null) {
            output.writeMessage(2, gdtParams);
        }
        UniAdsProto$BaiduSplashParams baiduParams = this.baiduParams;
        if (baiduParams != null) {
            output.writeMessage(3, baiduParams);
        }
        UniAdsProto$KlevinSplashParams klevinParams = this.klevinParams;
        if (klevinParams != null) {
            output.writeMessage(4, klevinParams);
        }
        output.writeString(5, this.adTag);
        boolean preload = this.preload;
        if (preload) {
            output.writeBool(6, preload);
        }
        super.writeTo(output);
    }
}
