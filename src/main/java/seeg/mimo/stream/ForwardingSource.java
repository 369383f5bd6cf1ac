/*
 * Base for sources that wrap another Source, passing close and timeout to the delegate. It does
 * not implement read, so every concrete subclass must supply it and can reach the delegate through
 * getSource.
 */
package seeg.mimo.stream;

import java.io.IOException;

import org.cocos2dx.okio.Timeout;

public abstract class ForwardingSource implements Source {
    private final Source source;

    public ForwardingSource(Source source) {
        if (source == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.source = source;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    public final Source getSource() {
        return this.source;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + this.source.toString() + ")";
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }
}
