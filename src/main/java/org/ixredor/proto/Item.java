package org.ixredor.proto;

import java.io.IOException;

/**
 * One entry of Batch's items list. Batch reads none of its fields, so it declares none
 * (and none is required), and a parser skips whatever bytes it holds.
 */
public final class Item extends com.google.a.h {
    private Item(boolean noInit) {}

    private static final Item defaultInstance = new Item(true);
    public static Item getDefaultInstance() {
      return defaultInstance;
    }

    public final boolean isInitialized() {
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
    }

    @Override
    public int getSerializedSize() {
      return 0;
    }

    private static final long serialVersionUID = 0L;
  }
