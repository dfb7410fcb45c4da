// Stands in for the protocol-buffer runtime's LazyStringList (short name com.google.a.o); it is a
// com.google.protobuf.LazyStringList of protobuf-java 2.5.0.
package com.google.a;

import com.google.protobuf.LazyStringList;

public interface o extends LazyStringList {

    /** The element's bytes (getByteString). */
    c c(int index);
}
