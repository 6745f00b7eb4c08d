/*
 * Wraps an AsyncTask: the Task runs in doInBackground, and its result reaches the Callback in
 * onPostExecute on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

/** Runs a task off the main thread and hands its result to a callback on the main thread. */
public class AsyncLoader<T> extends AsyncTask<Void, Integer, T> {
    /** The work done in the background. */
    public interface Task<T> {
        T load();
    }

    /** Gets the task's result (null when it failed). */
    public interface Callback<T> {
        void onResult(T result);
    }

    public final Task<T> task;
    public final Callback<T> callback;

    public AsyncLoader(Task<T> task, Callback<T> callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    protected T doInBackground(Void... params) {
        // An exception from load is not caught here, so a task signals failure by returning null.
        return task.load();
    }

    @Override
    protected void onPostExecute(T result) {
        // With a null callback, the task runs only for its side effects.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
