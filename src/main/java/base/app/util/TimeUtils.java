/*
 * Returns the milliseconds elapsed since the given time; a future date gives a negative value and
 * a null date throws.
 */
package base.app.util;

import java.util.Date;

public final class TimeUtils
{
    public static long millisSince(Date date)
    {
        return System.currentTimeMillis() - date.getTime();
    }
}
