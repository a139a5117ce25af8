/*
 * Unit tests, with no Android runtime, for the date, text-to-number and rounding helpers.
 */
package android.Wei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RulesTest {

	@Test
	public void dateArithmeticAcrossMonthEndsAndLeapYears() {
		// 2024 is a leap year, so Feb 28 to Mar 1 crosses Feb 29 and counts 2 days; in 2023 it
		// counts 1.
		assertEquals(2, TimeOper.GregorianCalendarTimeDifference("2024-2-28 00:00:01", "2024-3-1 00:00:01")[0]);
		assertEquals(1, TimeOper.GregorianCalendarTimeDifference("2023-2-28 00:00:01", "2023-3-1 00:00:01")[0]);
		// An end before the start gives a negative day count.
		assertEquals(-31, TimeOper.GregorianCalendarTimeDifference("2025-2-1 00:00:01", "2025-1-1 00:00:01")[0]);
		// From 22 Jan 2024, 9 days reach 31 Jan, Feb adds 29, Mar–Sep add 214, giving 252 days to
		// 30 Sep; 27 more days land on 27 Oct.
		assertArrayEquals(new String[] { "2024", "10", "27" }, TimeOper.getAfterDate(2024, 1, 22, 279));
		assertArrayEquals(new String[] { "2024", "3", "1" }, TimeOper.getAfterDate(2023, 12, 2, 90));
		assertArrayEquals(new String[] { "2023", "3", "2" }, TimeOper.getAfterDate(2022, 12, 2, 90));
	}

	@Test
	public void badTextCountsAsZero() {
		assertEquals(0, StringOper.ToInt(""));
		assertEquals(0, StringOper.ToInt("12a"));
		assertEquals(0, StringOper.ToInt(null));
		assertEquals(0, StringOper.ToDouble("abc"), 0);
		// The trailing newline is trimmed before parsing.
		assertEquals(2, StringOper.ToDouble("2\n"), 0);
	}

	@Test
	public void roundingKeepsTwoDecimalsWhateverTheLocale() {
		java.util.Locale saved = java.util.Locale.getDefault();
		// The German locale uses a comma as its decimal separator, which the helper must ignore.
		java.util.Locale.setDefault(java.util.Locale.GERMANY);
		try {
			assertEquals(53.76, IntOper.DoubleLengthLimit("53.760000000000005", "#.00"), 0);
			assertEquals(11.61, IntOper.DoubleLengthLimit("11.607142857142861", "#.00"), 0);
		} finally {
			java.util.Locale.setDefault(saved);
		}
	}
}
