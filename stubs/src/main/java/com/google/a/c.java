// Stands in for the protocol-buffer runtime's ByteString (short name com.google.a.c); hands on to
// com.google.protobuf.ByteString of protobuf-java 2.5.0.
package com.google.a;

import com.google.protobuf.ByteString;

public final class c {
    final ByteString bytes;

    /** Wraps bytes a parser read with com.google.protobuf.CodedInputStream. */
    public c(ByteString bytes) {
        this.bytes = bytes;
    }

    /** copyFromUtf8 */
    public static c a(String text) {
        return new c(ByteString.copyFromUtf8(text));
    }

    /** toStringUtf8 */
    public String c() {
        return bytes.toStringUtf8();
    }
}
