/*
 * CancellationException tied to a JobHandle, with an optional cause, equality by message, job and
 * cause, and an empty stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient JobHandle job;

    public JobCancellationException(String str, Throwable th, JobHandle jobHandle) {
        super(str);
        this.job = jobHandle;
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof JobCancellationException) && Assertions3.areEqual(((JobCancellationException) obj).getMessage(), getMessage()) && Assertions3.areEqual(((JobCancellationException) obj).job, this.job) && Assertions3.areEqual(((JobCancellationException) obj).getCause(), getCause());
    }

    /**
     * Stack capture is skipped, so the trace is always empty.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    /**
     * Mixes message, job and cause with factor 31, the same fields equals compares. A null message
     * throws at getClass, a null job throws too, and a null cause adds 0.
     */
    @Override
    public final int hashCode() {
        String message = getMessage();
        message.getClass();
        Throwable cause = getCause();
        return (((message.hashCode() * 31) + this.job.hashCode()) * 31) + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }

}
