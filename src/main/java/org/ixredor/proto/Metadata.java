package org.ixredor.proto;

import java.io.IOException;

/**
 * The optional info of Samples. Samples reads none of its fields, so it declares none,
 * and a parser skips whatever bytes it holds.
 */
public final class Metadata extends com.google.a.h {
    private Metadata(boolean noInit) {}

    private static final Metadata defaultInstance = new Metadata(true);
    public static Metadata getDefaultInstance() {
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
