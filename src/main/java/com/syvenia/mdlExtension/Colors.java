/*
 * Shared color constants; Color.rgb sets alpha to 255, so all three are opaque.
 */
package com.syvenia.mdlExtension;

import android.graphics.Color;

public final class Colors
{
    public static final int WHITE = Color.WHITE;
    public static final int PRIMARY = Color.rgb(25, 118, 210);
    public static final int ACCENT = Color.rgb(255, 152, 0);
}
