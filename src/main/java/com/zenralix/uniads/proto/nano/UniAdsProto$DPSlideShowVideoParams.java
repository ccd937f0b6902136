/*
 * Serializes a slide show's id, title, subtitle and two playback flags as a protobuf nano message
 * that can also be passed through an Android Parcel. The three strings are counted and written on
 * every call, and each flag is included only when true. writeTo must emit exactly the fields that
 * computeSerializedSize counts. mergeFrom overwrites only the fields whose tags appear and leaves
 * the rest at their current values.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$DPSlideShowVideoParams extends ParcelableMessageNano {
  public static final Parcelable.Creator<UniAdsProto$DPSlideShowVideoParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$DPSlideShowVideoParams>(UniAdsProto$DPSlideShowVideoParams.class);

  public java.lang.String slideId = "";
  public java.lang.String title = "";
  public java.lang.String subtitle = "";
  public boolean autoPlay = false;
  public boolean loopEnabled = false;

  public UniAdsProto$DPSlideShowVideoParams() {
    super();
    // -1 means no size has been cached yet.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each string costs a tag byte, a length varint and its UTF-8 bytes; a 5-character ASCII title
    // adds 1+1+5 = 7 bytes.
    size += CodedOutputByteBufferNano.computeStringSize(1, this.slideId);
    size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
    size += CodedOutputByteBufferNano.computeStringSize(3, this.subtitle);
    if (this.autoPlay != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.autoPlay);
    }
    if (this.loopEnabled != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.loopEnabled);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited strings (number*8+2), and 32 and
      // 40 are fields 4 and 5 as varints.
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; only an end-group tag stops reading here.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.slideId = input.readString();
          continue;
        }
        case 18: {
          this.title = input.readString();
          continue;
        }
        case 26: {
          this.subtitle = input.readString();
          continue;
        }
        case 32: {
          this.autoPlay = input.readBool();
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
    output.writeString(1, this.slideId);
    output.writeString(2, this.title);
    output.writeString(3, this.subtitle);
    // False is left out because a reader that finds no field 4 keeps its own initial false.
    if (this.autoPlay != false) {
      output.writeBool(4, this.autoPlay);
    }
    if (this.loopEnabled != false) {
      output.writeBool(5, this.loopEnabled);
    }
    super.writeTo(output);
  }
}
