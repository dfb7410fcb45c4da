// Stands in for the protocol-buffer runtime's LazyStringArrayList (short name com.google.a.n); it is
// a com.google.protobuf.LazyStringArrayList of protobuf-java 2.5.0.
package com.google.a;

import com.google.protobuf.LazyStringArrayList;

public class n extends LazyStringArrayList implements o {

    /** The empty list (EMPTY). */
    public static final n a = new n();

    public c c(int index) {
        return new c(getByteString(index));
    }
}
