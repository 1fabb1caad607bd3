/*
 * Checks VocabularyLookup twice. The first test reads the real resources: words, translations,
 * counts and item limits for modes 0 to 3. The second replaces MdlApplication's static instance
 * with an AppMain whose resources give fixed comma-separated entries, to show how fields are split
 * and trimmed.
 */
package com.syvenia.taiputo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.res.Resources;

import com.syvenia.mdlExtension.MdlApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VocabularyLookupTest
{
    @Test
    public void readsEachModesArrayAndLimit()
    {
        assertEquals("りんご", VocabularyLookup.getWord(0, 0));
        assertEquals("林檎", VocabularyLookup.getTranslation(0, 0));
        assertEquals("今日はいい天気です。", VocabularyLookup.getTranslation(1, 0));
        assertEquals("apple", VocabularyLookup.getTranslation(2, 0));
        assertEquals(12, VocabularyLookup.countWords(0));
        assertEquals(5, VocabularyLookup.countWords(1));
        assertEquals(10, VocabularyLookup.getItemLimit(0));
        assertEquals(3, VocabularyLookup.getItemLimit(1));
        // Mode 3 gives an item limit of 0 instead of failing, while countWords(3) below throws
        // Resources.NotFoundException.
        assertEquals(10, VocabularyLookup.getItemLimit(2));
        assertEquals(0, VocabularyLookup.getItemLimit(3));
        assertThrows(Resources.NotFoundException.class, () -> VocabularyLookup.countWords(3));
    }

    @Test
    public void fieldsAreTrimmedAndMissingOnesEmpty() throws Exception
    {
        Application real = RuntimeEnvironment.getApplication();
        Resources base = real.getResources();
        // getStringArray ignores its id, so every array read through these Resources is the same
        // three entries.
        Resources entries = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration())
        {
            @Override public String[] getStringArray(int id)
            {
                // Trace: " よみ , 読み " gives word "よみ" and translation "読み" after trimming, "ことば,"
                // gives an empty translation, and "a,b,c" gives translation "b".
                return new String[] { " よみ , 読み ", "ことば,", "a,b,c" };
            }
        };
        // The initializer attaches the real application as base context, so this AppMain works as
        // a Context while serving the fixed entries.
        AppMain app = new AppMain()
        {
            { attachBaseContext(real); }

            @Override public Resources getResources() { return entries; }
        };
        // The field is private and static, so it needs setAccessible before set(null, app).
        Field instance = MdlApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, app);
        assertEquals("よみ", VocabularyLookup.getWord(0, 0));
        assertEquals("読み", VocabularyLookup.getTranslation(0, 0));
        assertEquals("", VocabularyLookup.getTranslation(0, 1));
        assertEquals("b", VocabularyLookup.getTranslation(0, 2));
    }
}
