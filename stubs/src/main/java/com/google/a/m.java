// Stands in for the protocol-buffer runtime's InvalidProtocolBufferException (short name
// com.google.a.m); it is a com.google.protobuf.InvalidProtocolBufferException of protobuf-java 2.5.0.
package com.google.a;

import com.google.protobuf.InvalidProtocolBufferException;

public class m extends InvalidProtocolBufferException {
    private static final long serialVersionUID = 1L;

    public m(String description) {
        super(description);
    }
}
