/*
 * Date arithmetic: the whole days between two date-time strings, and the calendar date some number
 * of days after a given day.
 */
package android.Wei;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

// 时间操作
public class TimeOper {

	// 两个"年-月-日 时:分:秒"时间相差的天数，放在数组第一个元素
	public static int[] GregorianCalendarTimeDifference(String StartTime,
			String EndTime) {
		SimpleDateFormat format = new SimpleDateFormat("y-M-d H:m:s");
		// UTC has no daylight-saving shifts, so every day is exactly 86,400,000 ms.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			long Difference = format.parse(EndTime).getTime()
					- format.parse(StartTime).getTime();
			// Integer division truncates toward zero, an end before the start gives a negative
			// count, and a parse failure gives 0.
			return new int[] { (int) (Difference / (24 * 60 * 60 * 1000L)) };
		} catch (Exception e) {
			return new int[] { 0 };
		}
	}

	// 某年月日之后若干天的日期：{年, 月, 日}
	public static String[] getAfterDate(int Year, int Month, int Day, int Days) {
		// Month arrives 1-based and is converted to Calendar's 0-based value; add carries over
		// into later months and years.
		GregorianCalendar calendar = new GregorianCalendar(Year, Month - 1, Day);
		calendar.add(Calendar.DAY_OF_MONTH, Days);
		return new String[] { calendar.get(Calendar.YEAR) + "",
				(calendar.get(Calendar.MONTH) + 1) + "",
				calendar.get(Calendar.DAY_OF_MONTH) + "" };
	}
}
