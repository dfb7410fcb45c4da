/*
 * Holds six optional numeric and boolean fields with presence bits. A Layout is built from bytes
 * or copied from another Layout through LayoutBuilder, and is written back by writeTo. Snapshot
 * parses its nested settings by calling toBuilder with the current value and then the
 * package-private stream mergeFrom within a pushed limit, so a later settings entry overlays an
 * earlier one field by field. No field is required, so buildParsed has no check to fail. The
 * serialized size is computed on first use and cached.
 */
package org.ixredor.proto;

import java.io.IOException;

public final class Layout extends com.google.a.h {
    private Layout(LayoutBuilder builder) {
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private Layout(boolean noInit) {}

    private static final Layout defaultInstance;
    public static Layout getDefaultInstance() {
      return defaultInstance;
    }

    // optional int level = 1 [default = -1];
    int level_;
    /**
     * Bit 0x01. An absent level reads as -1, the declared default, not 0.
     */
    public boolean hasLevel() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getLevel() {
      return level_;
    }

    // optional long start = 2;
    long start_;
    public boolean hasStart() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getStart() {
      return start_;
    }

    // optional long end = 3;
    long end_;
    public boolean hasEnd() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getEnd() {
      return end_;
    }

    // optional int width = 4;
    int width_;
    /**
     * Bit 0x08, read under tag 32 (field 4 as a varint).
     */
    public boolean hasWidth() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getWidth() {
      return width_;
    }

    // optional int height = 5;
    int height_;
    /**
     * Bit 0x10, read under tag 40 with readUInt32.
     */
    public boolean hasHeight() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getHeight() {
      return height_;
    }

    // optional bool enabled = 6;
    boolean enabled_;
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public boolean getEnabled() {
      return enabled_;
    }

    /**
     * Only the default instance runs this. The builder keeps the same defaults in its field
     * initializers.
     */
    private void initFields() {
      level_ = -1;
      start_ = 0L;
      end_ = 0L;
      width_ = 0;
      height_ = 0;
      enabled_ = false;
    }
    private byte memoizedIsInitialized = -1;

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Written in field order. getSerializedSize() sums the same fields under the same bits, so
      // a change to one method must be matched in the other.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeInt32 writes a negative level, such as -1, as a ten-byte varint.
        output.writeInt32(1, level_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, start_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, end_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, width_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // height is written and sized as uint32 (writeUInt32, computeUInt32Size), width as int32.
        // Each write call must stay paired with its size call, or the memoized size will
        // not match the bytes written.
        output.writeUInt32(5, height_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, enabled_);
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
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Example: a set level of -1 adds 1 tag byte plus 10 value bytes, 11 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, level_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, start_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, end_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, width_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, height_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // A bool always takes one tag byte and one value byte here.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, enabled_);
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

    public static LayoutBuilder newBuilder() { return LayoutBuilder.create(); }
    /**
     * Starts a builder that holds the fields prototype has set. Snapshot uses it to merge a
     * repeated settings entry into the previous one.
     */
    public static LayoutBuilder toBuilder(Layout prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    static {
      defaultInstance = new Layout(true);
      defaultInstance.initFields();
    }

    /**
     * Builds a Layout from bytes or from another Layout. No field is required.
     */
    public static final class LayoutBuilder {
      private int bitField0_;
      /**
       * Same -1 default as initFields, so a level that was never read still builds as -1.
       */
      private int level_ = -1;
      private long start_;
      private long end_;
      private int width_;
      private int height_;
      private boolean enabled_;

      private LayoutBuilder() {}

      private static LayoutBuilder create() {
        return new LayoutBuilder();
      }

      /**
       * Parses every field of data; unknown fields are skipped.
       */
      public LayoutBuilder mergeFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return mergeFrom(com.google.protobuf.CodedInputStream.newInstance(data));
        } catch (IOException ex) {
          throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
        }
      }

      LayoutBuilder mergeFrom(com.google.protobuf.CodedInputStream input)
          throws IOException {
        while (true) {
          // Tag 0, at the end of the data or at a limit pushed by the caller, ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tags are the field number << 3 with wire type 0: 8, 16, 24, 32, 40 and 48 for fields
            // 1 to 6. A repeated entry overwrites the earlier value.
            case 8:
              level_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            case 16:
              start_ = input.readInt64();
              bitField0_ |= 0x00000002;
              break;
            case 24:
              end_ = input.readInt64();
              bitField0_ |= 0x00000004;
              break;
            case 32:
              width_ = input.readInt32();
              bitField0_ |= 0x00000008;
              break;
            case 40:
              height_ = input.readUInt32();
              bitField0_ |= 0x00000010;
              break;
            case 48:
              enabled_ = input.readBool();
              bitField0_ |= 0x00000020;
              break;
            // skipField returns false on an end-group tag, which ends this level.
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
      public LayoutBuilder mergeFrom(Layout other) {
        // Fields that other has not set leave this builder's values and bits as they were.
        if (other.hasLevel()) {
          level_ = other.getLevel();
          bitField0_ |= 0x00000001;
        }
        if (other.hasStart()) {
          start_ = other.getStart();
          bitField0_ |= 0x00000002;
        }
        if (other.hasEnd()) {
          end_ = other.getEnd();
          bitField0_ |= 0x00000004;
        }
        if (other.hasWidth()) {
          width_ = other.getWidth();
          bitField0_ |= 0x00000008;
        }
        if (other.hasHeight()) {
          height_ = other.getHeight();
          bitField0_ |= 0x00000010;
        }
        if (other.hasEnabled()) {
          enabled_ = other.getEnabled();
          bitField0_ |= 0x00000020;
        }
        return this;
      }

      /**
       * Copies fields and bits without any check, since every field is optional.
       */
      public Layout buildParsed() {
        Layout result = new Layout(this);
        result.level_ = level_;
        result.start_ = start_;
        result.end_ = end_;
        result.width_ = width_;
        result.height_ = height_;
        result.enabled_ = enabled_;
        result.bitField0_ = bitField0_;
        return result;
      }
    }
  }
