/*
 * Holds four packed repeated integer lists and an optional nested metadata entry. A Samples is
 * read through SamplesBuilder and written back by writeTo. Each non-empty list is one
 * length-delimited entry: a one-byte tag, the payload byte length, then the untagged values.
 * getSerializedSize stores each payload length in a per-list field, and writeTo writes that field
 * as the length prefix, so the two methods share that state. Parsing reads each packed entry
 * within a pushed limit through the shared readPacked helper, and mergeFrom(Samples) appends
 * another message's lists to a builder.
 */
package org.ixredor.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Samples extends com.google.a.h {
    private Samples(SamplesBuilder builder) {
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private Samples(boolean noInit) {}

    private static final Samples defaultInstance;
    public static Samples getDefaultInstance() {
      return defaultInstance;
    }

    // repeated long ids = 1 [packed = true];
    List<Long> ids_;
    /**
     * Has no presence bit. An empty list means nothing is written for field 1.
     */
    public List<Long> getIds() {
      return ids_;
    }
    /**
     * Byte length of the packed ids payload, not counting tag or length prefix. It stays -1 until
     * getSerializedSize() has run.
     */
    private int idsMemoizedSerializedSize = -1;

    // optional .Metadata info = 5;
    Metadata info_;
    /**
     * Bit 0x01, the only presence bit here. It is set when tag 42 is read.
     */
    public boolean hasInfo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Metadata getInfo() {
      return info_;
    }

    // repeated long offsets = 8 [packed = true];
    List<Long> offsets_;
    public List<Long> getOffsets() {
      return offsets_;
    }
    /**
     * Same rule as idsMemoizedSerializedSize, applied to offsets. The counts and flags fields
     * below work the same way.
     */
    private int offsetsMemoizedSerializedSize = -1;

    // repeated long counts = 9 [packed = true];
    List<Long> counts_;
    public List<Long> getCounts() {
      return counts_;
    }
    private int countsMemoizedSerializedSize = -1;

    // repeated int flags = 10 [packed = true];
    List<Integer> flags_;
    public List<Integer> getFlags() {
      return flags_;
    }
    private int flagsMemoizedSerializedSize = -1;

    /**
     * Only the default instance runs this. Its lists are immutable empty lists, while built
     * instances get ArrayLists.
     */
    private void initFields() {
      ids_ = Collections.emptyList();
      info_ = Metadata.getDefaultInstance();
      offsets_ = Collections.emptyList();
      counts_ = Collections.emptyList();
      flags_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // getSerializedSize() must run first: it fills the *MemoizedSerializedSize fields the length
      // prefixes below are written from. Without it, -1 would be written as a length.
      getSerializedSize();
      // Tag 10 is field 1 with wire type 2. It is written raw because the length follows as its
      // own varint.
      if (getIds().size() > 0) {
        output.writeRawVarint32(10);
        output.writeRawVarint32(idsMemoizedSerializedSize);
      }
      // An empty list writes nothing at all, neither tag nor values.
      for (int i = 0; i < ids_.size(); i++) {
        output.writeInt64NoTag(ids_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(5, info_);
      }
      if (getOffsets().size() > 0) {
        output.writeRawVarint32(66);
        output.writeRawVarint32(offsetsMemoizedSerializedSize);
      }
      for (int i = 0; i < offsets_.size(); i++) {
        output.writeInt64NoTag(offsets_.get(i));
      }
      if (getCounts().size() > 0) {
        output.writeRawVarint32(74);
        output.writeRawVarint32(countsMemoizedSerializedSize);
      }
      for (int i = 0; i < counts_.size(); i++) {
        output.writeInt64NoTag(counts_.get(i));
      }
      if (getFlags().size() > 0) {
        output.writeRawVarint32(82);
        output.writeRawVarint32(flagsMemoizedSerializedSize);
      }
      // Flags are written as uint32, matching computeUInt32SizeNoTag here and readUInt32 in the
      // builder. A negative Integer takes five bytes.
      for (int i = 0; i < flags_.size(); i++) {
        output.writeUInt32NoTag(flags_.get(i));
      }
    }

    /**
     * -1 until the first call, then cached, so lists must not change after sizing or writing.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        // Worked example: ids [1, 300] take 1 + 2 = 3 payload bytes. Adding the tag byte and a
        // one-byte length gives 5 bytes for the field.
        int dataSize = 0;
        for (int i = 0; i < ids_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(ids_.get(i));
        }
        size += dataSize;
        if (!getIds().isEmpty()) {
          // Adds one byte for the packed tag, since every tag here is below 128, plus the length
          // prefix. Both are skipped for an empty list, matching writeTo.
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeUInt32SizeNoTag(dataSize);
        }
        // Stored even for an empty list, where it is 0; writeTo reads it only for non-empty lists.
        idsMemoizedSerializedSize = dataSize;
      }
      // info sits between ids and offsets, which keeps field-number order 1, 5, 8, 9, 10, the same
      // order writeTo uses.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, info_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < offsets_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(offsets_.get(i));
        }
        size += dataSize;
        if (!getOffsets().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeUInt32SizeNoTag(dataSize);
        }
        offsetsMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < counts_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(counts_.get(i));
        }
        size += dataSize;
        if (!getCounts().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeUInt32SizeNoTag(dataSize);
        }
        countsMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < flags_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeUInt32SizeNoTag(flags_.get(i));
        }
        size += dataSize;
        if (!getFlags().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeUInt32SizeNoTag(dataSize);
        }
        flagsMemoizedSerializedSize = dataSize;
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

    public static SamplesBuilder newBuilder() { return SamplesBuilder.create(); }
    public static SamplesBuilder toBuilder(Samples prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    static {
      // Creates the shared default without a builder, then applies the declared defaults.
      defaultInstance = new Samples(true);
      defaultInstance.initFields();
    }

    /**
     * Builds a Samples from bytes or from another Samples. No field is required.
     */
    public static final class SamplesBuilder {
      private int bitField0_;
      /**
       * These lists grow as entries are read or merged. buildParsed copies them.
       */
      private List<Long> ids_ = new java.util.ArrayList<Long>();
      private Metadata info_ = Metadata.getDefaultInstance();
      private List<Long> offsets_ = new java.util.ArrayList<Long>();
      private List<Long> counts_ = new java.util.ArrayList<Long>();
      private List<Integer> flags_ = new java.util.ArrayList<Integer>();

      private SamplesBuilder() {}

      private static SamplesBuilder create() {
        return new SamplesBuilder();
      }

      /**
       * Parses every field of data; the lists come packed, the bytes inside info (Metadata
       * declares no field) and unknown fields are skipped.
       */
      public SamplesBuilder mergeFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return mergeFrom(com.google.protobuf.CodedInputStream.newInstance(data));
        } catch (IOException ex) {
          throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
        }
      }

      private SamplesBuilder mergeFrom(com.google.protobuf.CodedInputStream input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 10 is field 1 with wire type 2. Each packed entry appends, so two entries for
            // the same field concatenate.
            case 10:
              readPacked(input, ids_, com.google.protobuf.CodedInputStream::readInt64);
              break;
            // Tag 42 is field 5 with wire type 2. The presence bit is set although the default
            // Metadata is what gets stored.
            case 42:
              input.skipField(tag);
              info_ = Metadata.getDefaultInstance();
              bitField0_ |= 0x00000001;
              break;
            case 66:
              readPacked(input, offsets_, com.google.protobuf.CodedInputStream::readInt64);
              break;
            case 74:
              readPacked(input, counts_, com.google.protobuf.CodedInputStream::readInt64);
              break;
            case 82:
              // Flags are read as uint32 to match how writeTo encodes them.
              readPacked(input, flags_, com.google.protobuf.CodedInputStream::readUInt32);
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

      /** Reads one value of a packed list. */
      private interface ValueReader<T> {
        T read(com.google.protobuf.CodedInputStream input) throws IOException;
      }

      /**
       * The length varint becomes a limit, and values are read until no bytes remain before it.
       * Example: a 3-byte payload holding 1 and 300 adds two values. popLimit then restores the
       * outer limit so the caller's loop resumes after this entry.
       */
      private static <T> void readPacked(com.google.protobuf.CodedInputStream input,
          List<T> list, ValueReader<T> reader) throws IOException {
        int oldLimit = input.pushLimit(input.readRawVarint32());
        while (input.getBytesUntilLimit() > 0) {
          list.add(reader.read(input));
        }
        input.popLimit(oldLimit);
      }

      /**
       * Appends other's lists and copies info when other has it.
       */
      public SamplesBuilder mergeFrom(Samples other) {
        // Lists are appended, not replaced, and info is replaced only when other has it.
        ids_.addAll(other.getIds());
        if (other.hasInfo()) {
          info_ = other.getInfo();
          bitField0_ |= 0x00000001;
        }
        offsets_.addAll(other.getOffsets());
        counts_.addAll(other.getCounts());
        flags_.addAll(other.getFlags());
        return this;
      }

      public Samples buildParsed() {
        // Copies the lists so the built Samples keeps its own. Its memoized sizes start at -1.
        Samples result = new Samples(this);
        result.ids_ = new java.util.ArrayList<Long>(ids_);
        result.info_ = info_;
        result.offsets_ = new java.util.ArrayList<Long>(offsets_);
        result.counts_ = new java.util.ArrayList<Long>(counts_);
        result.flags_ = new java.util.ArrayList<Integer>(flags_);
        result.bitField0_ = bitField0_;
        return result;
      }
    }
  }
