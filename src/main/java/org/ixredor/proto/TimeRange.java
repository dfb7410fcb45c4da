/*
 * Holds a range message of four required unsigned 64-bit values, parsed and copied through
 * TimeRangeBuilder and written back by writeTo. Event parses its nested range with the
 * package-private stream mergeFrom and buildPartial, which skips the required check, and then
 * relies on its own isInitialized to call this type's isInitialized. Standalone parsing goes
 * through buildParsed, which throws when any of the four bits is missing. toBuilder and
 * mergeFrom(TimeRange) carry only set fields into a builder, so a later entry overlays an earlier
 * one. Validity and size are each computed on first use and cached.
 */
package org.ixredor.proto;

import java.io.IOException;

public final class TimeRange extends com.google.a.h {
    private TimeRange(TimeRangeBuilder builder) {
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private TimeRange(boolean noInit) {}

    private static final TimeRange defaultInstance;
    public static TimeRange getDefaultInstance() {
      return defaultInstance;
    }

    // required long startTime = 1;
    long startTime_;
    /**
     * Bit 0x01. Bits 0x02, 0x04 and 0x08 follow for endTime, minTime and maxTime, in field order.
     */
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getStartTime() {
      return startTime_;
    }

    // required long endTime = 2;
    long endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getEndTime() {
      return endTime_;
    }

    // required long minTime = 3;
    long minTime_;
    public boolean hasMinTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getMinTime() {
      return minTime_;
    }

    // required long maxTime = 4;
    long maxTime_;
    public boolean hasMaxTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getMaxTime() {
      return maxTime_;
    }

    /**
     * Only the default instance runs this, leaving all four values at 0 with no bits set.
     */
    private void initFields() {
      startTime_ = 0L;
      endTime_ = 0L;
      minTime_ = 0L;
      maxTime_ = 0L;
    }
    /**
     * -1 not yet checked, 0 missing a field, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Stops at the first missing bit, in the order startTime, endTime, minTime, maxTime.
      if (!hasStartTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEndTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMinTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMaxTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // An unset field is skipped, not written as 0. This writes whatever bits are set, even when
      // isInitialized() would return false.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Values are unsigned on the wire, so a negative long is written as a ten-byte varint.
        output.writeUInt64(1, startTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt64(3, minTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt64(4, maxTime_);
      }
    }

    /**
     * -1 until the first call, then cached, so fields must not change after sizing or writing.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: all four set to 1 take 2 bytes each (tag and value), 8 in all. A value of 300
      // would add one more byte.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, startTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(2, endTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(3, minTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(4, maxTime_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }
    
    int bitField0_;

    public static TimeRangeBuilder newBuilder() { return TimeRangeBuilder.create(); }
    /**
     * Starts from the prototype's set fields. Event passes its current range, which is first the
     * default instance with no bits.
     */
    public static TimeRangeBuilder toBuilder(TimeRange prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    static {
      defaultInstance = new TimeRange(true);
      defaultInstance.initFields();
    }

    /**
     * Builds a TimeRange from bytes or from another TimeRange; buildParsed() checks that all four
     * fields are present.
     */
    public static final class TimeRangeBuilder {
      private int bitField0_;
      private long startTime_;
      private long endTime_;
      private long minTime_;
      private long maxTime_;

      private TimeRangeBuilder() {}

      private static TimeRangeBuilder create() {
        return new TimeRangeBuilder();
      }

      /**
       * Parses every field of data; unknown fields are skipped.
       */
      public TimeRangeBuilder mergeFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return mergeFrom(com.google.protobuf.CodedInputStream.newInstance(data));
        } catch (IOException ex) {
          throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
        }
      }

      TimeRangeBuilder mergeFrom(com.google.protobuf.CodedInputStream input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints. A repeated entry overwrites the
            // earlier value.
            case 8:
              startTime_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            case 16:
              endTime_ = input.readUInt64();
              bitField0_ |= 0x00000002;
              break;
            case 24:
              minTime_ = input.readUInt64();
              bitField0_ |= 0x00000004;
              break;
            case 32:
              maxTime_ = input.readUInt64();
              bitField0_ |= 0x00000008;
              break;
            // skipField returns false on an end-group tag, which ends this level. Any other
            // unknown field is skipped.
            default:
              if (!input.skipField(tag)) {
                return this;
              }
              break;
          }
        }
      }

      /**
       * Copies the fields that other has set.
       */
      public TimeRangeBuilder mergeFrom(TimeRange other) {
        // Only set fields are copied, so merging the default instance leaves the builder
        // unchanged.
        if (other.hasStartTime()) {
          startTime_ = other.getStartTime();
          bitField0_ |= 0x00000001;
        }
        if (other.hasEndTime()) {
          endTime_ = other.getEndTime();
          bitField0_ |= 0x00000002;
        }
        if (other.hasMinTime()) {
          minTime_ = other.getMinTime();
          bitField0_ |= 0x00000004;
        }
        if (other.hasMaxTime()) {
          maxTime_ = other.getMaxTime();
          bitField0_ |= 0x00000008;
        }
        return this;
      }

      /**
       * Copies fields and bits without the required check. Event uses it for nested ranges, so the
       * check happens in Event.isInitialized.
       */
      TimeRange buildPartial() {
        TimeRange result = new TimeRange(this);
        result.startTime_ = startTime_;
        result.endTime_ = endTime_;
        result.minTime_ = minTime_;
        result.maxTime_ = maxTime_;
        result.bitField0_ = bitField0_;
        return result;
      }

      public TimeRange buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        // The same copy as buildPartial, followed by the required check.
        TimeRange result = buildPartial();
        if (!result.isInitialized()) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              "Message missing required fields.");
        }
        return result;
      }
    }
  }
