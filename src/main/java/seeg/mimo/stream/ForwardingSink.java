/*
 * Base for sinks that wrap another Sink. Write, flush, close and timeout all pass straight to the
 * delegate, so a subclass overrides only the calls it needs to intercept; toString names both the
 * wrapper and the delegate.
 */
package seeg.mimo.stream;

import org.cocos2dx.okio.Buffer;
import org.cocos2dx.okio.Timeout;

public abstract class ForwardingSink implements Sink {
    private final Sink sink;

    public ForwardingSink(Sink sink) {
        if (sink == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.sink = sink;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        this.sink.write(source, byteCount);
    }

    @Override
    public void close() {
        this.sink.close();
    }

    @Override
    public void flush() {
        this.sink.flush();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + this.sink.toString() + ")";
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }
}
