/*
 * Holds the fixed, ordered string resource ids that name the list rows. A row's position indexes
 * this list, as QuoteDetail does with its "position" extra.
 */
package helpers;

import com.gp.notificationsounds.R;

import java.util.Arrays;
import java.util.List;

/** The list's rows in order, as string resource ids: sounds 1 to 45, then the developer page. */
public class QuoteList {
	/**
	 * Arrays.asList gives a fixed-size list: set works, but add or remove throws. There are 46
	 * entries, 45 names plus more_apps, which the test expects as the adapter count.
	 */
	private final List<Integer> quotes = Arrays.asList(
			R.string.name1,
			R.string.name2,
			R.string.name3,
			R.string.name4,
			R.string.name5,
			R.string.name6,
			R.string.name7,
			R.string.name8,
			R.string.name9,
			R.string.name10,
			R.string.name11,
			R.string.name12,
			R.string.name13,
			R.string.name14,
			R.string.name15,
			R.string.name16,
			R.string.name17,
			R.string.name18,
			R.string.name19,
			R.string.name20,
			R.string.name21,
			R.string.name22,
			R.string.name23,
			R.string.name24,
			R.string.name25,
			R.string.name26,
			R.string.name27,
			R.string.name28,
			R.string.name29,
			R.string.name30,
			R.string.name31,
			R.string.name32,
			R.string.name33,
			R.string.name34,
			R.string.name35,
			R.string.name36,
			R.string.name37,
			R.string.name38,
			R.string.name39,
			R.string.name40,
			R.string.name41,
			R.string.name42,
			R.string.name43,
			R.string.name44,
			R.string.name45,
			R.string.more_apps);

	/**
	 * Equals the row count, 46, so valid positions run from 0 to 45.
	 */
	public int size() {
		return quotes.size();
	}

	/**
	 * Returns the backing list itself, so callers share it, though each new QuoteList builds its
	 * own.
	 */
	public List<Integer> getQuotes() {
		return quotes;
	}
}
