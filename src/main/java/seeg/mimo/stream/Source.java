/*
 * Minimal source contract. read takes a destination Buffer and a byte count and returns a long;
 * unlike Sink, close here still declares IOException.
 */
package seeg.mimo.stream;

import java.io.Closeable;
import java.io.IOException;

import org.cocos2dx.okio.Buffer;
import org.cocos2dx.okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    @Override
    void close() throws IOException;

    Timeout timeout();
}
