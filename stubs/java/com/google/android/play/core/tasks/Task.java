// Stand-in for the store library's task. Tasks here are finished when they are made, so a listener is called at once.
package com.google.android.play.core.tasks;

public final class Task<T>
{
    private final boolean successful;
    private final T result;

    public Task(boolean successful, T result)
    {
        this.successful = successful;
        this.result = result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener)
    {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() { return successful; }

    public T getResult() { return result; }
}
