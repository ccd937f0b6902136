/*
 * Describes one ad placement and serializes it in the protobuf nano wire format: type, id, source,
 * priority, module, weight, a repeated list of string tags and an expiry value. Fields 1, 2, 3, 4
 * and 6 are written every time, even at their defaults. moduleType is written only when it is
 * non-zero, and expireTime only when it differs from -1. computeSerializedSize mirrors writeTo
 * field by field, so the cached size matches the written bytes. mergeFrom accepts fields in any
 * order, ignores out-of-range placement types and appends each run of tags to those already held.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$BaseAdsPlacement extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$BaseAdsPlacement> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$BaseAdsPlacement.class);
    public int expireTime = -1;
    public int moduleType = 0;
    public String placementId = "";
    public int placementType = 0;
    public int priority = 0;
    /**
     * Starts as the shared empty array rather than null. Both write paths also tolerate a null
     * array and skip null entries.
     */
    public String[] tags = WireFormatNano.EMPTY_STRING_ARRAY;
    /**
     * Defaults to 100, and because weight is written unconditionally, a reader receives 100
     * explicitly rather than relying on a matching default.
     */
    public int weight = 100;
    public int sourceType = 0;

    public UniAdsProto$BaseAdsPlacement() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.placementType);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.placementId);
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sourceType);
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.priority);
        int module = this.moduleType;
        if (module != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, module);
        }
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.weight);
        String[] tagArray = this.tags;
        // Each non-null tag costs its length-prefixed bytes plus one tag byte, because the tag for
        // field 7 with the length-delimited wire type (7 << 3 | 2 = 58) fits in one varint byte.
        // For example, tags "a" and "bc" add (2 + 3) + 2 = 7.
        if (tagArray != null && tagArray.length > 0) {
            int index = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] currentTags = this.tags;
                if (index >= currentTags.length) {
                    break;
                }
                String value = currentTags[index];
                if (value != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                }
                index++;
            }
            size = size + dataSize + count * 1;
        }
        int expire = this.expireTime;
        return expire != -1 ? size + CodedOutputByteBufferNano.computeInt32Size(8, expire) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A value outside the accepted range is read and discarded. placementType keeps
                // its previous value and parsing continues.
                int value = input.readInt32();
                // Only known placement types (0..11) are accepted.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5
                        || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11) {
                    this.placementType = value;
                }
            } else if (tag == 18) {
                this.placementId = input.readString();
            } else if (tag == 24) {
                this.sourceType = input.readInt32();
            } else if (tag == 32) {
                this.priority = input.readInt32();
            } else if (tag == 40) {
                this.moduleType = input.readInt32();
            } else if (tag == 48) {
                this.weight = input.readInt32();
            } else if (tag == 58) {
                // Reads a run of consecutive field-7 entries and appends them to the existing tags.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                String[] oldTags = this.tags;
                // A null tags array is treated as empty, so the new array holds only the incoming
                // run.
                int length = oldTags == null ? 0 : oldTags.length;
                String[] newTags = new String[count + length];
                if (length != 0) {
                    System.arraycopy(oldTags, 0, newTags, 0, length);
                }
                while (true) {
                    int newLength = newTags.length;
                    if (length >= newLength - 1) {
                        break;
                    }
                    newTags[length] = input.readString();
                    // Consumes the next field-7 tag, which getRepeatedFieldArrayLength already
                    // counted, so the following readString starts at that entry's length prefix.
                    input.readTag();
                    length++;
                }
                // The last entry is read without the following input.readTag() call; the outer loop
                // makes that call instead. With 2 old tags and a count of 3, the loop fills
                // indices 2 and 3, and this line fills index 4.
                newTags[length] = input.readString();
                // The field gets a newly built array, and the previous array object is left
                // unchanged.
                this.tags = newTags;
            } else if (tag == 64) {
                this.expireTime = input.readInt32();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.placementType);
        output.writeString(2, this.placementId);
        output.writeInt32(3, this.sourceType);
        output.writeInt32(4, this.priority);
        int module = this.moduleType;
        if (module != 0) {
            output.writeInt32(5, module);
        }
        output.writeInt32(6, this.weight);
        String[] tagArray = this.tags;
        if (tagArray != null && tagArray.length > 0) {
            int index = 0;
            while (true) {
                String[] currentTags = this.tags;
                if (index >= currentTags.length) {
                    break;
                }
                String value = currentTags[index];
                if (value != null) {
                    // Each non-null entry is written as its own field-7 record (tag 58, then
                    // length and bytes). This is the layout that mergeFrom's run reading expects.
                    output.writeString(7, value);
                }
                index++;
            }
        }
        int expire = this.expireTime;
        // -1 is omitted here, matching the same check in computeSerializedSize.
        if (expire != -1) {
            output.writeInt32(8, expire);
        }
        super.writeTo(output);
    }
}
