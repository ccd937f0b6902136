/*
 * Protobuf nano message holding seven provider settings, serialized in proto3 style. A field goes
 * on the wire only when it differs from its constructor default, so a freshly built instance
 * encodes to zero bytes. computeSerializedSize and writeTo must agree field by field, and both
 * walk fields 1 to 7 in order. mergeFrom reads fields in any order and keeps the last scalar seen.
 * It drops mode and type id values outside their accepted sets, and appends type ids from both
 * unpacked and packed encodings onto any already present. CREATOR lets the message travel through
 * a Parcel.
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

public final class UniAdsProto$TTProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$TTProviderParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$TTProviderParams.class);
    public boolean checkFlag;
    public boolean enabled;
    public boolean cacheEnabled;
    public boolean debugEnabled;
    public int level;
    public int mode;
    public int[] typeIds;

    /**
     * These defaults are the values writeTo leaves out. Changing one means changing the matching
     * check in both computeSerializedSize and writeTo.
     */
    public UniAdsProto$TTProviderParams() {
        enabled = true;
        mode = 1;
        checkFlag = true;
        typeIds = WireFormatNano.EMPTY_INT_ARRAY;
        cacheEnabled = true;
        debugEnabled = true;
        level = 1;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean enabled = this.enabled;
        if (!enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
        }

        int mode = this.mode;
        if (mode != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
        }

        boolean checkFlag = this.checkFlag;
        if (!checkFlag) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, checkFlag);
        }

        int[] typeIds = this.typeIds;
        // Null or empty arrays add nothing. For example, typeIds [1, 5] adds two one-byte varints
        // plus two tag bytes, 4 bytes in all.
        if (typeIds != null && typeIds.length > 0) {
            int index = 0;
            int dataSize = 0;
            int[] currentTypeIds;
            while (true) {
                currentTypeIds = this.typeIds;
                if (index >= currentTypeIds.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentTypeIds[index]);
                index++;
            }
            // Field 4 is written unpacked: one tag byte per element.
            size = size + dataSize + (currentTypeIds.length * 1);
        }

        boolean cacheEnabled = this.cacheEnabled;
        if (!cacheEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, cacheEnabled);
        }

        boolean debugEnabled = this.debugEnabled;
        if (!debugEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, debugEnabled);
        }

        int level = this.level;
        // Level 1 is the default and is left out. Any other value, including negatives, is counted
        // together with its tag.
        return level != 1 ? size + CodedOutputByteBufferNano.computeInt32Size(7, level) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three, combined with the wire type. 8, 16,
            // 24, 40, 48 and 56 are varint fields 1, 2, 3, 5, 6 and 7. 32 and 34 are field 4 in
            // unpacked and packed form. Zero means end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.enabled = input.readBool();
            } else if (tag == 16) {
                int value = input.readInt32();
                // Out-of-range mode values are read and discarded, and the previous mode stays in
                // place.
                if (value == -1 || value == 0 || value == 1) {
                    this.mode = value;
                }
            } else if (tag == 24) {
                this.checkFlag = input.readBool();
            } else if (tag == 32) {
                // The library counts how many consecutive field 4 tags follow, so the array can be
                // sized once. The first tag is already consumed, so each later element rereads its
                // tag first.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                int[] values = new int[arrayLength];
                int count = 0;
                for (int index = 0; index < arrayLength; index++) {
                    if (index != 0) {
                        input.readTag();
                    }
                    int value = input.readInt32();
                    // Only type ids 1 through 5 are kept. Others are skipped, which leaves count
                    // below arrayLength.
                    if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        values[count] = value;
                        count++;
                    }
                }
                if (count != 0) {
                    int[] oldTypeIds = this.typeIds;
                    int length = oldTypeIds == null ? 0 : oldTypeIds.length;
                    // The temporary array is adopted directly only when nothing was stored before
                    // and no value was dropped. Otherwise old ids come first and new ones follow,
                    // e.g. existing [2] plus incoming 3, 9, 4 gives [2, 3, 4].
                    if (length == 0 && count == arrayLength) {
                        this.typeIds = values;
                    } else {
                        int[] merged = new int[length + count];
                        if (length != 0) {
                            System.arraycopy(oldTypeIds, 0, merged, 0, length);
                        }
                        System.arraycopy(values, 0, merged, length, count);
                        this.typeIds = merged;
                    }
                }
            } else if (tag == 34) {
                // Packed form: count the accepted values first, then rewind and read them.
                int oldLimit = input.pushLimit(input.readInt32());
                // Remembered so the second pass can reread the same bytes after the merged array
                // is sized.
                int startPosition = input.getPosition();
                int count = 0;
                while (input.getBytesUntilLimit() > 0) {
                    int value = input.readInt32();
                    if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        count++;
                    }
                }
                // When no value is accepted, the bytes are already consumed, so no rewind is
                // needed and typeIds stays unchanged.
                if (count != 0) {
                    input.rewindToPosition(startPosition);
                    int[] oldTypeIds = this.typeIds;
                    int length = oldTypeIds == null ? 0 : oldTypeIds.length;
                    int[] merged = new int[count + length];
                    if (length != 0) {
                        System.arraycopy(oldTypeIds, 0, merged, 0, length);
                    }
                    while (input.getBytesUntilLimit() > 0) {
                        int value = input.readInt32();
                        if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                            merged[length] = value;
                            length++;
                        }
                    }
                    this.typeIds = merged;
                }
                // Restores the outer limit so reading continues after the packed block.
                input.popLimit(oldLimit);
            } else if (tag == 40) {
                this.cacheEnabled = input.readBool();
            } else if (tag == 48) {
                this.debugEnabled = input.readBool();
            } else if (tag == 56) {
                // Level is stored as read, with no range check, unlike mode.
                this.level = input.readInt32();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean enabled = this.enabled;
        if (!enabled) {
            output.writeBool(1, enabled);
        }

        int mode = this.mode;
        if (mode != 1) {
            output.writeInt32(2, mode);
        }

        boolean checkFlag = this.checkFlag;
        if (!checkFlag) {
            output.writeBool(3, checkFlag);
        }

        int[] typeIds = this.typeIds;
        if (typeIds != null && typeIds.length > 0) {
            int index = 0;
            while (true) {
                int[] currentTypeIds = this.typeIds;
                if (index >= currentTypeIds.length) {
                    break;
                }
                output.writeInt32(4, currentTypeIds[index]);
                index++;
            }
        }

        boolean cacheEnabled = this.cacheEnabled;
        if (!cacheEnabled) {
            output.writeBool(5, cacheEnabled);
        }

        boolean debugEnabled = this.debugEnabled;
        if (!debugEnabled) {
            output.writeBool(6, debugEnabled);
        }

        int level = this.level;
        if (level != 1) {
            output.writeInt32(7, level);
        }

        super.writeTo(output);
    }
}
