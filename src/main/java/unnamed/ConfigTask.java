/*
 * Implements a one-shot asynchronous result: exactly one of setResult, setException or setCanceled
 * completes the task. Every listener or continuation, whether registered before or after that, is
 * dispatched once through its executor. Registration goes through whenComplete, which queues a
 * dispatch in pending or, if the task is already complete, dispatches at once. Continuations make
 * a fresh task and complete it through passTo, so results, failures and cancellation carry down a
 * chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The app's asynchronous task (as Play services' Task): it completes once, with a result, an
 * exception or as canceled, and then tells its listeners. A listener given without an executor runs
 * on the main thread. Used by the remote-config and messaging stand-ins.
 */
public class ConfigTask {
    /**
     * Listeners added without an executor are posted to the main looper. They run later on the
     * main thread, even when the task is already complete, and never inside the call that adds
     * them.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * Guards complete, canceled, result, exception and pending, so completion and registration
     * cannot interleave.
     */
    private final Object lock = new Object();
    /**
     * Dispatches queued by whenComplete before completion; finish drains this once, in
     * registration order.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    /** A task that already succeeded with {@code result}. */
    public static ConfigTask forResult(Object result) {
        ConfigTask task = new ConfigTask();
        task.setResult(result);
        return task;
    }

    /** A task that already failed with {@code e}. */
    public static ConfigTask forException(Exception e) {
        ConfigTask task = new ConfigTask();
        task.setException(e);
        return task;
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    public void setCanceled() {
        finish(null, null, true);
    }

    /**
     * All four state fields are set together, so after a cancel both result and exception are
     * null. A second completion of any kind throws IllegalStateException, e.g. setResult then
     * setCanceled. The queue is copied and cleared under the lock and run after the lock is
     * released, so no dispatch executes while holding it.
     */
    private void finish(Object value, Exception e, boolean cancel) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /**
     * A task completed with a null result still counts as successful.
     */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    /**
     * Because of this check order, a canceled task throws CancellationException even though
     * exception is null. A failure is wrapped in RuntimeException, so callers read getCause for
     * the original.
     */
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /**
     * Null while incomplete, after success and after cancellation.
     */
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Runs {@code action} on {@code executor} once this task is complete (at once if it is). */
    private void whenComplete(final Executor executor, final Runnable action) {
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                executor.execute(action);
            }
        };
        // Testing complete and queueing share one lock, so a concurrent finish either drains this
        // dispatch or has already set complete; it is never lost.
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        // Already complete: dispatch on the caller's thread, though the action still goes through
        // the executor.
        dispatch.run();
    }

    public ConfigTask addOnCompleteListener(OnCompleteCallback listener) {
        return addOnCompleteListener(MAIN_THREAD, listener);
    }

    /**
     * The listener receives the task itself whatever the outcome, so it must inspect isSuccessful,
     * isCanceled or getException.
     */
    public ConfigTask addOnCompleteListener(Executor executor, final OnCompleteCallback listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                listener.onEvent(ConfigTask.this);
            }
        });
        return this;
    }

    public ConfigTask addOnSuccessListener(OnSuccessCallback listener) {
        return addOnSuccessListener(MAIN_THREAD, listener);
    }

    public ConfigTask addOnSuccessListener(Executor executor, final OnSuccessCallback listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                // The action runs on every completion; this check lets only success through, with
                // a result that may be null.
                if (isSuccessful()) {
                    listener.onResult(result);
                }
            }
        });
        return this;
    }

    public ConfigTask addOnFailureListener(OnFailureCallback listener) {
        return addOnFailureListener(MAIN_THREAD, listener);
    }

    public ConfigTask addOnFailureListener(Executor executor, final OnFailureCallback listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                // A canceled task has a null exception, so only setException reaches the listener.
                if (!isCanceled() && getException() != null) {
                    listener.onError(getException());
                }
            }
        });
        return this;
    }

    public ConfigTask addOnCanceledListener(OnCanceledCallback listener) {
        return addOnCanceledListener(MAIN_THREAD, listener);
    }

    public ConfigTask addOnCanceledListener(Executor executor, final OnCanceledCallback listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) {
                    listener.onComplete();
                }
            }
        });
        return this;
    }

    /** The task that {@code continuation} gives once this one is complete. */
    public ConfigTask continueWithTask(Executor executor, final TaskContinuation continuation) {
        // next is returned at once and completes only after continuation has run on executor and
        // its returned task has completed.
        final ConfigTask next = new ConfigTask();
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                try {
                    // The continuation sees this task whatever its outcome; a null return or a
                    // thrown exception fails next rather than leaving it incomplete.
                    ConfigTask then = continuation.then(ConfigTask.this);
                    if (then == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        then.passTo(next);
                    }
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next;
    }

    /** The task that {@code continuation} gives from this one's result; a failure passes on. */
    public ConfigTask onSuccessTask(Executor executor, final SuccessContinuation continuation) {
        final ConfigTask next = new ConfigTask();
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                // Cancellation and failure pass straight to next without calling continuation, and
                // the failure keeps the same exception object.
                if (isCanceled()) {
                    next.setCanceled();
                    return;
                }
                if (getException() != null) {
                    next.setException(getException());
                    return;
                }
                try {
                    ConfigTask then = continuation.then(result);
                    if (then == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        then.passTo(next);
                    }
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next;
    }

    /** Completes {@code other} as this task completes. */
    private void passTo(final ConfigTask other) {
        // This is a direct executor: other completes on whatever thread completes this task.
        whenComplete(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) {
                    other.setCanceled();
                } else if (getException() != null) {
                    other.setException(getException());
                } else {
                    other.setResult(result);
                }
            }
        });
    }

    /**
     * Completes this task from a network answer: with {@code error} (or an exception naming
     * {@code code}) when {@code failed}, else with {@code body}.
     */
    public void onResult(boolean failed, int code, Throwable error, byte[] body, String url, ArrayList headers) {
        // An error that is not an Exception, such as null, is wrapped. With code 404 and a null
        // error, the message names url and 404 and there is no cause. A second call throws because
        // the task is already complete.
        if (failed) {
            setException(error instanceof Exception ? (Exception) error : new Exception("request to " + url + " failed: " + code, error));
        } else {
            setResult(body);
        }
    }
}
