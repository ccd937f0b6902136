package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import h.i.e.a.c;
import h.i.e.a.d;
import h.i.e.a.e.a;

import java.io.IOException;

/**
 * Nano message for the TT provider settings. A field is written only when it differs from its
 * constructor default, so a decoded message with an absent field keeps that default.
 */
public final class UniAdsProto$TTProviderParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$TTProviderParams> CREATOR = new a(UniAdsProto$TTProviderParams.class);
    public boolean checkFlag;
    public boolean enabled;
    public boolean cacheEnabled;
    public boolean debugEnabled;
    public int level;
    public int mode;
    public int[] typeIds;

    /**
     * These defaults must match the skip conditions in computeSerializedSize and writeTo.
     * Otherwise a value equal to the skipped one would be lost on a round trip.
     */
    public UniAdsProto$TTProviderParams() {
        enabled = true;
        mode = 1;
        checkFlag = true;
        typeIds = d.a;
        cacheEnabled = true;
        debugEnabled = true;
        level = 1;
        // -1 marks the size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Must check the same conditions as writeTo, field by field, or the computed size will
        // disagree with the bytes actually written.
        int computeSerializedSize = super.computeSerializedSize();
        boolean enabled = this.enabled;
        if (!enabled) {
            computeSerializedSize += CodedOutputByteBufferNano.a(1, enabled);
        }

        int mode = this.mode;
        if (mode != 1) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, mode);
        }

        boolean checkFlag = this.checkFlag;
        if (!checkFlag) {
            computeSerializedSize += CodedOutputByteBufferNano.a(3, checkFlag);
        }

        int[] typeIds = this.typeIds;
        if (typeIds != null && typeIds.length > 0) {
            int index = 0;
            int dataSize = 0;
            int[] currentTypeIds;
            while (true) {
                currentTypeIds = this.typeIds;
                if (index >= currentTypeIds.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.e(currentTypeIds[index]);
                index++;
            }
            // Field 4 is written unpacked: one tag byte per element.
            computeSerializedSize = computeSerializedSize + dataSize + (currentTypeIds.length * 1);
        }

        boolean cacheEnabled = this.cacheEnabled;
        if (!cacheEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.a(5, cacheEnabled);
        }

        boolean debugEnabled = this.debugEnabled;
        if (!debugEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.a(6, debugEnabled);
        }

        int level = this.level;
        return level != 1 ? computeSerializedSize + CodedOutputByteBufferNano.d(7, level) : computeSerializedSize;
    }

    @Override
    public c mergeFrom(h.i.e.a.a input) throws IOException {
        // Tags are field number shifted left by three, combined with the wire type. For example, 8
        // is field 1 varint, 32 is field 4 varint, 34 is field 4 length-delimited and 56 is field
        // 7.
        while (true) {
            int tag = input.p();
            // Tag 0 ends the input and returns the message merged so far.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.enabled = input.e();
            } else if (tag == 16) {
                int value = input.n();
                // Only -1, 0 and 1 are accepted. Any other value is dropped and mode keeps its
                // current value.
                if (value == -1 || value == 0 || value == 1) {
                    this.mode = value;
                }
            } else if (tag == 24) {
                this.checkFlag = input.e();
            } else if (tag == 32) {
                // Scalars overwrite, but typeIds values are appended to the existing array.
                int arrayLength = d.a(input, 32);
                int[] values = new int[arrayLength];
                int count = 0;
                for (int index = 0; index < arrayLength; index++) {
                    // The loop head already consumed the first element's tag. Each later element
                    // consumes its own tag before its value.
                    if (index != 0) {
                        input.p();
                    }
                    int value = input.n();
                    // Only 1 to 5 are kept. For example, wire values {2, 9, 4} give count 2 and
                    // append {2, 4}.
                    if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        values[count] = value;
                        count++;
                    }
                }
                if (count != 0) {
                    int[] oldTypeIds = this.typeIds;
                    int length = oldTypeIds == null ? 0 : oldTypeIds.length;
                    // The read array is reused as-is only when nothing was stored before and no
                    // value was dropped. Otherwise a trimmed copy is built.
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
                int oldLimit = input.d(input.n());
                int startPosition = input.c();
                int count = 0;
                while (input.b() > 0) {
                    int value = input.n();
                    if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        count++;
                    }
                }
                // If no value is accepted, the input is not rewound and typeIds stays unchanged.
                if (count != 0) {
                    input.r(startPosition);
                    int[] oldTypeIds = this.typeIds;
                    int length = oldTypeIds == null ? 0 : oldTypeIds.length;
                    // Sized exactly for the old values plus the accepted ones counted in the first
                    // pass, so the second pass fills it completely.
                    int[] merged = new int[count + length];
                    if (length != 0) {
                        System.arraycopy(oldTypeIds, 0, merged, 0, length);
                    }
                    while (input.b() > 0) {
                        int value = input.n();
                        if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                            merged[length] = value;
                            length++;
                        }
                    }
                    this.typeIds = merged;
                }
                input.g = oldLimit;
                input.q();
            } else if (tag == 40) {
                this.cacheEnabled = input.e();
            } else if (tag == 48) {
                this.debugEnabled = input.e();
            } else if (tag == 56) {
                // level is taken without any range check, unlike mode.
                this.level = input.n();
            } else if (!input.s(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in ascending field number, with the same skip rules as
        // computeSerializedSize.
        boolean enabled = this.enabled;
        if (!enabled) {
            codedOutputByteBufferNano.n(1, enabled);
        }

        int mode = this.mode;
        if (mode != 1) {
            codedOutputByteBufferNano.q(2, mode);
        }

        boolean checkFlag = this.checkFlag;
        if (!checkFlag) {
            codedOutputByteBufferNano.n(3, checkFlag);
        }

        int[] typeIds = this.typeIds;
        if (typeIds != null && typeIds.length > 0) {
            int index = 0;
            while (true) {
                int[] currentTypeIds = this.typeIds;
                if (index >= currentTypeIds.length) {
                    break;
                }
                codedOutputByteBufferNano.q(4, currentTypeIds[index]);
                index++;
            }
        }

        boolean cacheEnabled = this.cacheEnabled;
        if (!cacheEnabled) {
            codedOutputByteBufferNano.n(5, cacheEnabled);
        }

        boolean debugEnabled = this.debugEnabled;
        if (!debugEnabled) {
            codedOutputByteBufferNano.n(6, debugEnabled);
        }

        int level = this.level;
        if (level != 1) {
            codedOutputByteBufferNano.q(7, level);
        }

        super.writeTo(codedOutputByteBufferNano);
    }
}
