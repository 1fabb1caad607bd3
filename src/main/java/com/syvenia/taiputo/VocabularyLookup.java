/*
 * Serves words and their translations from per-category string arrays. Each lookup loads the whole
 * array through MdlApplication.getStringArrayResource, copies it into a list and splits the chosen
 * entry on commas, with field 0 as the word and field 1 as the translation.
 */
package com.syvenia.taiputo;

import com.syvenia.mdlExtension.MdlApplication;

import java.util.ArrayList;
import java.util.Collections;

public class VocabularyLookup
{
	//--------------------------------------------------------------------------
	public static String getTranslation(int category, int idx)
	{
		return getField(category, idx, 1);
	}

	//--------------------------------------------------------------------------
	private static String getField(int category, int idx, int fieldIdx)
	{
		// The array is reloaded and copied on every call. An idx outside 0 to size-1 throws
		// IndexOutOfBoundsException from ArrayList.get.
		String vocab = loadWords(category).get(idx);
		// With a limit of 0, split drops trailing empty fields, so an entry "a," yields just one
		// field.
		String[] fields = vocab.split(",", 0);

		// A missing field returns "" instead of throwing.
		if(fieldIdx > fields.length - 1)
			return "";

		return fields[fieldIdx].trim();
	}

	//--------------------------------------------------------------------------
	private static ArrayList<String> loadWords(int category)
	{
		String[] vocab = loadWordArray(category);
		ArrayList<String> strings = new ArrayList<>();

		Collections.addAll(strings, vocab);

		return strings;
	}

	//--------------------------------------------------------------------------
	public static String getWord(int category, int idx)
	{
		return getField(category, idx, 0);
	}

	//--------------------------------------------------------------------------
	private static String[] loadWordArray(int category)
	{
		String res = "";

		switch(category)
		{
		case 0:
			res = "array_tango";
			break;
		case 1:
			res = "array_bunsyou";
			break;
		case 2:
			res = "array_eitango";
			break;
		}

		return MdlApplication.getStringArrayResource("array", res);
	}

	//--------------------------------------------------------------------------
	public static int countWords(int category)
	{
		return loadWordArray(category).length;
	}

	//--------------------------------------------------------------------------
	public static int getItemLimit(int category)
	{
		int limit = 0;

		// Categories other than 0, 1 and 2 get a limit of 0.
		switch(category)
		{
		case 0:
			limit = 10;
			break;
		case 1:
			limit = 3;
			break;
		case 2:
			limit = 10;
			break;
		}

		return limit;
	}
}
