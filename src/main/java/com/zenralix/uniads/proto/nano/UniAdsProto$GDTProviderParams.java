/*
 * Encodes a single enabled flag as field 1 of a protobuf nano message that can be parcelled. The
 * flag is written only when true, so a default instance adds nothing beyond the base class output
 * and decodes into a fresh instance as false.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$GDTProviderParams extends ParcelableMessageNano {
  public static final Parcelable.Creator<UniAdsProto$GDTProviderParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$GDTProviderParams>(UniAdsProto$GDTProviderParams.class);

  public boolean enabled = false;

  public UniAdsProto$GDTProviderParams() {
    super();
    // -1 marks the size as not yet computed.
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.enabled != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; only an end-group tag stops reading.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 with the varint wire type (1*8+0).
        case 8: {
          this.enabled = input.readBool();
          continue;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.enabled != false) {
      output.writeBool(1, this.enabled);
    }
    super.writeTo(output);
  }
}
