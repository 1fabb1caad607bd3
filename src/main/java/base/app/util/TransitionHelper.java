package base.app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down on the main thread: start(3) reports 3 at once, then 2, 1 and 0, one a second.
 */
public class TransitionHelper
{
    public interface Listener { void onStateChanged(int id, int state); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private final int id;

    public TransitionHelper(Listener listener, int id)
    {
        this.listener = listener;
        this.id = id;
    }

    public void start(int count)
    {
        for (int state = count; state >= 0; state--)
        {
            final int current = state;
            handler.postDelayed(() -> listener.onStateChanged(id, current), (count - state) * 1000L);
        }
    }
}
