/*
 * Models one ad placement as a nano protobuf message with an optional base message (field 1) and a
 * single params slot, where type holds the field number and value holds the message.
 * computeSerializedSize and writeTo compare type with each number from 2 to 13 and emit value
 * under that number. For type 0, or any number outside that range, value is ignored. mergeFrom
 * maps each field number to one params class. When the incoming field matches the current type, it
 * merges into the existing value. Otherwise it replaces value with a fresh message, so only the
 * last case seen survives.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * One placement holds an optional base message and at most one params message, chosen by type.
 * type and value must change together, and value must be a MessageNano instance because of the
 * casts below.
 */
public final class UniAdsProto$AdsPlacement extends ParcelableMessageNano {
    /**
     * Rebuilds instances from a Parcel, so a placement can be passed as a Parcelable.
     */
    public static final Parcelable.Creator<UniAdsProto$AdsPlacement> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$AdsPlacement.class);
    /**
     * A shared zero-length array, filled in lazily by the AdsPage constructor and used as each
     * page's initial placements.
     */
    public static volatile UniAdsProto$AdsPlacement[] _emptyArray;
    /**
     * null means absent: base is then neither counted nor written.
     */
    public UniAdsProto$BaseAdsPlacement base = null;
    /**
     * 0, the default, means no params message. The constructor leaves value null to match.
     */
    public int type = 0;
    // Params message selected by type (field number 2..13)
    public Object value = null;

    public UniAdsProto$AdsPlacement() {
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UniAdsProto$BaseAdsPlacement base = this.base;
        if (base != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, base);
        }
        int type = this.type;
        // Each test names a different number, so at most one case adds bytes. For the matching
        // number, value must be non-null because its size is computed. For example, type 5 with a
        // 3-byte message adds 5 bytes: 1 tag, 1 length and 3 payload.
        if (type == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) this.value);
        }
        if (type == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) this.value);
        }
        if (type == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) this.value);
        }
        if (type == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) this.value);
        }
        if (type == 6) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) this.value);
        }
        if (type == 7) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) this.value);
        }
        if (type == 8) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano) this.value);
        }
        if (type == 9) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, (MessageNano) this.value);
        }
        if (type == 10) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano) this.value);
        }
        if (type == 11) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano) this.value);
        }
        if (type == 12) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano) this.value);
        }
        // Type 13 is the last case. Larger numbers add nothing.
        return type == 13 ? size + CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano) this.value) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Repeated field-1 entries merge into the same base message instead of replacing
                // it.
                case 10:
                    if (this.base == null) {
                        this.base = new UniAdsProto$BaseAdsPlacement();
                    }
                    input.readMessage(this.base);
                    break;
                case 18:
                    // If the current case is already 2, the existing SplashParams is reused so
                    // repeated entries merge. Otherwise the previous case's message is dropped.
                    // For example, input with field 3 then field 2 ends with a SplashParams and
                    // type 2.
                    if (this.type != 2) {
                        this.value = new UniAdsProto$SplashParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    // type is set after the merge, so the check above still sees the previous case.
                    // If input.readMessage throws, value already holds the new message while type
                    // still names the old case.
                    this.type = 2;
                    break;
                case 26:
                    // This and each case below follow the field-2 pattern: reuse value when type
                    // already matches, otherwise replace it, then set type after the read.
                    if (this.type != 3) {
                        this.value = new UniAdsProto$RewardParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 3;
                    break;
                case 34:
                    if (this.type != 4) {
                        this.value = new UniAdsProto$FullScreenVideoParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 4;
                    break;
                case 42:
                    if (this.type != 5) {
                        this.value = new UniAdsProto$NativeExpressParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 5;
                    break;
                case 50:
                    if (this.type != 6) {
                        this.value = new UniAdsProto$DrawExpressParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 6;
                    break;
                case 58:
                    if (this.type != 7) {
                        this.value = new UniAdsProto$InterstitialExpressParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 7;
                    break;
                case 66:
                    if (this.type != 8) {
                        this.value = new UniAdsProto$ExtInterstitialExpressParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 8;
                    break;
                case 74:
                    if (this.type != 9) {
                        this.value = new UniAdsProto$BannerExpressParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 9;
                    break;
                case 82:
                    if (this.type != 10) {
                        this.value = new UniAdsProto$NativeParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 10;
                    break;
                case 90:
                    if (this.type != 11) {
                        this.value = new UniAdsProto$ContentExpressParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 11;
                    break;
                case 98:
                    if (this.type != 12) {
                        this.value = new UniAdsProto$RTBPlacementParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 12;
                    break;
                case 106:
                    if (this.type != 13) {
                        this.value = new UniAdsProto$PushNotificationParams();
                    }
                    input.readMessage((MessageNano) this.value);
                    this.type = 13;
                    break;
                // Tags 10, 18, ... 106 are fields 1 to 13 as field << 3 | 2. Any other tag goes to
                // input.skipField, and a false result ends the merge.
                default:
                    // A false result from skipField ends the merge with the fields read so far.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in the same order as computeSerializedSize counts: base first, then the params
        // field.
        UniAdsProto$BaseAdsPlacement base = this.base;
        if (base != null) {
            output.writeMessage(1, base);
        }
        int type = this.type;
        // The field number comes from type alone, and value's class is not checked. A reader
        // parses these bytes as the class mergeFrom pairs with that number.
        if (type == 2) {
            output.writeMessage(2, (MessageNano) this.value);
        }
        if (type == 3) {
            output.writeMessage(3, (MessageNano) this.value);
        }
        if (type == 4) {
            output.writeMessage(4, (MessageNano) this.value);
        }
        if (type == 5) {
            output.writeMessage(5, (MessageNano) this.value);
        }
        if (type == 6) {
            output.writeMessage(6, (MessageNano) this.value);
        }
        if (type == 7) {
            output.writeMessage(7, (MessageNano) this.value);
        }
        if (type == 8) {
            output.writeMessage(8, (MessageNano) this.value);
        }
        if (type == 9) {
            output.writeMessage(9, (MessageNano) this.value);
        }
        if (type == 10) {
            output.writeMessage(10, (MessageNano) this.value);
        }
        if (type == 11) {
            output.writeMessage(11, (MessageNano) this.value);
        }
        if (type == 12) {
            output.writeMessage(12, (MessageNano) this.value);
        }
        if (type == 13) {
            output.writeMessage(13, (MessageNano) this.value);
        }
        // Anything the base class writes comes after the known fields.
        super.writeTo(output);
    }
}
