/*
 * Checks the generated-style message classes against bytes that protobuf-java's CodedOutputStream
 * writes: each test builds the expected bytes with wire, parses them, writes the message back
 * through write, which also checks getSerializedSize, and compares byte for byte before reading
 * the result again. Covered are required fields that fail a parse, defaults for absent fields,
 * unknown fields dropped on rewrite, packed repeated fields, lists appended by toBuilder merges,
 * and strings held as bytes.
 */
package org.ixredor.proto;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

public class MessagesTest {

    /**
     * Lets each test give the field sequence to wire as a lambda.
     */
    interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    /** The expected bytes, written by protobuf-java itself. */
    private static byte[] wire(Writer w) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        w.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    /** A packed list's payload: the values as varints, one after another. */
    private static ByteString packed(long... values) throws IOException {
        return ByteString.copyFrom(wire(out -> {
            for (long v : values) {
                out.writeInt64NoTag(v);
            }
        }));
    }

    /** Writes the message through writeTo; its getSerializedSize() must match the bytes. */
    private static byte[] write(com.google.a.h message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        message.writeTo(out);
        out.flush();
        assertEquals(message.getSerializedSize(), bytes.size());
        return bytes.toByteArray();
    }

    @Test
    public void batchRoundTripsKeepsDefaultsAndNeedsItsHeader() throws IOException {
        // Field 1 is the header, field 2 repeats twice as items, and fields 17 to 20 hold limit,
        // page size, min and max time.
        byte[] expected = wire(out -> {
            out.writeBytes(1, ByteString.EMPTY);
            out.writeBytes(2, ByteString.EMPTY);
            out.writeBytes(2, ByteString.EMPTY);
            out.writeInt32(17, -7);
            out.writeInt32(18, 50);
            out.writeInt64(19, -1L);
            out.writeInt64(20, 1L << 40);
        });
        // Byte equality after rewriting shows fields come out in the same order and that negatives
        // such as −7 get protobuf's 10-byte sign-extended varint.
        byte[] written = write(Batch.parseFromBytes(expected));
        assertArrayEquals(expected, written);
        Batch back = Batch.parseFromBytes(written);
        assertTrue(back.hasHeader());
        assertEquals(2, back.getItemsCount());
        assertEquals(-7, back.getLimit());
        assertEquals(50, back.getPageSize());
        assertEquals(-1L, back.getMinTime());
        assertEquals(1L << 40, back.getMaxTime());

        // With only the header, limit and page size read their defaults, 100 and 1000, and
        // hasLimit stays false.
        Batch headerOnly = Batch.parseFromBytes(wire(out -> out.writeBytes(1, ByteString.EMPTY)));
        assertFalse(headerOnly.hasLimit());
        assertEquals(100, headerOnly.getLimit());
        assertEquals(1000, headerOnly.getPageSize());
        try {
            // Without field 1 the parse throws, so the header is required.
            Batch.parseFromBytes(wire(out -> out.writeInt32(17, 5)));
            fail();
        } catch (InvalidProtocolBufferException missing) {
        }
    }

    @Test
    public void snapshotRoundTripsPackedListsAndLayoutSkippingUnknownFields() throws IOException {
        ByteString layout = ByteString.copyFrom(wire(out -> {
            // Height is written as an unsigned 32-bit −1 and reads back as −1.
            out.writeInt32(1, -2);
            out.writeInt64(2, 5L);
            out.writeInt64(3, -9L);
            out.writeInt32(4, 640);
            out.writeUInt32(5, -1);
            out.writeBool(6, true);
        }));
        byte[] expected = wire(out -> {
            out.writeUInt64(1, 7L);
            // −1 takes ten varint bytes and 300 takes two, so the packed length must be counted
            // per value.
            out.writeBytes(2, packed(1, -1, 300));
            out.writeBytes(3, packed(2));
            out.writeBytes(4, layout);
            out.writeUInt64(8, 10L);
            out.writeUInt64(9, -20L);
        });
        // Unknown fields 99 and 50 sit before and after the known ones; since the rewrite equals
        // expected, they are skipped and not kept.
        byte[] withUnknown = wire(out -> {
            out.writeString(99, "unknown");
            out.writeRawBytes(expected);
            out.writeInt64(50, 3L);
        });
        byte[] written = write(Snapshot.newBuilder().mergeFrom(withUnknown).buildParsed());
        assertArrayEquals(expected, written);
        Snapshot back = Snapshot.newBuilder().mergeFrom(written).buildParsed();
        assertEquals(7L, back.getSequence());
        assertEquals(Arrays.asList(1, -1, 300), back.getPrimaryIdsList());
        assertEquals(Arrays.asList(2), back.getSecondaryIdsList());
        assertEquals(10L, back.getStartOffset());
        assertEquals(-20L, back.getEndOffset());
        Layout l = back.getSettings();
        assertEquals(-2, l.getLevel());
        assertEquals(5L, l.getStart());
        assertEquals(-9L, l.getEnd());
        assertEquals(640, l.getWidth());
        assertEquals(-1, l.getHeight());
        assertTrue(l.getEnabled());
    }

    @Test
    public void samplesRoundTripAndToBuilderAppendsTheLists() throws IOException {
        // Field 10's 0xFFFFFFFF reads back as the 32-bit flag −1, and field 5's empty info still
        // counts as present.
        byte[] expected = wire(out -> {
            out.writeBytes(1, packed(-1L, 1L << 40));
            out.writeBytes(5, ByteString.EMPTY);
            out.writeBytes(8, packed(3));
            out.writeBytes(9, packed(0, 7));
            out.writeBytes(10, packed(0xFFFFFFFFL, 1));
        });
        byte[] written = write(Samples.newBuilder().mergeFrom(expected).buildParsed());
        assertArrayEquals(expected, written);
        Samples back = Samples.newBuilder().mergeFrom(written).buildParsed();
        assertEquals(Arrays.asList(-1L, 1L << 40), back.getIds());
        assertTrue(back.hasInfo());
        assertEquals(Arrays.asList(3L), back.getOffsets());
        assertEquals(Arrays.asList(0L, 7L), back.getCounts());
        assertEquals(Arrays.asList(-1, 1), back.getFlags());

        // Merging a message into its own builder copy appends each list, [3] to [3, 3], while back
        // keeps its single entry.
        Samples twice = Samples.toBuilder(back).mergeFrom(back).buildParsed();
        assertEquals(Arrays.asList(3L, 3L), twice.getOffsets());
        assertEquals(Arrays.asList(-1, 1, -1, 1), twice.getFlags());
        assertEquals(Arrays.asList(3L), back.getOffsets());
    }

    @Test
    public void timeRangeToBuilderCopiesEveryField() throws IOException {
        byte[] bytes = wire(out -> {
            out.writeUInt64(1, 1L);
            // End time −1 is written as an unsigned 64-bit value; min time 0 is written, so
            // hasMinTime is true.
            out.writeUInt64(2, -1L);
            out.writeUInt64(3, 0L);
            out.writeUInt64(4, 4L);
        });
        TimeRange range = TimeRange.newBuilder().mergeFrom(bytes).buildParsed();
        // A builder copy with no changes must be a new object that writes the same bytes.
        TimeRange copy = TimeRange.toBuilder(range).buildParsed();
        assertNotSame(range, copy);
        assertArrayEquals(bytes, write(copy));
        assertEquals(1L, copy.getStartTime());
        assertEquals(-1L, copy.getEndTime());
        assertTrue(copy.hasMinTime());
        assertEquals(4L, copy.getMaxTime());
    }

    @Test
    public void eventRoundTripsItsStringsThroughTheByteStringSwitch() throws IOException {
        ByteString range = ByteString.copyFrom(wire(out -> {
            out.writeUInt64(1, 1L);
            out.writeUInt64(2, 2L);
            out.writeUInt64(3, 3L);
            out.writeUInt64(4, 4L);
        }));
        byte[] expected = wire(out -> {
            out.writeBytes(1, range);
            out.writeString(4, "a");
            out.writeString(4, "\u03b2");
            out.writeString(5, "l");
            out.writeString(16, "\u03a9mega");
            // 0xC3 must be followed by a continuation byte, so 0xC3 '(' is not valid UTF-8.
            out.writeBytes(17, ByteString.copyFrom(new byte[] {(byte) 0xC3, '('}));
            out.writeInt64(32, 123L);
            out.writeInt64(33, -5L);
            out.writeString(34, "cat");
        });
        Event event = Event.parseFromBytes(expected);
        // Valid UTF-8 becomes a String when read; the invalid source keeps its bytes. Writing turns
        // the Strings back into bytes.
        assertEquals("\u03a9mega", event.getName());
        assertEquals("\ufffd(", event.getSource());
        assertEquals(Arrays.asList("a", "\u03b2"), event.getTagsList());
        byte[] written = write(event);
        // The rewrite reproduces the source's original two bytes even though getSource shows a
        // replacement character.
        assertArrayEquals(expected, written);
        Event back = Event.parseFromBytes(written);
        assertEquals(3L, back.getRange().getMinTime());
        assertEquals(Arrays.asList("a", "\u03b2"), back.getTagsList());
        assertEquals(Arrays.asList("l"), back.getLabelsList());
        assertEquals("\u03a9mega", back.getName());
        assertEquals("\ufffd(", back.getSource());
        assertEquals(123L, back.getTimestamp());
        assertEquals(-5L, back.getDuration());
        assertEquals("cat", back.getCategory());

        // A range lacking three of its four required fields fails the event.
        byte[] partialRange = wire(out -> out.writeUInt64(1, 1L));
        try {
            Event.parseFromBytes(wire(out -> out.writeBytes(1, ByteString.copyFrom(partialRange))));
            fail();
        } catch (InvalidProtocolBufferException missing) {
        }
    }
}
