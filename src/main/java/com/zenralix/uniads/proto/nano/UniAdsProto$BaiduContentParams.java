/*
 * Carries content feed settings as a protobuf nano message: a sort type, a view type, a count, a
 * repeated list of BaiduContentChannel entries and an auto-play flag. Scalars are written only
 * when they differ from their defaults (3, 2, 10 and true). Since the fields start at those
 * defaults, a missing field decodes back to the same value. mergeFrom accepts only listed values
 * for the sort and view types, appends channel entries to the existing list and skips unknown
 * fields; computeSerializedSize and writeTo must keep the same conditions in the same order.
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

public final class UniAdsProto$BaiduContentParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BaiduContentParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaiduContentParams.class);
    /**
     * Repeated field 4; null slots are ignored by both sizing and writing.
     */
    public UniAdsProto$BaiduContentChannel[] channels;
    public boolean autoPlay = true;
    public int sortType = 3;
    public int viewType = 2;
    /**
     * Field 3 accepts any int when read, including 0 or negative values.
     */
    public int count = 10;

    public UniAdsProto$BaiduContentParams() {
        // Creates the shared empty channel array once, checking again under the library lock so
        // that two first-time callers cannot both assign it.
        UniAdsProto$BaiduContentChannel[] cached = UniAdsProto$BaiduContentChannel.emptyArray;
        if (cached == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$BaiduContentChannel.emptyArray == null) {
                    UniAdsProto$BaiduContentChannel.emptyArray = new UniAdsProto$BaiduContentChannel[0];
                }
            }
        }
        this.channels = UniAdsProto$BaiduContentChannel.emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int sortTypeValue = this.sortType;
        // Default elision: a sortType of 3 adds nothing, while 4 adds two bytes (a tag and a
        // one-byte varint).
        if (sortTypeValue != 3) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, sortTypeValue);
        }
        int viewTypeValue = this.viewType;
        if (viewTypeValue != 2) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, viewTypeValue);
        }
        int countValue = this.count;
        if (countValue != 10) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, countValue);
        }
        UniAdsProto$BaiduContentChannel[] channelArray = this.channels;
        if (channelArray != null && channelArray.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$BaiduContentChannel[] current = this.channels;
                if (i >= current.length) {
                    break;
                }
                UniAdsProto$BaiduContentChannel channel = current[i];
                if (channel != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, channel);
                }
                i++;
            }
        }
        boolean autoPlayValue = this.autoPlay;
        // autoPlay works the other way round from the rest: only false is written, costing two
        // bytes for field 5.
        return !autoPlayValue ? size + CodedOutputByteBufferNano.computeBoolSize(5, autoPlayValue) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Only 1 to 4 are taken; 0 or 5 is read and dropped, which leaves sortType at its
                // current value.
                if (value == 1 || value == 2 || value == 3 || value == 4) {
                    this.sortType = value;
                }
            } else if (tag == 16) {
                int value = input.readInt32();
                // viewType accepts 1 to 5, one more value than sortType; anything else is read and
                // dropped.
                if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                    this.viewType = value;
                }
            } else if (tag == 24) {
                this.count = input.readInt32();
            } else if (tag == 34) {
                // Counts the run of consecutive field-4 entries so they are appended together.
                // Existing channels stay in front, so merging two encoded lists concatenates them.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                UniAdsProto$BaiduContentChannel[] existing = this.channels;
                int length = existing == null ? 0 : existing.length;
                int newLength = length + arrayLength;
                UniAdsProto$BaiduContentChannel[] merged = new UniAdsProto$BaiduContentChannel[newLength];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                while (true) {
                    // The last entry is read without the trailing input.readTag() call, leaving
                    // that to the outer loop.
                    if (length >= newLength - 1) {
                        merged[length] = new UniAdsProto$BaiduContentChannel();
                        input.readMessage(merged[length]);
                        break;
                    }
                    merged[length] = new UniAdsProto$BaiduContentChannel();
                    input.readMessage(merged[length]);
                    // Consumes the field-4 tag of the next entry in the counted run.
                    input.readTag();
                    length++;
                }
                this.channels = merged;
            } else if (tag == 40) {
                this.autoPlay = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Uses the same tests as computeSerializedSize in the same field order, so the bytes
        // written match the size computed.
        int sortTypeValue = this.sortType;
        if (sortTypeValue != 3) {
            output.writeInt32(1, sortTypeValue);
        }
        int viewTypeValue = this.viewType;
        if (viewTypeValue != 2) {
            output.writeInt32(2, viewTypeValue);
        }
        int countValue = this.count;
        if (countValue != 10) {
            output.writeInt32(3, countValue);
        }
        UniAdsProto$BaiduContentChannel[] channelArray = this.channels;
        if (channelArray != null && channelArray.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$BaiduContentChannel[] current = this.channels;
                if (i >= current.length) {
                    break;
                }
                UniAdsProto$BaiduContentChannel channel = current[i];
                if (channel != null) {
                    output.writeMessage(4, channel);
                }
                i++;
            }
        }
        boolean autoPlayValue = this.autoPlay;
        if (!autoPlayValue) {
            output.writeBool(5, autoPlayValue);
        }
        super.writeTo(output);
    }
}
