/*
 * Holds three independent reward flags as protobuf nano fields 1 to 3. Each flag is encoded only
 * when true and read back by mergeFrom, and a flag that is absent stays false.
 * computeSerializedSize and writeTo use the same conditions, so the counted size matches the
 * output. With all three flags true the payload is 6 bytes: a one-byte tag and a one-byte value
 * per flag.
 */
package com.zenralix.uniads.proto.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UniAdsProto$GDTRewardParams extends ParcelableMessageNano {
  public static final Parcelable.Creator<UniAdsProto$GDTRewardParams> CREATOR = new ParcelableMessageNanoCreator<UniAdsProto$GDTRewardParams>(UniAdsProto$GDTRewardParams.class);

  public boolean rewardOnComplete = false;
  public boolean rewardOnSkip = false;
  public boolean rewardOnClose = false;

  public UniAdsProto$GDTRewardParams() {
    super();
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.rewardOnComplete != false) {
      // Each true flag adds 2 bytes, one for the tag and one for the value.
      size += CodedOutputByteBufferNano
          .computeBoolSize(1, this.rewardOnComplete);
    }
    if (this.rewardOnSkip != false) {
      size += CodedOutputByteBufferNano
          .computeBoolSize(2, this.rewardOnSkip);
    }
    if (this.rewardOnClose != false) {
      size += CodedOutputByteBufferNano
          .computeBoolSize(3, this.rewardOnClose);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints (number*8+0).
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; an end-group tag ends this message.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.rewardOnComplete = input.readBool();
          continue;
        }
        case 16: {
          this.rewardOnSkip = input.readBool();
          continue;
        }
        case 24: {
          this.rewardOnClose = input.readBool();
          continue;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.rewardOnComplete != false) {
      output.writeBool(1, this.rewardOnComplete);
    }
    if (this.rewardOnSkip != false) {
      output.writeBool(2, this.rewardOnSkip);
    }
    if (this.rewardOnClose != false) {
      output.writeBool(3, this.rewardOnClose);
    }
    // The base class writes after the three flags.
    super.writeTo(output);
  }
}
