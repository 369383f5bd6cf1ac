/*
 * Write-side interface that combines Sink with WritableByteChannel. Each write and emit method
 * returns a BufferedSink so calls can be chained, and buffer() exposes its Buffer.
 */
package seeg.mimo.stream;

import java.nio.channels.WritableByteChannel;

import org.cocos2dx.okio.Buffer;
import org.cocos2dx.okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeByte(int b);

    BufferedSink writeShort(int s);

    BufferedSink emit();

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeUtf8(String string);

    BufferedSink writeRange(byte[] source, int offset, int byteCount);

    BufferedSink writeLong(long v);

    BufferedSink writeBytes(byte[] source);

    /**
     * Redeclared without a throws clause, so callers of flush through this type need not catch
     * IOException.
     */
    @Override
    void flush();

    Buffer buffer();

    BufferedSink emitCompleteSegments();

    BufferedSink writeInt(int i);

    BufferedSink writeIntLe(int i);
}
