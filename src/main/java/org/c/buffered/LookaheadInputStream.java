package org.c.buffered;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This input stream implements logic to lookahead into an input stream,
 * a buffered way.<br>
 * <br>
 * Lookahead allows to read more bytes into a buffer than what could possibly
 * be consumed. If those bytes are not consumed before further reads
 * from {@link #getBuffer()} or by {@link #read()} family, the {@link #fillBuffer(int)}
 * method could throw an exception once more bytes are called for.<br>
 * <br>
 * Ensuring availability of bytes is done by calling {@link #ensureAvailable(int)}.<br>
 * <br>
 * In contrast with {@link java.io.BufferedInputStream}, this module copies
 * unconsumed bytes when as necessary and lazily to make room to receive
 * more bytes.
 */
public class LookaheadInputStream extends InputStream {

    private final InputStream source;
    /**
     * Unread bytes live in buffer[pos, limit), and 0 <= pos <= limit <= buffer.length holds
     * between calls.
     */
    private byte[] buffer;
    private int limit;
    private int pos;

    /**
     * Creates a new lookahead stream on top of a previous input stream
     */
    public LookaheadInputStream(InputStream source, int initialBufferSize) {
        this.source = source;
        // Sizes below 1024 are raised to 1024, so a request for 100 still allocates 1024 bytes.
        buffer = new byte[ initialBufferSize < 1024 ? 1024 : initialBufferSize];
    }

    /**
     * Moves the unread bytes to the start of dest and rebases pos to 0. Example: pos 300 and limit
     * 1000 copy 700 bytes and leave limit at 700. System.arraycopy also copies correctly when dest
     * is buffer itself, as in compaction.
     */
    private void drainInto(byte[] dest) {
        int newLimit = limit - pos;
        System.arraycopy(buffer, pos, dest, 0, newLimit );
        
        pos = 0;
        limit = newLimit;
    }

    /**
     * This method ensures more bytes are available on buffer to be read
     */
    private boolean fillBuffer(int bytesNeeded) throws IOException {
        // Optimize buffer when empty
        if(limit == pos) {
            limit = 0;
            pos = 0;
        }

        int diff = buffer.length - limit;

        // If not enough space at the current buffer, reallocate
        if(diff < bytesNeeded) {
            // Compact read space if there is at least 1KB after
            // release and 1KB as a safety margin
            if(diff + pos > bytesNeeded + 1024) {
                // Example: length 4096, pos 3000, limit 4000, need 500. Then 96 + 3000 > 1524, so
                // the 3000 consumed bytes are reclaimed instead of doubling.
                compactBuffer();
            } else {
                // The buffer doubles only once per call. If that is still short, the next pass of
                // ensureAvailable grows it again.
                growBuffer();
            }
            // Recalculate difference after buffer state change
            diff = buffer.length - limit;
        }

        // Read into buffer
        int readCount = source.read(buffer, limit, diff);
        // One read may return fewer bytes than needed, so callers loop. -1 from the source means
        // EOF and leaves the buffer unchanged.
        if(readCount < 0) {
            return false;
        } else {
            limit += readCount;
            return true;
        }
    }


    private void growBuffer() {
        byte[] newBuffer = new byte[buffer.length * 2];
        drainInto(newBuffer);
        buffer = newBuffer;
    }
    
    
    private void compactBuffer() {
        drainInto(buffer);
    }

    /**
     * Ensures there is an active region at the buffer that is at least
     * the requested size. If it is larger, nothing is done.<br>
     * <br>
     * Any outstanding references returned by {@link #getBuffer()} could
     * be invalidated by a call to this method and should only be
     * used to handle the response of this method invocation
     *
     * @param needed the number of bytes that must be readable from the
     *     current position
     * @return true if enough bytes are present to read at the active
     *     region. False if at EOF and buffer is smaller than requested
     *     bytes right after. After get results false, no attempts to read
     *     should be performed.
     * @throws IOException if the source input stream's read method throws
     */
    public boolean ensureAvailable( int needed ) throws IOException {
        while(true) {
            // This is the shortfall against what is already buffered: needed 10 with 4 buffered
            // asks for 6.
            int bytesNeeded = ( needed - limit + pos );
            if( bytesNeeded <= 0) {
                return true;
            }
            if(!fillBuffer(bytesNeeded)) {
                return false;
            }
        }
    }

    /**
     * Exposes the current buffer
     * 
     */
    public byte[] getBuffer() {
        // Returns the internal array, not a copy, and readable bytes start at getPos(). Growth
        // replaces the array and compaction moves the bytes, so fetch it again after any fill.
        return buffer;
    }

    @Override
    public int available() throws IOException {
        int buffered = limit - pos;
        // Falls back to the source only when nothing is buffered.
        return buffered <= 0 ? source.available() : buffered;
    }

    /**
     * @return the current read position
     *
     */
    public int getPos() {
        return pos;
    }
    

    /**
     * Scans from the current position for a 0 terminator without consuming
     * any bytes.
     *
     * @return the number of bytes from the current position up to and
     *     including the 0 terminator
     * @throws IOException if the source fails, or an EOFException if the
     *     stream ends before a terminator is found
     */
    public int readZeroTerminated() throws IOException {
        // pos is never advanced here. A terminator two bytes after pos returns 3.
        for( int i = pos ;; i++) {
            if(  i < limit ) {
                if(buffer[ i ] == 0) {
                    return i + 1 - pos;
                }
            } else {
                if(!fillBuffer(1024)) {
                    throw new EOFException();
                }
                // Restart scanning from the current pos after readjust;
                // the loop increment brings i back to pos
                i = pos - 1;
            }
        }
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public int read() throws IOException {
        // The mask maps bytes to 0..255 so that -1 stays reserved for EOF.
        return ensureAvailable(1) ? (buffer[pos++] & 0xff) : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A negative operand, or off + len overflowing or passing b.length, sets the sign bit.
        // Example: off 5, len 10 and b.length 12 give -3.
        if ((off | len | (off + len) | (b.length - (off + len))) < 0) {
            throw new IndexOutOfBoundsException();
        }
        if( len == 0 ) {
            return 0;
        }

        int count = 0;
        
        int chunkLimit = limit - pos;
        // Ensure there is a buffered area less than 1KB availability
        // for smaller buffers, then check existing buffered
        if( len - chunkLimit < 1024 ) {
            ensureAvailable(len);
            chunkLimit = limit - pos;
        }

        if( chunkLimit > 0 ) {
            if( len <= chunkLimit ) {
                System.arraycopy(buffer, pos, b, off, len);
                pos+=len;
                return len;
            } else {
                System.arraycopy(buffer, pos, b, off, chunkLimit);
                count += chunkLimit;
                off   += chunkLimit;
                len    = len - chunkLimit;
            }
        }

        // len > chunkLimit, so consume all buffer and read from source
        // directly
        pos   = 0;
        limit = 0;


        // Keeps reading until len is filled or the source returns 0 or -1. That result is returned
        // only when no byte was copied, so -1 means EOF with nothing read.
        do {
            int readCount = source.read(b, off, len);
            if(readCount > 0 ) {
                count+=readCount;
                off+=readCount;
                len-=readCount;
            } else {
                if(count == 0) {
                    count = readCount;
                }
                break;
            }
        } while( len > 0 );

        return count;
    }

    @Override
    public long skip(long n) {
        // skip declares no IOException, so a failure from the source is rethrown unchecked.
        try {
            int buffered = limit - pos;

            // Example: 100 buffered and n of 300 discard the buffer and return 100 plus what the
            // source skipped.
            if(buffered >= n) {
                pos+=n;
            } else {
                pos = 0;
                limit = 0;
                n = buffered + source.skip(n - buffered);
            }

            return n;
        } catch (Throwable t) { throw sneakyThrow(t); }
    }

    /**
     * The cast is erased, so the original checked exception escapes unwrapped. The return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
