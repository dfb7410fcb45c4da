package org.c.buffered;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class LookaheadInputStreamTest {

    /** n bytes from 1 to 127, so none is 0 and read() gives each one back unchanged. */
    private static byte[] data(int n) {
        byte[] d = new byte[n];
        for (int i = 0; i < n; i++) {
            d[i] = (byte) (i % 127 + 1);
        }
        return d;
    }

    private static LookaheadInputStream stream(byte[] d, int size) {
        return new LookaheadInputStream(new ByteArrayInputStream(d), size);
    }

    @Test
    public void compactsWhenConsumedBytesMakeRoomElseGrows() throws IOException {
        byte[] d = data(10000);
        LookaheadInputStream in = stream(d, 4096);
        assertTrue(in.ensureAvailable(4096));
        byte[] buffer = in.getBuffer();
        assertEquals(3000, in.read(new byte[3000]));
        // 404 more bytes needed, 3000 consumed: the unread bytes move to the front of the same array.
        assertTrue(in.ensureAvailable(1500));
        assertSame(buffer, in.getBuffer());
        assertEquals(0, in.getPos());
        assertEquals(d[3000], buffer[0]);
        // 10 more bytes needed but only 100 consumed: the buffer doubles.
        assertEquals(100, in.read(new byte[100]));
        assertTrue(in.ensureAvailable(4006));
        assertEquals(8192, in.getBuffer().length);
        assertEquals(0, in.getPos());
        assertEquals(d[3100], in.getBuffer()[0]);
        // 6900 of the 10000 bytes are buffered now; the source has no more.
        assertFalse(in.ensureAvailable(6901));
    }

    @Test
    public void readZeroTerminatedCountsThroughTheTerminatorWithoutConsuming() throws IOException {
        byte[] d = data(3000);
        d[2500] = 0;
        LookaheadInputStream in = stream(d, 100);
        assertEquals(2501, in.readZeroTerminated());
        assertEquals(d[0], in.read());
        try {
            stream(data(10), 100).readZeroTerminated();
            fail();
        } catch (EOFException expected) {
        }
    }

    @Test
    public void readLargerThanTheBufferBypassesIt() throws IOException {
        byte[] d = data(5000);
        LookaheadInputStream in = stream(d, 1024);
        assertEquals(d[0], in.read());
        byte[] b = new byte[4000];
        assertEquals(4000, in.read(b, 0, 4000));
        assertArrayEquals(Arrays.copyOfRange(d, 1, 4001), b);
        assertEquals(1024, in.getBuffer().length);
        // Only 999 bytes are left: a short read, then EOF.
        assertEquals(999, in.read(b, 0, 1000));
        assertEquals(-1, in.read(b, 0, 1000));
        assertEquals(-1, in.read());
    }

    @Test
    public void skipInsideThenPastTheBuffer() throws IOException {
        byte[] d = data(5000);
        LookaheadInputStream in = stream(d, 1024);
        assertTrue(in.ensureAvailable(10));
        assertEquals(24, in.skip(24));
        assertEquals(1000, in.available());
        // 1000 buffered bytes are dropped and the source skips the other 2000.
        assertEquals(3000, in.skip(3000));
        assertEquals(1976, in.available());
        assertEquals(d[3024], in.read());
    }
}
