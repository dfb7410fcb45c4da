// Stands in for the protocol-buffer runtime's CodedOutputStream (short name com.google.a.e); hands
// on to com.google.protobuf.CodedOutputStream of protobuf-java 2.5.0. Each write is paired with the
// static size method of the same encoding.
package com.google.a;

import java.io.IOException;
import java.io.OutputStream;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

public final class e {
    private final CodedOutputStream output;

    private e(CodedOutputStream output) {
        this.output = output;
    }

    /** newInstance: writes to stream, buffered until a() flushes. */
    public static e a(OutputStream stream) {
        return new e(CodedOutputStream.newInstance(stream));
    }

    /** flush */
    public void a() throws IOException {
        output.flush();
    }

    /** writeRawVarint32 */
    public void k(int value) throws IOException {
        output.writeRawVarint32(value);
    }

    /** writeInt32, sized by c(int, int) */
    public void a(int field, int value) throws IOException {
        output.writeInt32(field, value);
    }

    public static int c(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** writeUInt32, sized by d(int, int) */
    public void b(int field, int value) throws IOException {
        output.writeUInt32(field, value);
    }

    public static int d(int field, int value) {
        return CodedOutputStream.computeUInt32Size(field, value);
    }

    /** writeInt64, sized by c(int, long) */
    public void a(int field, long value) throws IOException {
        output.writeInt64(field, value);
    }

    public static int c(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    /** writeUInt64, sized by d(int, long) */
    public void b(int field, long value) throws IOException {
        output.writeUInt64(field, value);
    }

    public static int d(int field, long value) {
        return CodedOutputStream.computeUInt64Size(field, value);
    }

    /** writeBool, sized by b(int, boolean) */
    public void a(int field, boolean value) throws IOException {
        output.writeBool(field, value);
    }

    public static int b(int field, boolean value) {
        return CodedOutputStream.computeBoolSize(field, value);
    }

    /** writeBytes, sized by b(int, ByteString) */
    public void a(int field, ByteString value) throws IOException {
        output.writeBytes(field, value);
    }

    public static int b(int field, ByteString value) {
        return CodedOutputStream.computeBytesSize(field, value);
    }

    /** computeBytesSizeNoTag */
    public static int b(ByteString value) {
        return CodedOutputStream.computeBytesSizeNoTag(value);
    }

    /** writeMessage: tag, length, then the message's own bytes; sized by b(int, h) */
    public void a(int field, h value) throws IOException {
        output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.writeRawVarint32(value.b());
        value.a(this);
    }

    public static int b(int field, h value) {
        int size = value.b();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeRawVarint32Size(size) + size;
    }

    /** writeUInt32NoTag, sized by e(int) */
    public void a(int value) throws IOException {
        output.writeUInt32NoTag(value);
    }

    /** computeUInt32SizeNoTag, the raw varint size */
    public static int e(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    /** writeInt32NoTag, sized by f(int) */
    public void b(int value) throws IOException {
        output.writeInt32NoTag(value);
    }

    public static int f(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    /** writeInt64NoTag, sized by d(long) */
    public void b(long value) throws IOException {
        output.writeInt64NoTag(value);
    }

    public static int d(long value) {
        return CodedOutputStream.computeInt64SizeNoTag(value);
    }
}
