package com.google.android.gms.tasks;

/**
 * Stand-in for the sign-in SDK's task: already finished, with a result or a failure.
 */
public class Task<T> {

    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public <X extends Throwable> T getResult(Class<X> failureType) throws X {
        if (failure != null) {
            // Other failure types give ClassCastException; the SDK gives
            // RuntimeExecutionException.
            throw failureType.cast(failure);
        }
        return result;
    }
}
