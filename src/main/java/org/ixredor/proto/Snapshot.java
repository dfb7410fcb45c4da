package org.ixredor.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Has three required longs (sequence, start_offset, end_offset), two packed int lists and an
 * optional Layout. settings is field 4 but uses bit 0x2, because bits go only to non-repeated
 * fields, in declaration order.
 */
public final class Snapshot extends com.google.a.h {
    private Snapshot(SnapshotBuilder builder) {
      super(builder);
    }
    private Snapshot(boolean noInit) {}

    private static final Snapshot defaultInstance;
    public static Snapshot getDefaultInstance() {
      return defaultInstance;
    }

    // required long sequence = 1;
    long sequence_;
    public boolean hasSequence() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getSequence() {
      return sequence_;
    }

    // repeated int primary_ids = 2 [packed = true];
    List<Integer> primaryIds_;
    public List<Integer> getPrimaryIdsList() {
      return primaryIds_;
    }
    private int primaryIdsMemoizedSerializedSize = -1;

    // repeated int secondary_ids = 3 [packed = true];
    List<Integer> secondaryIds_;
    public List<Integer> getSecondaryIdsList() {
      return secondaryIds_;
    }
    private int secondaryIdsMemoizedSerializedSize = -1;

    // optional .Layout settings = 4;
    Layout settings_;
    public boolean hasSettings() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Layout getSettings() {
      return settings_;
    }

    // required long start_offset = 8;
    long startOffset_;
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

      // Only the three required scalars are checked. settings is not inspected, and Layout has no
      // required fields.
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
    public void a(com.google.a.e output)
                        throws IOException {
      // Fills primaryIdsMemoizedSerializedSize and secondaryIdsMemoizedSerializedSize, which the
      // length prefixes below depend on.
      b();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.b(1, sequence_);
      }
      if (getPrimaryIdsList().size() > 0) {
        // 18 = (2 << 3) | 2 and 26 = (3 << 3) | 2 are the packed tags for fields 2 and 3.
        output.k(18);
        output.k(primaryIdsMemoizedSerializedSize);
      }
      for (int i = 0; i < primaryIds_.size(); i++) {
        output.b(primaryIds_.get(i));
      }
      if (getSecondaryIdsList().size() > 0) {
        output.k(26);
        output.k(secondaryIdsMemoizedSerializedSize);
      }
      for (int i = 0; i < secondaryIds_.size(); i++) {
        output.b(secondaryIds_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(4, settings_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.b(8, startOffset_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.b(9, endOffset_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int b() {
      int size = memoizedSerializedSize;
      // -1 means not yet computed. The value is never recomputed afterwards, so fields must stay
      // fixed once it is set.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.a.e
          .d(1, sequence_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < primaryIds_.size(); i++) {
          // Elements are sized with com.google.a.e.f and written with output.b. These must stay
          // paired, or the length prefix will disagree with the bytes that follow.
          dataSize += com.google.a.e
            .f(primaryIds_.get(i));
        }
        size += dataSize;
        if (!getPrimaryIdsList().isEmpty()) {
          // Adds one tag byte and the length prefix, and skips both for an empty list, as a()
          // does.
          size += 1;
          size += com.google.a.e
              .e(dataSize);
        }
        primaryIdsMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < secondaryIds_.size(); i++) {
          dataSize += com.google.a.e
            .f(secondaryIds_.get(i));
        }
        size += dataSize;
        if (!getSecondaryIdsList().isEmpty()) {
          size += 1;
          size += com.google.a.e
              .e(dataSize);
        }
        secondaryIdsMemoizedSerializedSize = dataSize;
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.a.e
          .b(4, settings_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.a.e
          .d(8, startOffset_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.a.e
          .d(9, endOffset_);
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
      defaultInstance = new Snapshot(true);
      defaultInstance.initFields();
    }
  }
