package org.ixredor.proto;

import java.io.IOException;

/**
 * Batch's required header. Batch reads none of its fields, so it declares none,
 * and a parser skips whatever bytes it holds.
 */
public final class Header extends com.google.a.h {
    private Header(boolean noInit) {}

    private static final Header defaultInstance = new Header(true);
    public static Header getDefaultInstance() {
      return defaultInstance;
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
