/*
 * Thin wrappers over android.util.Log that write every message under one tag; the trace methods
 * log the class and method that called them, read from the current thread's stack.
 */
package base.app.util;

import android.util.Log;

public final class Logger
{
    /**
     * AppFlowTest reads log lines back by this tag, so changing it breaks its logged() checks.
     */
    private static final String TAG = "mdl";

    public static void traceLifecycle()
    {
        Log.d(TAG, "lifecycle " + caller());
    }

    public static void trace()
    {
        Log.v(TAG, caller());
    }

    public static void info(String message)
    {
        Log.i(TAG, message);
    }

    public static void error(String message)
    {
        Log.e(TAG, message);
    }

    // [0] getStackTrace, [1] caller, [2] trace or traceLifecycle, [3] the method that called it
    private static String caller()
    {
        // The fixed index holds only while caller() is called straight from trace or
        // traceLifecycle; one more helper in between would report the wrong frame.
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        return element.getClassName() + "." + element.getMethodName();
    }
}
