// Stands in for the protocol-buffer runtime's GeneratedMessageLite (short name com.google.a.h): a
// message writes itself to a com.google.protobuf.CodedOutputStream and knows its size; Java
// serialization goes through its bytes, as protobuf-java 2.5.0's GeneratedMessageLite does.
// It keeps its short name because protobuf-java's own GeneratedMessageLite needs protobuf's
// Builder type, newBuilderForType, toBuilder and getDefaultInstanceForType, which these messages
// don't have. It is a protobuf-java AbstractMessageLite, so that CodedOutputStream writes and
// sizes it as a nested message; the MessageLite members no caller uses throw
// UnsupportedOperationException.
package com.google.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public abstract class h extends AbstractMessageLite implements Serializable {
    private static final long serialVersionUID = 1L;

    protected h() {
    }

    protected h(Object builder) {
    }

    @Override
    public Parser<? extends MessageLite> getParserForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        throw new UnsupportedOperationException();
    }

    /**
     * Batch, Event, Snapshot, TimeRange and Item answer this themselves; nothing asks the others.
     */
    @Override
    public boolean isInitialized() {
        throw new UnsupportedOperationException();
    }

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
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(message.getSerializedSize());
            try {
                CodedOutputStream output = CodedOutputStream.newInstance(bytes);
                message.writeTo(output);
                output.flush();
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
