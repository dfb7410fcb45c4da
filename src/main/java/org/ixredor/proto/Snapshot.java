/*
 * Holds a snapshot message with three required unsigned longs, two packed int32 id lists and an
 * optional nested Layout. A Snapshot is parsed through SnapshotBuilder and written by writeTo.
 * Parsing runs newBuilder, mergeFrom(byte[]) and buildParsed. The nested settings entry is handed
 * to Layout's builder within a pushed limit, and buildParsed throws when a required long is
 * missing. getSerializedSize stores each id list's payload length for writeTo to use as the length
 * prefix, and writeTo calls it first so those lengths are filled. Presence bits in bitField0_
 * control the non-repeated fields.
 */
package org.ixredor.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Snapshot extends com.google.a.h {
    private Snapshot(SnapshotBuilder builder) {
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private Snapshot(boolean noInit) {}

    private static final Snapshot defaultInstance;
    public static Snapshot getDefaultInstance() {
      return defaultInstance;
    }

    // required long sequence = 1;
    long sequence_;
    /**
     * Bit 0x01. The field is required and checked by isInitialized.
     */
    public boolean hasSequence() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSequence() {
      return sequence_;
    }

    // repeated int primary_ids = 2 [packed = true];
    List<Integer> primaryIds_;
    /**
     * Has no presence bit. An empty list is not written.
     */
    public List<Integer> getPrimaryIdsList() {
      return primaryIds_;
    }
    /**
     * Payload byte length of primary_ids, without tag or length prefix. It is -1 until
     * getSerializedSize runs, and writeTo writes it as the length prefix.
     */
    private int primaryIdsMemoizedSerializedSize = -1;

    // repeated int secondary_ids = 3 [packed = true];
    List<Integer> secondaryIds_;
    public List<Integer> getSecondaryIdsList() {
      return secondaryIds_;
    }
    private int secondaryIdsMemoizedSerializedSize = -1;

    // optional .Layout settings = 4;
    Layout settings_;
    /**
     * Bit 0x02. Without it, getSettings returns Layout's default instance, whose level reads -1.
     */
    public boolean hasSettings() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Layout getSettings() {
      return settings_;
    }

    // required long start_offset = 8;
    long startOffset_;
    /**
     * Bit 0x04 is start_offset (field 8) and 0x08 is end_offset (field 9). Both are required.
     */
    public boolean hasStartOffset() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getStartOffset() {
      return startOffset_;
    }

    // required long end_offset = 9;
    long endOffset_;
    public boolean hasEndOffset() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getEndOffset() {
      return endOffset_;
    }

    private void initFields() {
      sequence_ = 0L;
      primaryIds_ = Collections.emptyList();
      secondaryIds_ = Collections.emptyList();
      settings_ = Layout.getDefaultInstance();
      startOffset_ = 0L;
      endOffset_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Checks the three required bits in order and caches false at the first one missing.
      // Settings and the id lists are not checked.
      if (!hasSequence()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasStartOffset()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEndOffset()) {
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
      // sequence is written as uint64, so a negative long takes ten bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, sequence_);
      }
      if (getPrimaryIdsList().size() > 0) {
        // Tag 18 is field 2 with wire type 2. The payload length from getSerializedSize follows
        // it.
        output.writeRawVarint32(18);
        output.writeRawVarint32(primaryIdsMemoizedSerializedSize);
      }
      for (int i = 0; i < primaryIds_.size(); i++) {
        output.writeInt32NoTag(primaryIds_.get(i));
      }
      if (getSecondaryIdsList().size() > 0) {
        output.writeRawVarint32(26);
        output.writeRawVarint32(secondaryIdsMemoizedSerializedSize);
      }
      for (int i = 0; i < secondaryIds_.size(); i++) {
        output.writeInt32NoTag(secondaryIds_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(4, settings_);
      }
      // Fields 8 and 9 come after settings (field 4), which keeps field-number order.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt64(8, startOffset_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt64(9, endOffset_);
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
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(1, sequence_);
      }
      {
        // Example: primary ids [5, 200] take 1 + 2 = 3 payload bytes, or 5 bytes with tag and
        // length. A negative id such as -1 takes 10 payload bytes by itself.
        int dataSize = 0;
        for (int i = 0; i < primaryIds_.size(); i++) {
          // Sized with computeInt32SizeNoTag and written with writeInt32NoTag. These must stay
          // paired, or the length prefix will disagree with the bytes that follow.
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(primaryIds_.get(i));
        }
        size += dataSize;
        if (!getPrimaryIdsList().isEmpty()) {
          // Adds one tag byte and the length prefix, and skips both for an empty list, as writeTo
          // does.
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeUInt32SizeNoTag(dataSize);
        }
        primaryIdsMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < secondaryIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(secondaryIds_.get(i));
        }
        size += dataSize;
        if (!getSecondaryIdsList().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeUInt32SizeNoTag(dataSize);
        }
        secondaryIdsMemoizedSerializedSize = dataSize;
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, settings_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(8, startOffset_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt64Size(9, endOffset_);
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

    public static SnapshotBuilder newBuilder() { return SnapshotBuilder.create(); }

    static {
      // Creates the shared default without a builder, then applies the declared defaults.
      defaultInstance = new Snapshot(true);
      defaultInstance.initFields();
    }

    /**
     * Builds a Snapshot from bytes; buildParsed() checks the three required longs.
     */
    public static final class SnapshotBuilder {
      private int bitField0_;
      private long sequence_;
      private List<Integer> primaryIds_ = new java.util.ArrayList<Integer>();
      private List<Integer> secondaryIds_ = new java.util.ArrayList<Integer>();
      /**
       * Starts as Layout's default, which has no presence bits, so the first settings entry adds
       * only what it contains.
       */
      private Layout settings_ = Layout.getDefaultInstance();
      private long startOffset_;
      private long endOffset_;

      private SnapshotBuilder() {}

      private static SnapshotBuilder create() {
        return new SnapshotBuilder();
      }

      /**
       * Parses every field of data; the id lists come packed, unknown fields are skipped.
       */
      public SnapshotBuilder mergeFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return mergeFrom(com.google.protobuf.CodedInputStream.newInstance(data));
        } catch (IOException ex) {
          throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
        }
      }

      private SnapshotBuilder mergeFrom(com.google.protobuf.CodedInputStream input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 8 is field 1 as a varint. A repeated entry overwrites the earlier value.
            case 8:
              sequence_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            // Tags 18 and 26 are fields 2 and 3 with wire type 2. Each packed entry appends to its
            // list.
            case 18:
              readPackedInts(input, primaryIds_);
              break;
            case 26:
              readPackedInts(input, secondaryIds_);
              break;
            case 34: {
              // A second settings entry merges into the first, as protocol buffers do.
              Layout.LayoutBuilder subBuilder = Layout.toBuilder(settings_);
              // The length prefix becomes a limit, so Layout's parser reads only this entry and
              // stops at tag 0. popLimit restores the outer limit.
              int oldLimit = input.pushLimit(input.readRawVarint32());
              subBuilder.mergeFrom(input);
              input.popLimit(oldLimit);
              // Layout.buildParsed does no check, so only a parse error in the entry can fail
              // here.
              settings_ = subBuilder.buildParsed();
              bitField0_ |= 0x00000002;
              break;
            }
            // Tags 64 and 72 are fields 8 and 9 as varints (8 << 3 and 9 << 3).
            case 64:
              startOffset_ = input.readUInt64();
              bitField0_ |= 0x00000004;
              break;
            case 72:
              endOffset_ = input.readUInt64();
              bitField0_ |= 0x00000008;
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
       * Reads int32 values until the pushed limit is used up and appends them to list. This
       * matches the writeInt32NoTag encoding used by writeTo.
       */
      private static void readPackedInts(com.google.protobuf.CodedInputStream input,
          List<Integer> list) throws IOException {
        int oldLimit = input.pushLimit(input.readRawVarint32());
        while (input.getBytesUntilLimit() > 0) {
          list.add(input.readInt32());
        }
        input.popLimit(oldLimit);
      }

      public Snapshot buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        Snapshot result = new Snapshot(this);
        result.sequence_ = sequence_;
        // Copies both id lists. The built Snapshot's memoized sizes start at -1.
        result.primaryIds_ = new java.util.ArrayList<Integer>(primaryIds_);
        result.secondaryIds_ = new java.util.ArrayList<Integer>(secondaryIds_);
        result.settings_ = settings_;
        result.startOffset_ = startOffset_;
        result.endOffset_ = endOffset_;
        result.bitField0_ = bitField0_;
        // Throws when sequence, start_offset or end_offset was never read.
        if (!result.isInitialized()) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              "Message missing required fields.");
        }
        return result;
      }
    }
  }
