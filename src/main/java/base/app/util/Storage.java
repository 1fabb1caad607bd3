/*
 * Each method reads or writes one key of a private SharedPreferences file. Dates are kept as epoch
 * milliseconds in a long entry. Writes use apply(), so later reads see them at once while the disk
 * write happens in the background.
 */
package base.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Strings and dates kept in the SharedPreferences of the given name.
 */
public class Storage
{
    private final SharedPreferences preferences;

    public Storage(Context context, String name)
    {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue)
    {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value)
    {
        preferences.edit().putString(key, value).apply();
    }

    public Date getDate(String key, Date defValue)
    {
        // The contains check tells a missing key apart from a stored time of 0 ms, which getLong
        // alone could not do.
        if (!preferences.contains(key))
            return defValue;
        return new Date(preferences.getLong(key, 0L));
    }

    public void putDate(String key, Date date)
    {
        // A null date throws NullPointerException here.
        preferences.edit().putLong(key, date.getTime()).apply();
    }
}
