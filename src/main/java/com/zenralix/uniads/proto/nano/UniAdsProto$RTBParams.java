/*
 * Holds an rtbKey string and a list of key/value ExtraEntry messages, and converts them to and
 * from the protobuf wire format and Android Parcels. computeSerializedSize, writeTo and mergeFrom
 * agree field by field: field 1 is rtbKey, and field 2 repeats once per non-null entry. Each entry
 * in turn carries key as field 1 and value as field 2. Every new instance starts with the same
 * shared zero-length extras array; mergeFrom never writes into it and instead swaps in a larger
 * array. Parsing stops at tag 0 or when skipField rejects a tag.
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

public final class UniAdsProto$RTBParams extends ParcelableMessageNano {
    /**
     * The creator Android looks up by the name CREATOR to rebuild this type from a Parcel.
     */
    public static final Parcelable.Creator<UniAdsProto$RTBParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$RTBParams.class);
    public UniAdsProto$RTBParams.ExtraEntry[] extras;
    public String rtbKey = "";

    public static final class ExtraEntry extends ParcelableMessageNano {
        /**
         * Lazily created zero-length array that the RTBParams constructor assigns as the starting
         * extras of every instance. It is volatile so the double-checked creation there makes it
         * visible to other threads.
         */
        public static volatile UniAdsProto$RTBParams.ExtraEntry[] emptyExtras;
        public static final Parcelable.Creator<UniAdsProto$RTBParams.ExtraEntry> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$RTBParams.ExtraEntry.class);
        public String key = "";
        public String value = "";

        public ExtraEntry() {
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Empty strings are left out, so a default entry adds no bytes of its own. A key of
            // "ab" adds 4 bytes: a tag byte, a length byte and 2 content bytes.
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            return !this.value.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.value) : size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 (key) and tag 18 is field 2 (value), both length-delimited. A
                // later record with the same tag overwrites the earlier string.
                if (tag == 10) {
                    this.key = input.readString();
                } else if (tag != 18) {
                    // Unknown tags go to input.skipField. A false result stops parsing and keeps
                    // what was read so far.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                } else {
                    this.value = input.readString();
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // These checks mirror computeSerializedSize. An enclosing message writes that computed
            // size as this entry's length prefix, so the bytes written here must match it.
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }
    }

    public UniAdsProto$RTBParams() {
        // Shared empty array, created lazily once
        if (UniAdsProto$RTBParams.ExtraEntry.emptyExtras == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$RTBParams.ExtraEntry.emptyExtras == null) {
                    UniAdsProto$RTBParams.ExtraEntry.emptyExtras = new UniAdsProto$RTBParams.ExtraEntry[0];
                }
            }
        }
        // Every instance starts out pointing at the one shared empty array; mergeFrom replaces the
        // reference rather than filling it.
        this.extras = UniAdsProto$RTBParams.ExtraEntry.emptyExtras;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Unlike the entries' strings, rtbKey is counted even when empty, costing 2 bytes for the
        // tag and a zero length.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.rtbKey);
        UniAdsProto$RTBParams.ExtraEntry[] entries = this.extras;
        if (entries == null || entries.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            UniAdsProto$RTBParams.ExtraEntry[] currentEntries = this.extras;
            if (i >= currentEntries.length) {
                return size;
            }
            UniAdsProto$RTBParams.ExtraEntry extraEntry = currentEntries[i];
            // Null slots are skipped here and in writeTo alike, so they take no bytes and
            // disappear after a round trip.
            if (extraEntry != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, extraEntry);
            }
            i++;
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.rtbKey = input.readString();
            } else if (tag != 18) {
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                // Append the repeated entries to the ones already read
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                // Example: with 2 entries already held and the next three records all carrying tag
                // 18, arrayLength is 3. merged then has 5 slots: slots 0 and 1 are copied and
                // slots 2 to 4 are parsed.
                UniAdsProto$RTBParams.ExtraEntry[] entries = this.extras;
                int length = entries == null ? 0 : entries.length;
                UniAdsProto$RTBParams.ExtraEntry[] merged = new UniAdsProto$RTBParams.ExtraEntry[length + arrayLength];
                if (length != 0) {
                    System.arraycopy(entries, 0, merged, 0, length);
                }
                // Every new entry except the last is followed by one input.readTag() call, the same
                // call the outer loop uses to get a tag. The last entry is not, so the outer loop
                // makes that call itself.
                while (length < merged.length - 1) {
                    merged[length] = new UniAdsProto$RTBParams.ExtraEntry();
                    input.readMessage(merged[length]);
                    input.readTag();
                    length++;
                }
                merged[length] = new UniAdsProto$RTBParams.ExtraEntry();
                input.readMessage(merged[length]);
                // The new array is assigned only after every entry is read, so if readMessage
                // throws, extras keeps its earlier contents.
                this.extras = merged;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // rtbKey is written unconditionally, matching computeSerializedSize.
        output.writeString(1, this.rtbKey);
        UniAdsProto$RTBParams.ExtraEntry[] entries = this.extras;
        if (entries != null && entries.length > 0) {
            int i = 0;
            while (true) {
                UniAdsProto$RTBParams.ExtraEntry[] currentEntries = this.extras;
                if (i >= currentEntries.length) {
                    break;
                }
                UniAdsProto$RTBParams.ExtraEntry extraEntry = currentEntries[i];
                if (extraEntry != null) {
                    // Entries go out in array order, each as a length-prefixed field 2 record.
                    output.writeMessage(2, extraEntry);
                }
                i++;
            }
        }
        super.writeTo(output);
    }
}
