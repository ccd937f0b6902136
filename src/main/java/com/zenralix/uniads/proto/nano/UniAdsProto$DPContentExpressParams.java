/*
 * Wraps content-widget settings as a type number plus one widget sub-message chosen from five
 * kinds, serialized with protobuf nano. The chosen message lives in the untyped content field, so
 * size, write and parse all branch on contentCase to decide which field to emit or fill. Reading a
 * different widget field replaces the held message, while reading the same field again merges into
 * it. dpType is written only when it is non-zero, and an unset content (case 0) adds no bytes.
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
 * content holds at most one of five widget messages; contentCase records which one. The casts to
 * MessageNano rely on content matching contentCase.
 */
public final class UniAdsProto$DPContentExpressParams extends ParcelableMessageNano {
    public static final Parcelable.Creator<UniAdsProto$DPContentExpressParams> CREATOR = new ParcelableMessageNanoCreator<>(UniAdsProto$DPContentExpressParams.class);
    // Field number of the message currently held in content (2..6), 0 when none is set.
    public int contentCase = 0;
    /**
     * Parsing accepts only 0 to 5 for this field. Other values are ignored.
     */
    public int dpType = 0;
    public Object content = null;

    public UniAdsProto$DPContentExpressParams() {
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int type = this.dpType;
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        // At most one of these five checks can be true. When contentCase is 0 or outside 2 to 6,
        // no content is counted, which matches writeTo.
        if (this.contentCase == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) this.content);
        }
        if (this.contentCase == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) this.content);
        }
        if (this.contentCase == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) this.content);
        }
        if (this.contentCase == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) this.content);
        }
        return this.contentCase == 6 ? size + CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) this.content) : size;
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
                // An out-of-range value is consumed but leaves dpType unchanged.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                    this.dpType = value;
                }
            } else if (tag == 18) {
                // Switching kinds discards the previous message. For example, if content holds a
                // grid widget (case 3) and a field-2 record arrives, content becomes a new news
                // widget and the grid data is gone.
                if (this.contentCase != 2) {
                    this.content = new UniAdsProto$DPNewsWidgetParams();
                }
                input.readMessage((MessageNano) this.content);
                // contentCase is set only after readMessage returns, so if the read throws,
                // contentCase keeps its prior value.
                this.contentCase = 2;
            } else if (tag == 26) {
                if (this.contentCase != 3) {
                    this.content = new UniAdsProto$DPGridWidgetParams();
                }
                input.readMessage((MessageNano) this.content);
                this.contentCase = 3;
            } else if (tag == 34) {
                if (this.contentCase != 4) {
                    this.content = new UniAdsProto$DPSingleVideoParams();
                }
                input.readMessage((MessageNano) this.content);
                this.contentCase = 4;
            } else if (tag == 42) {
                if (this.contentCase != 5) {
                    this.content = new UniAdsProto$DPSlideShowVideoParams();
                }
                input.readMessage((MessageNano) this.content);
                this.contentCase = 5;
            } else if (tag == 50) {
                if (this.contentCase != 6) {
                    this.content = new UniAdsProto$DPDrawVideoParams();
                }
                input.readMessage((MessageNano) this.content);
                this.contentCase = 6;
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Output order is dpType first, then the single content field selected by contentCase.
        int type = this.dpType;
        if (type != 0) {
            output.writeInt32(1, type);
        }
        if (this.contentCase == 2) {
            output.writeMessage(2, (MessageNano) this.content);
        }
        if (this.contentCase == 3) {
            output.writeMessage(3, (MessageNano) this.content);
        }
        if (this.contentCase == 4) {
            output.writeMessage(4, (MessageNano) this.content);
        }
        if (this.contentCase == 5) {
            output.writeMessage(5, (MessageNano) this.content);
        }
        if (this.contentCase == 6) {
            output.writeMessage(6, (MessageNano) this.content);
        }
        super.writeTo(output);
    }
}
