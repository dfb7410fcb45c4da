/*
 * Holds a parsed batch message with a required header, a list of items and four optional integers.
 * The message is read from protocol buffer bytes and written back with writeTo. Parsing runs
 * parseFromBytes, then BatchBuilder.mergeFrom, which fills the builder's fields and presence bits,
 * then buildParsed, which copies them into a new Batch and throws when isInitialized fails. Each
 * non-repeated field has a bit in bitField0_, and the has-methods, writeTo and getSerializedSize
 * all test that bit. Validity and serialized size are each computed on first use and cached.
 */
package org.ixredor.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Batch extends com.google.a.h {
    private Batch(BatchBuilder builder) {
      super(builder);
    }
    /**
     * Used only for the default instance. It leaves every field at its Java zero value until the
     * static block calls initFields.
     */
    private Batch(boolean noInit) {}

    /**
     * Parses through a fresh builder; parse failures surface as
     * InvalidProtocolBufferException.
     */
    public static Batch parseFromBytes(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }

    private static final Batch defaultInstance;
    public static Batch getDefaultInstance() {
      return defaultInstance;
    }

    // required .Header header = 1;
    Header header_;
    /**
     * The builder sets bit 0x01 when it reads tag 10 (field 1, wire type 2). The field is
     * required, so isInitialized fails without this bit.
     */
    public boolean hasHeader() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Header getHeader() {
      return header_;
    }

    // repeated .Item items = 2;
    List<Item> items_;
    public List<Item> getItemsList() {
      return items_;
    }
    public int getItemsCount() {
      return items_.size();
    }
    public Item getItems(int index) {
      return items_.get(index);
    }

    // optional int limit = 17 [default = 100];
    int limit_;
    /**
     * Bit 0x02. Without it, getLimit still returns 100, from initFields or the builder default, so
     * callers must use hasLimit to tell an absent limit from an explicit 100.
     */
    public boolean hasLimit() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getLimit() {
      return limit_;
    }

    // optional long min_time = 19;
    long minTime_;
    public boolean hasMinTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getMinTime() {
      return minTime_;
    }

    // optional long max_time = 20;
    long maxTime_;
    public boolean hasMaxTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getMaxTime() {
      return maxTime_;
    }

    // optional int page_size = 18 [default = 1000];
    int pageSize_;
    /**
     * Bits follow declaration order, not field-number order: page_size (field 18) holds 0x10,
     * while min_time (19) and max_time (20) hold 0x04 and 0x08.
     */
    public boolean hasPageSize() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getPageSize() {
      return pageSize_;
    }

    /**
     * Runs only from the static block and gives the default instance its declared defaults. Parsed
     * instances take their values from the builder instead.
     */
    private void initFields() {
      header_ = Header.getDefaultInstance();
      items_ = Collections.emptyList();
      limit_ = 100;
      minTime_ = 0L;
      maxTime_ = 0L;
      pageSize_ = 1000;
    }
    /**
     * Cached validity: -1 not yet checked, 0 invalid, 1 valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasHeader()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each item's isInitialized must return true. The first failing item ends the loop and
      // caches false.
      for (int i = 0; i < getItemsCount(); i++) {
        if (!getItems(i).isInitialized()) {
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
      // Fills memoizedSerializedSize. The returned value is not used here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, header_);
      }
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(2, items_.get(i));
      }
      // Scalars go out in field-number order 17, 18, 19, 20, so the bits tested are 0x02, 0x10,
      // 0x04, 0x08 in that order.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(17, limit_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(18, pageSize_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(19, minTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(20, maxTime_);
      }
    }

    /**
     * -1 means not yet computed. The size is cached on the first call, so fields must not change
     * after sizing or writing.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, header_);
      }
      for (int i = 0; i < items_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, items_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(17, limit_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(18, pageSize_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(19, minTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(20, maxTime_);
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

    public static BatchBuilder newBuilder() { return BatchBuilder.create(); }

    static {
      // Creates the shared default without a builder, then applies the declared defaults.
      defaultInstance = new Batch(true);
      defaultInstance.initFields();
    }

    /**
     * Builds a Batch from bytes; buildParsed() checks the required header and each item.
     */
    public static final class BatchBuilder {
      private int bitField0_;
      private Header header_ = Header.getDefaultInstance();
      private List<Item> items_ = new java.util.ArrayList<Item>();
      /**
       * Same defaults as initFields, so an absent limit or page_size reads 100 or 1000 after
       * building.
       */
      private int limit_ = 100;
      private long minTime_;
      private long maxTime_;
      private int pageSize_ = 1000;

      private BatchBuilder() {}

      private static BatchBuilder create() {
        return new BatchBuilder();
      }

      /**
       * Parses every field of data. Header and Item declare no field, so the bytes inside them
       * are skipped, as are unknown fields.
       */
      public BatchBuilder mergeFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        try {
          return mergeFrom(com.google.protobuf.CodedInputStream.newInstance(data));
        } catch (IOException ex) {
          throw new com.google.protobuf.InvalidProtocolBufferException(ex.getMessage());
        }
      }

      private BatchBuilder mergeFrom(com.google.protobuf.CodedInputStream input)
          throws IOException {
        while (true) {
          // readTag returns 0 at the end of the data, and case 0 then ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The presence bit is still set here,
            // and the required check reads only that bit.
            case 10:
              input.skipField(tag);
              header_ = Header.getDefaultInstance();
              bitField0_ |= 0x00000001;
              break;
            // Tag 18 is field 2 with wire type 2. Each entry appends one default Item, so the item
            // count equals the number of entries read.
            case 18:
              input.skipField(tag);
              items_.add(Item.getDefaultInstance());
              break;
            // Tag 136 is field 17 as a varint (17 << 3). Tags 144, 152 and 160 below are fields
            // 18, 19 and 20 in the same way. A repeated entry overwrites the earlier value.
            case 136:
              limit_ = input.readInt32();
              bitField0_ |= 0x00000002;
              break;
            case 144:
              pageSize_ = input.readInt32();
              bitField0_ |= 0x00000010;
              break;
            case 152:
              minTime_ = input.readInt64();
              bitField0_ |= 0x00000004;
              break;
            case 160:
              maxTime_ = input.readInt64();
              bitField0_ |= 0x00000008;
              break;
            // skipField returns false on an end-group tag, which ends this level. Any other
            // unknown field is skipped and the loop goes on.
            default:
              if (!input.skipField(tag)) {
                return this;
              }
              break;
          }
        }
      }

      public Batch buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        Batch result = new Batch(this);
        result.header_ = header_;
        // Copies the list, so later use of the builder does not reach the built message.
        result.items_ = new java.util.ArrayList<Item>(items_);
        result.limit_ = limit_;
        result.minTime_ = minTime_;
        result.maxTime_ = maxTime_;
        result.pageSize_ = pageSize_;
        result.bitField0_ = bitField0_;
        // A missing header bit or any uninitialized item throws here.
        if (!result.isInitialized()) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              "Message missing required fields.");
        }
        return result;
      }
    }
  }
