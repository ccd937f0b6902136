/*
 * Holds one ad provider's configuration as a protobuf nano message that can also pass through an
 * Android Parcel: a provider type, a provider name, a repeated list of cache parameter messages,
 * and a one-of slot holding at most one provider-specific message, chosen by valueCase. mergeFrom
 * decodes wire tags into these fields. computeSerializedSize predicts the encoded byte count and
 * writeTo emits the same fields in the same order, so the two must be changed together. The one-of
 * payload is kept as an untyped Object, and both output methods cast it to MessageNano only for
 * the case that is set.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$AdsProviderParams extends ParcelableMessageNano {
    public static volatile UniAdsProto$AdsProviderParams[] _emptyArray;
    /**
     * Creator that lets Android rebuild instances from a Parcel through the nano library's
     * serialized form.
     */
    public static final Parcelable.Creator<UniAdsProto$AdsProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$AdsProviderParams.class);
    /**
     * Repeated field 3. Null entries are skipped when sizing and writing, and decoding appends to
     * this array instead of replacing it.
     */
    public UniAdsProto$AdsCacheParams[] cacheParams;
    /**
     * Field 1. Decoding only accepts 0 through 11 and otherwise keeps the previous value, but
     * writing sends whatever int is stored.
     */
    public int providerType = 0;
    public String providerName = "";
    // Field number of the message currently held in providerParams, 0 when none is set.
    public int valueCase = 0;
    /**
     * Payload for the case named by valueCase, built in mergeFrom as one of the provider message
     * classes, or null while valueCase is 0.
     */
    public Object providerParams = null;

    public UniAdsProto$AdsProviderParams() {
        // Points cacheParams at one shared zero-length array. The array is created lazily with a
        // check, then a second check under the library's shared init lock, so concurrent first
        // constructions do not each assign their own array.
        UniAdsProto$AdsCacheParams[] cached = UniAdsProto$AdsCacheParams.emptyArray;
        if (cached == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$AdsCacheParams.emptyArray == null) {
                    UniAdsProto$AdsCacheParams.emptyArray = new UniAdsProto$AdsCacheParams[0];
                }
            }
        }
        this.cacheParams = UniAdsProto$AdsCacheParams.emptyArray;
        this.valueCase = 0;
        this.providerParams = null;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Fields 1 and 2 are always counted, even at their defaults. With providerType 0 and an
        // empty providerName, each costs one tag byte plus one byte for the zero varint or the
        // zero length, so an otherwise empty message is 4 bytes.
        int superSize = super.computeSerializedSize();
        int size = CodedOutputByteBufferNano.computeInt32Size(1, this.providerType) + superSize + CodedOutputByteBufferNano.computeStringSize(2, this.providerName);
        UniAdsProto$AdsCacheParams[] cacheParamsArray = this.cacheParams;
        if (cacheParamsArray != null && cacheParamsArray.length > 0) {
            int i = 0;
            while (true) {
                // The array is re-read from the field on each pass. Null slots are skipped here
                // and in writeTo alike, so the computed size matches the bytes actually written.
                UniAdsProto$AdsCacheParams[] current = this.cacheParams;
                if (i >= current.length) {
                    break;
                }
                UniAdsProto$AdsCacheParams element = current[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
                i++;
            }
        }
        // Only the block matching valueCase adds anything, so at most one one-of field is counted;
        // valueCase 0, or any value outside 4 to 14, counts none.
        if (this.valueCase == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 6) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 7) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 8) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 9) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 10) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 11) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 12) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 13) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano) this.providerParams);
        }
        // The last case returns its sum directly; each of cases 4 to 14 adds its tag, a length
        // prefix and the nested message's own size.
        return this.valueCase == 14 ? size + CodedOutputByteBufferNano.computeMessageSize(14, (MessageNano) this.providerParams) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, which ends the merge. Each tag is the field
            // number shifted left three bits plus the wire type, so 8 is field 1 as a varint and
            // 18 is field 2 as length-delimited bytes.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int value = input.readInt32();
                    // A value outside 0 to 11 is read and dropped: for example, 12 leaves
                    // providerType as it was, and nothing of it is kept.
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
                        case 11:
                            this.providerType = value;
                            continue;
                        default:
                            continue;
                    }
                case 18:
                    this.providerName = input.readString();
                    continue;
                case 26:
                    // Counts the run of consecutive field-3 entries starting here, so the whole
                    // run is appended in one pass. With 2 existing entries and 3 incoming, merged
                    // has length 5 and slots 2 to 4 are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    UniAdsProto$AdsCacheParams[] existing = this.cacheParams;
                    int length = existing == null ? 0 : existing.length;
                    int newLength = length + arrayLength;
                    UniAdsProto$AdsCacheParams[] merged = new UniAdsProto$AdsCacheParams[newLength];
                    if (length != 0) {
                        System.arraycopy(existing, 0, merged, 0, length);
                    }
                    while (true) {
                        // The last element is read without the trailing input.readTag() call,
                        // leaving that to the outer loop.
                        if (length >= newLength - 1) {
                            merged[length] = new UniAdsProto$AdsCacheParams();
                            input.readMessage(merged[length]);
                            break;
                        } else {
                            merged[length] = new UniAdsProto$AdsCacheParams();
                            input.readMessage(merged[length]);
                            // Consumes the field-3 tag of the next entry in the counted run before
                            // that entry is read.
                            input.readTag();
                            length++;
                        }
                    }
                    this.cacheParams = merged;
                    continue;
                // Tags 34 to 114 step by 8 because they are field numbers 4 to 14 with wire type
                // 2; for example, 114 is 14 times 8 plus 2.
                case 34:
                    // A field for the case already held merges into the existing message. Any
                    // other case first replaces the payload with a fresh object and drops the
                    // previous one, so the last differing one-of field on the wire wins.
                    if (this.valueCase != 4) {
                        this.providerParams = new UniAdsProto$TTProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 4;
                    continue;
                case 42:
                    if (this.valueCase != 5) {
                        this.providerParams = new UniAdsProto$GDTProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 5;
                    continue;
                case 50:
                    if (this.valueCase != 6) {
                        this.providerParams = new UniAdsProto$BaiduProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 6;
                    continue;
                case 58:
                    if (this.valueCase != 7) {
                        this.providerParams = new UniAdsProto$TTProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 7;
                    continue;
                case 66:
                    if (this.valueCase != 8) {
                        this.providerParams = new UniAdsProto$DPProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 8;
                    continue;
                case 74:
                    if (this.valueCase != 9) {
                        this.providerParams = new UniAdsProto$KSProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 9;
                    continue;
                case 82:
                    if (this.valueCase != 10) {
                        this.providerParams = new UniAdsProto$SigmobProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 10;
                    continue;
                case 90:
                    if (this.valueCase != 11) {
                        this.providerParams = new UniAdsProto$KlevinProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 11;
                    continue;
                case 98:
                    if (this.valueCase != 12) {
                        this.providerParams = new UniAdsProto$MtgProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 12;
                    continue;
                case 106:
                    if (this.valueCase != 13) {
                        this.providerParams = new UniAdsProto$RTBProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 13;
                    continue;
                case 114:
                    if (this.valueCase != 14) {
                        this.providerParams = new UniAdsProto$UMengProviderParams();
                    }
                    input.readMessage((MessageNano) this.providerParams);
                    this.valueCase = 14;
                    continue;
                default:
                    // Unknown fields are skipped and discarded. skipField returns false for an
                    // end-group tag, which stops the merge there.
                    if (!input.skipField(tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number, mirroring computeSerializedSize term for term;
        // providerType and providerName are written even at their defaults.
        output.writeInt32(1, this.providerType);
        output.writeString(2, this.providerName);
        UniAdsProto$AdsCacheParams[] cacheParamsArray = this.cacheParams;
        if (cacheParamsArray != null && cacheParamsArray.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$AdsCacheParams[] current = this.cacheParams;
                if (i >= current.length) {
                    break;
                }
                UniAdsProto$AdsCacheParams element = current[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
                i++;
            }
        }
        // Only the case stored in valueCase is written, with that case number as its field number.
        if (this.valueCase == 4) {
            output.writeMessage(4, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 5) {
            output.writeMessage(5, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 6) {
            output.writeMessage(6, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 7) {
            output.writeMessage(7, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 8) {
            output.writeMessage(8, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 9) {
            output.writeMessage(9, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 10) {
            output.writeMessage(10, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 11) {
            output.writeMessage(11, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 12) {
            output.writeMessage(12, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 13) {
            output.writeMessage(13, (MessageNano) this.providerParams);
        }
        if (this.valueCase == 14) {
            output.writeMessage(14, (MessageNano) this.providerParams);
        }
        // The base class appends whatever it contributes after the declared fields.
        super.writeTo(output);
    }
}
