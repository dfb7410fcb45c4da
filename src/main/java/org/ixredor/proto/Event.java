/*
 * Holds a parsed event message with an optional nested TimeRange, two repeated string lists, three
 * optional strings and two optional longs. The message is read through EventBuilder and written
 * back by writeTo. Parsing runs parseFromBytes, EventBuilder.mergeFrom and buildParsed, which
 * copies the builder's fields and presence bits into a new Event. buildParsed throws when a
 * present range lacks one of its required fields. The range is parsed by TimeRange's own builder
 * within a length limit pushed on the same input stream. Bits in bitField0_ mark which optional
 * fields were read, and writeTo and getSerializedSize test the same bits.
 */
package org.ixredor.proto;

import java.io.IOException;
import java.util.List;

/**
 * Holds an optional nested range, two repeated string lists and optional scalars. Each string
 * field is an Object that is either a String or a ByteString, and the getters switch between
 * the two forms lazily.
 */
public final class Event extends com.google.a.h {
    private Event(EventBuilder builder) {
      super(builder);
    }
    /**
     * Used only for the default instance built in the static block.
     */
    private Event(boolean noInit) {}

    /**
     * Builds through a fresh EventBuilder. Malformed bytes, or a present range missing a required
     * field, raise InvalidProtocolBufferException.
     */
    public static Event parseFromBytes(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }

    private static final Event defaultInstance;
    public static Event getDefaultInstance() {
      return defaultInstance;
    }

    // optional .TimeRange range = 1;
    TimeRange range_;
    /**
     * Bit 0x01, set when tag 10 is read. Without it, getRange returns TimeRange's default
     * instance.
     */
    public boolean hasRange() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public TimeRange getRange() {
      return range_;
    }

    // repeated string tags = 4;
    com.google.protobuf.LazyStringList tags_;
    /**
     * Has no presence bit. The list is empty in the default instance.
     */
    public List<String> getTagsList() {
      return tags_;
    }

    // repeated string labels = 5;
    com.google.protobuf.LazyStringList labels_;
    public List<String> getLabelsList() {
      return labels_;
    }

    // optional string name = 16;
    Object name_;
    /**
     * Bit 0x02. An absent name reads as the empty string.
     */
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * A stored ByteString is decoded on every call. The decoded String replaces it only when
     * Internal.isValidUtf8(bs) returns true; otherwise later calls decode again.
     */
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * Converts a String to ByteString once and stores the result back, so later size and write
     * calls reuse it. The field can therefore change form between calls, while the text it holds
     * stays the same.
     */
    private com.google.protobuf.ByteString getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string source = 17;
    Object source_;
    /**
     * Bit 0x04, set when tag 138 (field 17, wire type 2) is read.
     */
    public boolean hasSource() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Converts the same way as getName: a ByteString read by the builder is decoded here and
     * replaced by the String only when it is valid UTF-8.
     */
    public String getSource() {
      Object ref = source_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          source_ = s;
        }
        return s;
      }
    }
    /**
     * Works as getNameBytes does: a String is encoded once and the ByteString is kept in source_.
     */
    private com.google.protobuf.ByteString getSourceBytes() {
      Object ref = source_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        source_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional long timestamp = 32;
    long timestamp_;
    /**
     * Bit 0x08. Field 32 is read as a varint under tag 256 (32 << 3), and duration under 264 (33
     * << 3).
     */
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    // optional long duration = 33;
    long duration_;
    public boolean hasDuration() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getDuration() {
      return duration_;
    }

    // optional string category = 34;
    Object category_;
    /**
     * Bit 0x20, set when tag 274 is read. getCategory and getCategoryBytes convert the same way as
     * the name accessors.
     */
    public boolean hasCategory() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getCategory() {
      Object ref = category_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          category_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getCategoryBytes() {
      Object ref = category_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        category_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Only the default instance runs this. Its tags_ and labels_ point to the shared
     * LazyStringArrayList.EMPTY, while built events get fresh lists from buildParsed.
     */
    private void initFields() {
      range_ = TimeRange.getDefaultInstance();
      tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      labels_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      name_ = "";
      source_ = "";
      timestamp_ = 0L;
      duration_ = 0L;
      category_ = "";
    }
    /**
     * Cached validity: -1 not yet checked, 0 invalid, 1 valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Only a present range is checked, so an Event without a range is always valid.
      if (hasRange()) {
        if (!getRange().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, range_);
      }
      // Each string is written as its own field-4 entry from its ByteString form, the same form
      // the size loop counts.
      for (int i = 0; i < tags_.size(); i++) {
        output.writeBytes(4, tags_.getByteString(i));
      }
      for (int i = 0; i < labels_.size(); i++) {
        output.writeBytes(5, labels_.getByteString(i));
      }
      // Fields 16, 17, 32, 33 and 34 have two-byte tags, since their tag values are 128 or more.
      // computeBytesSize and computeInt64Size in getSerializedSize count both bytes.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(16, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(17, getSourceBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(32, timestamp_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(33, duration_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(34, getCategoryBytes());
      }
    }

    /**
     * -1 until the first call, then cached, so the lists and fields must not change after sizing
     * or writing.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, range_);
      }
      {
        // Worked example: tags ["ab", "c"] have sizes 3 and 2, each one length byte plus the text
        // bytes, so dataSize is 5. Adding one tag byte per entry (tag 34 fits in one byte) gives
        // 7.
        int dataSize = 0;
        for (int i = 0; i < tags_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(tags_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getTagsList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < labels_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(labels_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getLabelsList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(17, getSourceBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(32, timestamp_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(33, duration_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(34, getCategoryBytes());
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

    public static EventBuilder newBuilder() { return EventBuilder.create(); }

    static {
      defaultInstance = new Event(true);
      defaultInstance.initFields();
    }

    /**
     * Builds an Event from bytes; buildParsed() checks a present range's required fields.
     */
    public static final class EventBuilder {
      private int bitField0_;
      private TimeRange range_ = TimeRange.getDefaultInstance();
      /**
       * Gets the raw ByteString of each field-4 entry. buildParsed copies it into a new list.
       */
      private com.google.protobuf.LazyStringList tags_ =
          new com.google.protobuf.LazyStringArrayList();
      private com.google.protobuf.LazyStringList labels_ =
          new com.google.protobuf.LazyStringArrayList();
      /**
       * Empty-string defaults. A parsed value replaces them with a ByteString, which the getters
       * decode later.
       */
      private Object name_ = "";
      private Object source_ = "";
      private long timestamp_;
      private long duration_;
      private Object category_ = "";

      private EventBuilder() {}

      private static EventBuilder create() {
        return new EventBuilder();
      }

      /**
       * Parses every field of data; strings are kept as read, as ByteString. Unknown fields
       * are skipped.
       */
      public EventBuilder mergeFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return mergeFrom(com.google.protobuf.CodedInputStream.newInstance(data));
        } catch (IOException ex) {
          throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
        }
      }

      private EventBuilder mergeFrom(com.google.protobuf.CodedInputStream input)
          throws IOException {
        while (true) {
          // readTag returns 0 at the end of the data, and case 0 then ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 10: {
              // A second range entry merges into the first, as protocol buffers do.
              TimeRange.TimeRangeBuilder subBuilder = TimeRange.toBuilder(range_);
              // The range's length prefix becomes a limit, so the sub-builder sees only this
              // entry's bytes and gets tag 0 at the limit. popLimit restores the outer limit
              // before the loop goes on.
              int oldLimit = input.pushLimit(input.readRawVarint32());
              subBuilder.mergeFrom(input);
              input.popLimit(oldLimit);
              // buildPartial skips the required check. Event.isInitialized checks the range later,
              // in buildParsed.
              range_ = subBuilder.buildPartial();
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 34 is field 4 with wire type 2, and 42 is field 5. Each entry appends one
            // string, kept as a ByteString.
            case 34:
              tags_.add(input.readBytes());
              break;
            case 42:
              labels_.add(input.readBytes());
              break;
            // Tag 130 is field 16 with wire type 2 (16 << 3 | 2), and 138 is field 17. A repeated
            // entry replaces the earlier value.
            case 130:
              name_ = input.readBytes();
              bitField0_ |= 0x00000002;
              break;
            case 138:
              source_ = input.readBytes();
              bitField0_ |= 0x00000004;
              break;
            // Tag 256 is field 32 as a varint, and 264 is field 33.
            case 256:
              timestamp_ = input.readInt64();
              bitField0_ |= 0x00000008;
              break;
            case 264:
              duration_ = input.readInt64();
              bitField0_ |= 0x00000010;
              break;
            // Tag 274 is field 34 with wire type 2 (272 | 2).
            case 274:
              category_ = input.readBytes();
              bitField0_ |= 0x00000020;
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

      public Event buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        Event result = new Event(this);
        result.range_ = range_;
        // Fresh lists, so the built event does not share the builder's lists.
        result.tags_ = new com.google.protobuf.LazyStringArrayList();
        result.tags_.addAll(tags_);
        result.labels_ = new com.google.protobuf.LazyStringArrayList();
        result.labels_.addAll(labels_);
        // Strings move over in whatever form the builder holds, a ByteString after parsing, so the
        // getters decode them on first use.
        result.name_ = name_;
        result.source_ = source_;
        result.timestamp_ = timestamp_;
        result.duration_ = duration_;
        result.category_ = category_;
        result.bitField0_ = bitField0_;
        // Throws only for a present range with a missing required field.
        if (!result.isInitialized()) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              "Message missing required fields.");
        }
        return result;
      }
    }
  }
