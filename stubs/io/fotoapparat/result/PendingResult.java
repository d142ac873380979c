// Stands in for Fotoapparat's io.fotoapparat.result.PendingResult (library not served): a value the camera delivers later.
package io.fotoapparat.result;

import io.fotoapparat.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completed once, with a value or a failure. Callbacks run on the main thread; after a failure
 * they get null.
 */
public final class PendingResult<T> {
    private final Logger logger;
    private final List<Function1<? super T, Unit>> callbacks = new ArrayList<>();
    private boolean done;
    private T value;
    private Throwable failure;

    public PendingResult(Logger logger) {
        this.logger = logger;
    }

    public static <T> PendingResult<T> completed(T value, Logger logger) {
        PendingResult<T> result = new PendingResult<>(logger);
        result.complete(value);
        return result;
    }

    public static <T> PendingResult<T> failed(Throwable failure, Logger logger) {
        PendingResult<T> result = new PendingResult<>(logger);
        result.fail(failure);
        return result;
    }

    public void complete(T value) {
        finish(value, null);
    }

    public void fail(Throwable failure) {
        logger.log("Failed to get result: " + PendingResultKt.stackTraceStr(failure));
        finish(null, failure);
    }

    private void finish(T result, Throwable error) {
        List<Function1<? super T, Unit>> waiting;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            failure = error;
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            notifyAll();
        }
        for (Function1<? super T, Unit> callback : waiting) {
            PendingResultKt.notifyCallbackOnMainThread(result, callback);
        }
    }

    /**
     * Runs callback on the main thread once the result is there, at once if it already is.
     */
    public void whenAvailable(Function1<? super T, Unit> callback) {
        T result;
        synchronized (this) {
            if (!done) {
                callbacks.add(callback);
                return;
            }
            result = value;
        }
        PendingResultKt.notifyCallbackOnMainThread(result, callback);
    }

    /**
     * Blocks until the result is there; a failure is thrown as ExecutionException. Must not be
     * called on the main thread for a result that the main thread itself completes.
     */
    public T await() throws ExecutionException, InterruptedException {
        synchronized (this) {
            while (!done) {
                wait();
            }
            if (failure != null) {
                throw new ExecutionException(failure);
            }
            return value;
        }
    }

    /**
     * A result holding transform(value) once this one has a value; a failure carries over.
     */
    public <R> PendingResult<R> transform(final Function1<? super T, ? extends R> transform) {
        final PendingResult<R> next = new PendingResult<>(logger);
        synchronized (this) {
            if (!done) {
                callbacks.add(new Function1<T, Unit>() {
                    @Override
                    public Unit invoke(T result) {
                        next.completeFrom(PendingResult.this, transform);
                        return Unit.INSTANCE;
                    }
                });
                return next;
            }
        }
        next.completeFrom(this, transform);
        return next;
    }

    private <S> void completeFrom(PendingResult<S> source, Function1<? super S, ? extends T> transform) {
        Throwable sourceFailure;
        S sourceValue;
        synchronized (source) {
            sourceFailure = source.failure;
            sourceValue = source.value;
        }
        if (sourceFailure != null) {
            fail(sourceFailure);
            return;
        }
        try {
            complete(transform.invoke(sourceValue));
        } catch (RuntimeException e) {
            fail(e);
        }
    }
}
