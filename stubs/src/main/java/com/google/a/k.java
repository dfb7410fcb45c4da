// Stands in for the protocol-buffer runtime's Internal (short name com.google.a.k); hands on to
// com.google.protobuf.Internal of protobuf-java 2.5.0.
package com.google.a;

import com.google.protobuf.Internal;

public final class k {

    /** isValidUtf8 */
    public static boolean a(c bytes) {
        return Internal.isValidUtf8(bytes.bytes);
    }
}
