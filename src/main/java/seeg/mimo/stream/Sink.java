/*
 * Minimal sink contract. write receives a Buffer and a byte count, and close and flush are
 * redeclared without throws clauses, so callers need not catch IOException.
 */
package seeg.mimo.stream;

import java.io.Closeable;
import java.io.Flushable;

import org.cocos2dx.okio.Buffer;
import org.cocos2dx.okio.Timeout;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();
}
