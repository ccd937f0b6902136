/*
 * Holds an ads configuration as a nano protobuf message: a version, an update interval, a region
 * string, repeated provider-params messages (field 4), repeated page messages (field 5) and an
 * enabled flag (field 6). The constructor points both repeated fields at shared zero-length
 * arrays, so they start empty rather than null. computeSerializedSize and writeTo walk the fields
 * in the same order and use the same skip rules: null array entries are left out, and enabled is
 * written only when true. This keeps the computed size equal to the bytes written. mergeFrom
 * appends repeated elements to the arrays already present instead of replacing them.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$AdsConfiguration extends ParcelableMessageNano {
    /**
     * Rebuilds instances from a Parcel, so the configuration can be passed as a Parcelable.
     */
    public static final Parcelable.Creator<UniAdsProto$AdsConfiguration> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$AdsConfiguration.class);
    public long configVersion = 0;
    public int updateInterval = 0;
    public String region = "";
    /**
     * May contain null entries. These are skipped when sizing and writing.
     */
    public UniAdsProto$AdsProviderParams[] providerParams;
    public UniAdsProto$AdsPage[] pages;
    /**
     * Only true is put on the wire. false is left out and reads back as this same default.
     */
    public boolean enabled = false;

    public UniAdsProto$AdsConfiguration() {
        // Shared empty arrays are created once, under the init lock
        if (UniAdsProto$AdsProviderParams._emptyArray == null) {
            // The second null check inside the lock means that when two threads race, only the
            // first creates the array and both then share it.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$AdsProviderParams._emptyArray == null) {
                    UniAdsProto$AdsProviderParams._emptyArray = new UniAdsProto$AdsProviderParams[0];
                }
            }
        }
        // Sharing one zero-length array between instances is harmless because it has no elements
        // to change, and mergeFrom builds a new array instead of writing into it.
        this.providerParams = UniAdsProto$AdsProviderParams._emptyArray;
        if (UniAdsProto$AdsPage._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$AdsPage._emptyArray == null) {
                    UniAdsProto$AdsPage._emptyArray = new UniAdsProto$AdsPage[0];
                }
            }
        }
        this.pages = UniAdsProto$AdsPage._emptyArray;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // Fields 1 to 3 are always counted, even at their defaults. For example, an empty region
        // still costs 2 bytes: 1 tag byte plus a 0 length byte.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.configVersion) + CodedOutputByteBufferNano.computeInt32Size(2, this.updateInterval) + CodedOutputByteBufferNano.computeStringSize(3, this.region);
        UniAdsProto$AdsProviderParams[] providerArray = this.providerParams;
        // Declared here but used only by the page loop further down.
        int pageIndex = 0;
        if (providerArray != null && providerArray.length > 0) {
            int providerIndex = 0;
            while (true) {
                // Each pass reads this.providerParams again rather than the providerArray local.
                UniAdsProto$AdsProviderParams[] currentProviders = this.providerParams;
                if (providerIndex >= currentProviders.length) {
                    break;
                }
                UniAdsProto$AdsProviderParams provider = currentProviders[providerIndex];
                // Null entries add nothing, which matches writeTo, where they are also not
                // written.
                if (provider != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, provider);
                }
                providerIndex++;
            }
        }
        UniAdsProto$AdsPage[] pageArray = this.pages;
        if (pageArray != null && pageArray.length > 0) {
            while (true) {
                UniAdsProto$AdsPage[] currentPages = this.pages;
                if (pageIndex >= currentPages.length) {
                    break;
                }
                UniAdsProto$AdsPage page = currentPages[pageIndex];
                if (page != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, page);
                }
                pageIndex++;
            }
        }
        boolean enabled = this.enabled;
        // computeBoolSize(6, true) adds 2 bytes. When enabled is false, the size is returned
        // unchanged.
        return enabled ? size + CodedOutputByteBufferNano.computeBoolSize(6, enabled) : size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags follow field << 3 | wireType: 8 and 16 are fields 1 and 2 as varints, and 26 is
            // field 3 length-delimited.
            if (tag == 8) {
                this.configVersion = input.readInt64();
            } else if (tag == 16) {
                this.updateInterval = input.readInt32();
            } else if (tag == 26) {
                this.region = input.readString();
            } else if (tag == 34) {
                // Counts this element plus each directly following one with the same tag 34 (field
                // 4, length-delimited), then returns the input to its current position. The array
                // can then be sized once for the whole run.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                UniAdsProto$AdsProviderParams[] existing = this.providerParams;
                int length = existing == null ? 0 : existing.length;
                // New elements go after the old ones. For example, with 2 existing providers and a
                // run of 3, merged has length 5: indices 0 and 1 are copied, 2 and 3 are read in
                // the loop, and 4 is read after it.
                UniAdsProto$AdsProviderParams[] merged = new UniAdsProto$AdsProviderParams[count + length];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                // Every new element except the last is followed by input.readTag(). The last is
                // merged after the loop, so input.readTag() runs count - 1 times here, and the
                // outer loop's own call follows the final element.
                while (length < merged.length - 1) {
                    merged[length] = new UniAdsProto$AdsProviderParams();
                    input.readMessage(merged[length]);
                    input.readTag();
                    length++;
                }
                merged[length] = new UniAdsProto$AdsProviderParams();
                input.readMessage(merged[length]);
                // The field now points at the larger array. The previous array's elements are
                // carried over as the same object references.
                this.providerParams = merged;
            } else if (tag == 42) {
                // Tag 42 is field 5, length-delimited. Pages are appended with the same sizing and
                // reading scheme as providers above.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                UniAdsProto$AdsPage[] existing = this.pages;
                int length = existing == null ? 0 : existing.length;
                UniAdsProto$AdsPage[] merged = new UniAdsProto$AdsPage[count + length];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                while (length < merged.length - 1) {
                    merged[length] = new UniAdsProto$AdsPage();
                    input.readMessage(merged[length]);
                    input.readTag();
                    length++;
                }
                merged[length] = new UniAdsProto$AdsPage();
                input.readMessage(merged[length]);
                this.pages = merged;
            } else if (tag == 48) {
                // Tag 48 is field 6 as a varint, read as a boolean.
                this.enabled = input.readBool();
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields 1 to 3 are written unconditionally, in the same order computeSerializedSize
        // counts them.
        output.writeInt64(1, this.configVersion);
        output.writeInt32(2, this.updateInterval);
        output.writeString(3, this.region);
        UniAdsProto$AdsProviderParams[] providerArray = this.providerParams;
        int pageIndex = 0;
        if (providerArray != null && providerArray.length > 0) {
            int providerIndex = 0;
            while (true) {
                UniAdsProto$AdsProviderParams[] currentProviders = this.providerParams;
                if (providerIndex >= currentProviders.length) {
                    break;
                }
                UniAdsProto$AdsProviderParams provider = currentProviders[providerIndex];
                if (provider != null) {
                    // Each non-null provider is written as its own field-4 entry, which the run
                    // counting in mergeFrom turns back into one array.
                    output.writeMessage(4, provider);
                }
                providerIndex++;
            }
        }
        UniAdsProto$AdsPage[] pageArray = this.pages;
        if (pageArray != null && pageArray.length > 0) {
            while (true) {
                UniAdsProto$AdsPage[] currentPages = this.pages;
                if (pageIndex >= currentPages.length) {
                    break;
                }
                UniAdsProto$AdsPage page = currentPages[pageIndex];
                if (page != null) {
                    output.writeMessage(5, page);
                }
                pageIndex++;
            }
        }
        boolean enabled = this.enabled;
        if (enabled) {
            output.writeBool(6, enabled);
        }
        // Anything the base class writes comes after the known fields.
        super.writeTo(output);
    }
}
