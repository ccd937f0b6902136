/*
 * Holds one ads page as a nano protobuf message: a string id, a type, a style, repeated placement
 * messages (field 4) and a refresh interval. pageId and pageStyle are always written. pageType is
 * written only when it is nonzero, and refreshInterval only when it is not -1.
 * computeSerializedSize applies the same rules, so both methods agree on the byte count. The
 * constructor starts placements as a shared zero-length array. mergeFrom appends placements to any
 * already present and drops style values outside 0..10.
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

public final class UniAdsProto$AdsPage extends ParcelableMessageNano {
    /**
     * Rebuilds instances from a Parcel, so a page can be passed as a Parcelable.
     */
    public static final Parcelable.Creator<UniAdsProto$AdsPage> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$AdsPage.class);
    /**
     * A shared zero-length array, filled in lazily by the AdsConfiguration constructor and then
     * reused by every configuration.
     */
    public static volatile UniAdsProto$AdsPage[] _emptyArray;
    public String pageId = "";
    public int pageType = 0;
    public int pageStyle = 0;
    public UniAdsProto$AdsPlacement[] placements;
    /**
     * -1 means "not set": this value is never written. For example, 0 is written as field 5 (2
     * bytes), while -1 adds nothing.
     */
    public int refreshInterval = -1;

    public UniAdsProto$AdsPage() {
        // Shared empty array is created once, under the init lock
        if (UniAdsProto$AdsPlacement._emptyArray == null) {
            // Checking again inside the lock stops two racing threads from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (UniAdsProto$AdsPlacement._emptyArray == null) {
                    UniAdsProto$AdsPlacement._emptyArray = new UniAdsProto$AdsPlacement[0];
                }
            }
        }
        this.placements = UniAdsProto$AdsPlacement._emptyArray;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        // pageId is counted even when empty, which costs 2 bytes, as in writeTo.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.pageId);
        int pageType = this.pageType;
        // A zero pageType is left out. A reader keeps its default of 0, so the value round-trips
        // unchanged.
        if (pageType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, pageType);
        }
        // pageStyle is always counted, including 0.
        int total = size + CodedOutputByteBufferNano.computeInt32Size(3, this.pageStyle);
        UniAdsProto$AdsPlacement[] placementArray = this.placements;
        if (placementArray != null && placementArray.length > 0) {
            // Null placements are skipped, matching the null check in writeTo.
            for (int index = 0; index < this.placements.length; index++) {
                UniAdsProto$AdsPlacement placement = this.placements[index];
                if (placement != null) {
                    total += CodedOutputByteBufferNano.computeMessageSize(4, placement);
                }
            }
        }
        int refreshInterval = this.refreshInterval;
        // -1 is the default, so it adds no bytes.
        return refreshInterval != -1 ? total + CodedOutputByteBufferNano.computeInt32Size(5, refreshInterval) : total;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2).
            if (tag == 10) {
                this.pageId = input.readString();
            } else if (tag == 16) {
                // Tag 16 is field 2. Unlike the style, any int is stored here without a range
                // check.
                this.pageType = input.readInt32();
            } else if (tag == 24) {
                // Tag 24 is field 3 as a varint.
                int value = input.readInt32();
                // Only known style values are accepted; others are ignored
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
                        this.pageStyle = value;
                        break;
                    default:
                }
            } else if (tag == 34) {
                // New placements are appended after the existing ones. The last new element is
                // merged outside the loop, so input.readTag() is called one time fewer than the
                // number added.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                UniAdsProto$AdsPlacement[] existing = this.placements;
                int length = existing == null ? 0 : existing.length;
                // For example, with 1 existing placement and a run of 2, merged has length 3:
                // index 0 is copied, index 1 is read in the loop, and index 2 is read after it.
                UniAdsProto$AdsPlacement[] merged = new UniAdsProto$AdsPlacement[count + length];
                if (length != 0) {
                    System.arraycopy(existing, 0, merged, 0, length);
                }
                while (length < merged.length - 1) {
                    merged[length] = new UniAdsProto$AdsPlacement();
                    input.readMessage(merged[length]);
                    input.readTag();
                    length++;
                }
                merged[length] = new UniAdsProto$AdsPlacement();
                input.readMessage(merged[length]);
                this.placements = merged;
            } else if (tag == 40) {
                this.refreshInterval = input.readInt32();
            } else if (!input.skipField(tag)) {
                // Unknown tags are skipped. A false result from skipField ends the merge.
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Same order and the same omission rules as computeSerializedSize.
        output.writeString(1, this.pageId);
        int pageType = this.pageType;
        if (pageType != 0) {
            output.writeInt32(2, pageType);
        }
        output.writeInt32(3, this.pageStyle);
        UniAdsProto$AdsPlacement[] placementArray = this.placements;
        if (placementArray != null && placementArray.length > 0) {
            int index = 0;
            while (true) {
                UniAdsProto$AdsPlacement[] currentPlacements = this.placements;
                if (index >= currentPlacements.length) {
                    break;
                }
                UniAdsProto$AdsPlacement placement = currentPlacements[index];
                if (placement != null) {
                    output.writeMessage(4, placement);
                }
                index++;
            }
        }
        int refreshInterval = this.refreshInterval;
        if (refreshInterval != -1) {
            output.writeInt32(5, refreshInterval);
        }
        // Anything the base class writes comes after the known fields.
        super.writeTo(output);
    }
}
