/*
 * Serializable string-to-int map that activities hand to each other as an Intent extra.
 */
package com.syvenia.mdlExtension;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ActivityData implements Serializable
{
    private Map<String, Integer> values = new HashMap<>();

    public ActivityData(Class<?> cc)
    {
    }

    /**
     * The key must have been put first: a missing key yields null, and unboxing it throws
     * NullPointerException.
     */
    public int getInt(String key)
    {
        Integer val = values.get(key);
        return val.intValue();
    }

    public void putInt(String key, int value)
    {
        values.put(key, value);
    }
}
