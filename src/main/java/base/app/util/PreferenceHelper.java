/*
 * Adds nothing to Storage and opens the same private SharedPreferences file by name.
 */
package base.app.util;

import android.content.Context;

public class PreferenceHelper extends Storage
{
    public PreferenceHelper(Context context, String name)
    {
        super(context, name);
    }
}
