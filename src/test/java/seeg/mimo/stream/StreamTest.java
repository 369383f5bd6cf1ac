/*
 * Unit tests for ForwardingSink, ForwardingSource and ForwardingTimeout, run without Robolectric.
 * Recorder serves as the delegate for both stream kinds: it logs each write, flush and close and
 * exposes one Timeout, so that identity can be checked. The stream tests go through the small
 * subclasses CountingSink and CountingSource. Every forwarding type must refuse a null delegate
 * with the message "delegate == null".
 */
package seeg.mimo.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.okio.Buffer;
import org.cocos2dx.okio.Timeout;
import org.junit.Test;

public class StreamTest {

    /** A delegate that records each call made on it. */
    static class Recorder implements Sink, Source {
        final List<String> calls = new ArrayList<>();
        final Timeout timeout = new Timeout();

        @Override
        public void write(Buffer source, long byteCount) {
            calls.add("write " + byteCount);
        }

        @Override
        public long read(Buffer sink, long byteCount) {
            // Always reports end of stream; no test reads through it.
            return -1;
        }

        @Override
        public void flush() {
            calls.add("flush");
        }

        @Override
        public void close() {
            calls.add("close");
        }

        @Override
        public Timeout timeout() {
            return timeout;
        }

        @Override
        public String toString() {
            // A fixed name lets the forwarding toString be checked as the class name followed by
            // the delegate in parentheses.
            return "Recorder";
        }
    }

    static class CountingSink extends ForwardingSink {
        CountingSink(Sink sink) {
            super(sink);
        }
    }

    static class CountingSource extends ForwardingSource {
        CountingSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) {
            // Reads go straight to getSource(), which is the delegate given at construction.
            return getSource().read(sink, byteCount);
        }
    }

    static void assertNullDelegate(Runnable construct) {
        // Checks the message as well, so an IllegalArgumentException thrown for any other reason
        // fails the test.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, construct::run);
        assertEquals("delegate == null", e.getMessage());
    }

    @Test
    public void forwardingSinkHandsEveryCallOn() {
        Recorder delegate = new Recorder();
        CountingSink sink = new CountingSink(delegate);
        sink.write(new Buffer(), 5);
        sink.flush();
        sink.close();
        assertEquals(List.of("write 5", "flush", "close"), delegate.calls);
        assertSame(delegate.timeout, sink.timeout());
        // The forwarding toString uses the subclass's simple name with the delegate's toString in
        // parentheses.
        assertEquals("CountingSink(Recorder)", sink.toString());
        assertNullDelegate(() -> new CountingSink(null));
    }

    @Test
    public void forwardingSourceHandsCloseAndTimeoutOn() throws Exception {
        Recorder delegate = new Recorder();
        CountingSource source = new CountingSource(delegate);
        source.close();
        assertEquals(List.of("close"), delegate.calls);
        assertSame(delegate.timeout, source.timeout());
        assertSame(delegate, source.getSource());
        assertNullDelegate(() -> new CountingSource(null));
    }

    @Test
    public void forwardingTimeoutForwardsToTheCurrentDelegate() throws Exception {
        Timeout first = new Timeout();
        ForwardingTimeout timeout = new ForwardingTimeout(first);
        // Setters on the forwarding timeout return the delegate, not the wrapper, and the value
        // lands on the delegate: 3 seconds is stored as 3,000,000,000 nanos.
        assertSame(first, timeout.timeout(3, TimeUnit.SECONDS));
        assertEquals(TimeUnit.SECONDS.toNanos(3), first.timeoutNanos());
        assertEquals(first.timeoutNanos(), timeout.timeoutNanos());
        assertSame(first, timeout.deadlineNanoTime(42));
        assertTrue(timeout.hasDeadline());
        assertEquals(42, timeout.deadlineNanoTime());
        timeout.clearTimeout();
        timeout.clearDeadline();
        assertEquals(0, first.timeoutNanos());
        assertFalse(first.hasDeadline());
        // With the deadline cleared, reading it throws IllegalStateException, just as reading it
        // from a plain Timeout would.
        assertThrows(IllegalStateException.class, timeout::deadlineNanoTime);

        Timeout second = new Timeout();
        // setDelegate returns the wrapper itself, and from then on calls reach only the new
        // delegate.
        assertSame(timeout, timeout.setDelegate(second));
        assertSame(second, timeout.getDelegate());
        // A deadline just in the past is set on second, so first stays without one, and
        // throwIfReached throws InterruptedIOException from second.
        timeout.deadlineNanoTime(System.nanoTime() - 1);
        assertFalse(first.hasDeadline());
        assertThrows(InterruptedIOException.class, timeout::throwIfReached);
        timeout.setDelegate(first);
        // Switching back to first, which has no deadline, lets throwIfReached return normally.
        timeout.throwIfReached();

        assertNullDelegate(() -> new ForwardingTimeout(null));
        // setDelegate rejects null with the same message as the constructor.
        assertNullDelegate(() -> timeout.setDelegate(null));
    }
}
