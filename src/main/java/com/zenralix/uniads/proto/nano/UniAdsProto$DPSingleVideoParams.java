/*
 * Holds five settings for a single video as a protobuf nano message that can also be passed
 * through an Android Parcel. computeSerializedSize and writeTo test the same fields under the same
 * conditions, so the counted size matches the bytes written. mergeFrom reads those bytes back tag
 * by tag. The string is emitted on every call, while each boolean is emitted only when it differs
 * from its initial value.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPSingleVideoParams extends ParcelableMessageNano {
  /**
   * Parcelable creator that lets Android rebuild an instance of this class from a Parcel.
   */
  public static final Parcelable.Creator<UniAdsProto$DPSingleVideoParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$DPSingleVideoParams>(UniAdsProto$DPSingleVideoParams.class);

  public java.lang.String videoSource = "";

  /**
   * Starts true and is serialized only when false, so a message without field 2 decodes into a
   * fresh instance as true; muteEnabled and progressBarEnabled follow the same rule.
   */
  public boolean autoPlay = true;

  public boolean muteEnabled = true;

  public boolean progressBarEnabled = true;

  public boolean loopEnabled = false;

  public UniAdsProto$DPSingleVideoParams() {
    super();
    // -1 marks the serialized size as not yet computed, so the base class recomputes it before
    // using it.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Counted without a check, so even "" costs 2 bytes: one tag byte and one zero-length byte.
    size += CodedOutputByteBufferNano.computeStringSize(1, this.videoSource);
    if (this.autoPlay != true) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.autoPlay);
    }
    if (this.muteEnabled != true) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.muteEnabled);
    }
    if (this.progressBarEnabled != true) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.progressBarEnabled);
    }
    if (this.loopEnabled != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.loopEnabled);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      // A tag is the field number times 8 plus the wire type: 10 is field 1 length-delimited
      // (1*8+2), and 16 to 40 are fields 2 to 5 as varints. Tag 0 means the input has ended.
      switch (tag) {
        case 0:
          return this;
        default: {
          // skipField returns false on an end-group tag, which ends this message; any other
          // unknown field is skipped and reading goes on.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.videoSource = input.readString();
          continue;
        }
        case 16: {
          this.autoPlay = input.readBool();
          continue;
        }
        case 24: {
          this.muteEnabled = input.readBool();
          continue;
        }
        case 32: {
          this.progressBarEnabled = input.readBool();
          continue;
        }
        case 40: {
          this.loopEnabled = input.readBool();
          continue;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    output.writeString(1, this.videoSource);
    if (this.autoPlay != true) {
      output.writeBool(2, this.autoPlay);
    }
    if (this.muteEnabled != true) {
      output.writeBool(3, this.muteEnabled);
    }
    if (this.progressBarEnabled != true) {
      output.writeBool(4, this.progressBarEnabled);
    }
    if (this.loopEnabled != false) {
      output.writeBool(5, this.loopEnabled);
    }
    // The base class output goes after this message's own fields.
    super.writeTo(output);
  }
}
