/*
 * Checks AttrIds through reflection: four fields must hold exact values, and all public fields
 * together must hold 278 distinct ints.
 */
package app.res.attr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class AttrIdsTest
{
    @Test
    public void idsHoldTheirLiteralAndStaticBlockValues() throws Exception
    {
        assertEquals(2130903040, AttrIds.actionBarDivider);
        assertEquals(2130903329, AttrIds.windowNoTitle);
        assertEquals(2130903042, AttrIds.actionBarPopupTheme);
        assertEquals(2130903310, AttrIds.toolbarStyle);
        Set<Integer> values = new HashSet<>();
        // getInt(null) reads each field as a static int; the HashSet drops repeats, so two fields
        // sharing a value bring the count below 278.
        for (Field field : AttrIds.class.getFields())
            values.add(field.getInt(null));
        assertEquals(278, values.size());
    }
}
