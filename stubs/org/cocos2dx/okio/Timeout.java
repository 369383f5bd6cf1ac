// 替身：代替游戏引擎自带的 okio 副本中的 Timeout，不属于本产品。
// 保存一个超时时长（纳秒）和一个可选的截止时间。
package org.cocos2dx.okio;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {

    private long timeoutNanos;
    private boolean hasDeadline;
    private long deadlineNanoTime;

    /**
     * A negative timeout is stored as given in this stub, unlike okio, which rejects it with an
     * IllegalArgumentException.
     */
    public Timeout timeout(long timeout, TimeUnit unit) {
        timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    // 超时时长（纳秒），0 表示没有
    public long timeoutNanos() {
        return timeoutNanos;
    }

    // 清除超时时长
    public Timeout clearTimeout() {
        timeoutNanos = 0;
        return this;
    }

    // 清除截止时间
    public Timeout clearDeadline() {
        hasDeadline = false;
        return this;
    }

    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    // 截止时间，没有时抛出 IllegalStateException
    public long deadlineNanoTime() {
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadlineNanoTime;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
