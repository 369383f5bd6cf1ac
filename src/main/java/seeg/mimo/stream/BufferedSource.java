/*
 * Read-side interface that combines Source with ReadableByteChannel. It offers reads of bytes,
 * shorts, ints, longs, byte arrays, ByteStrings and UTF-8 text, plus exhausted, require, indexOf,
 * skip, an InputStream view and access to its Buffer. Every read method except the two readUtf8
 * forms declares EOFException, and so does require.
 */
package seeg.mimo.stream;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

import org.cocos2dx.okio.Buffer;
import org.cocos2dx.okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {
    boolean exhausted();

    String readUtf8(long byteCount);

    String readUtf8();

    int readIntLe() throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    short readShortLe() throws EOFException;

    void require(long byteCount) throws EOFException;

    long indexOf(byte b);

    long readLongLe() throws EOFException;

    InputStream inputStream();

    void readFullyInto(Buffer sink, long byteCount) throws EOFException;

    ByteString readByteString(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    void skip(long byteCount);

    Buffer buffer();
}
