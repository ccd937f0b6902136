/*
 * Encodes two splash-screen flags as protobuf nano fields 1 and 2, each written only when true.
 * mergeFrom reads them back by tag and leaves any absent flag at its current value, which is false
 * in a fresh instance. The size and write methods must keep matching conditions.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$GDTSplashParams extends ParcelableMessageNano {
  public static final Parcelable.Creator<UniAdsProto$GDTSplashParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$GDTSplashParams>(UniAdsProto$GDTSplashParams.class);

  public boolean showSkipButton = false;
  public boolean fullScreenClick = false;

  public UniAdsProto$GDTSplashParams() {
    super();
    // -1 marks the size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.showSkipButton != false) {
      // A true flag adds 2 bytes, so both flags true give 4 bytes plus the base class size.
      size += CodedOutputByteBufferNano
          .computeBoolSize(1, this.showSkipButton);
    }
    if (this.fullScreenClick != false) {
      size += CodedOutputByteBufferNano
          .computeBoolSize(2, this.fullScreenClick);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 8 is field 1 and tag 16 is field 2, both varints.
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; only an end-group tag ends the read.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.showSkipButton = input.readBool();
          continue;
        }
        case 16: {
          this.fullScreenClick = input.readBool();
          continue;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.showSkipButton != false) {
      output.writeBool(1, this.showSkipButton);
    }
    if (this.fullScreenClick != false) {
      output.writeBool(2, this.fullScreenClick);
    }
    // The base class output follows both flags.
    super.writeTo(output);
  }
}
