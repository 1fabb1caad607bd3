/*
 * Formats milliseconds as seconds with two truncated decimals: 1999 gives "1.99" and 5 gives
 * "0.00".
 */
package shared.lib.util;

import java.util.Locale;

public final class TimeFormat
{
    /**
     * Seconds with two decimals: 12340 gives "12.34".
     */
    public static String format(long millis)
    {
        return String.format(Locale.US, "%d.%02d", millis / 1000, millis % 1000 / 10);
    }
}
