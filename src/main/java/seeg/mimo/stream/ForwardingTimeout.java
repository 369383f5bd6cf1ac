/*
 * Timeout that forwards each overridden query and setter to a delegate that can be replaced.
 * Owners can redirect timeout behaviour with setDelegate while keeping the same wrapper object.
 * The delegate is never null, because both the constructor and setDelegate reject null.
 */
package seeg.mimo.stream;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.okio.Timeout;

public class ForwardingTimeout extends Timeout {
    private Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    /**
     * Returns this wrapper rather than the new delegate, so further calls can be chained on the
     * ForwardingTimeout itself.
     */
    public final ForwardingTimeout setDelegate(Timeout delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
        return this;
    }

    @Override
    public Timeout clearTimeout() {
        // Returns whatever the delegate returns, so a call chained after this one acts on the
        // delegate's result rather than on this wrapper. The same holds for clearDeadline,
        // deadlineNanoTime(long) and timeout.
        return this.delegate.clearTimeout();
    }

    @Override
    public Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this.delegate.deadlineNanoTime(deadlineNanoTime);
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public Timeout timeout(long timeout, TimeUnit unit) {
        return this.delegate.timeout(timeout, unit);
    }

    @Override
    public long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    public final Timeout getDelegate() {
        return this.delegate;
    }
}
