// Stands in for the protocol-buffer runtime's GeneratedMessageLite (short name com.google.a.h):
// a message writes itself to a com.google.a.e and knows its size; Java serialization goes through
// its bytes, as protobuf-java 2.5.0's GeneratedMessageLite does.
package com.google.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

public abstract class h implements Serializable {
    private static final long serialVersionUID = 1L;

    protected h() {
    }

    protected h(Object builder) {
    }

    /** writeTo */
    public abstract void a(e output) throws IOException;

    /** getSerializedSize */
    public abstract int b();

    protected Object writeReplace() {
        return new SerializedForm(this);
    }

    /**
     * The message's class and bytes; read back through its
     * newBuilder().mergeFrom(bytes).buildParsed().
     */
    static final class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0L;

        private final String messageClassName;
        private final byte[] asBytes;

        SerializedForm(h message) {
            messageClassName = message.getClass().getName();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(message.b());
            try {
                e output = e.a(bytes);
                message.a(output);
                output.a();
            } catch (IOException ex) {
                throw new RuntimeException("Serializing to a byte array threw an IOException", ex);
            }
            asBytes = bytes.toByteArray();
        }

        protected Object readResolve() {
            try {
                Object builder = Class.forName(messageClassName).getMethod("newBuilder").invoke(null);
                builder = builder.getClass().getMethod("mergeFrom", byte[].class)
                        .invoke(builder, (Object) asBytes);
                return builder.getClass().getMethod("buildParsed").invoke(builder);
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Unable to understand proto buffer", ex);
            }
        }
    }
}
