/*
 * Robolectric tests of the due-date screen with the clock fixed. They check days left, current
 * week and due date for a valid period, the search link for that week, inputs restored on a new
 * start, and the messages for an empty field or a past due date.
 */
package com.example.YuChanQiJiSuanQi12345;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YuChanQiCountTest {

	// 今天：2024-03-01 12:00 UTC
	@Before
	public void setToday() {
		SystemClock.setCurrentTimeMillis(1709294400000L);
	}

	/**
	 * Fills in a 28-day cycle and the given last-period date, then presses Count.
	 */
	private YuChanQiCount count(String year, String monthly, String day) {
		YuChanQiCount activity = Robolectric.buildActivity(YuChanQiCount.class).setup().get();
		((EditText) activity.findViewById(R.id.CycleET)).setText("28");
		((EditText) activity.findViewById(R.id.yearET)).setText(year);
		((EditText) activity.findViewById(R.id.monthlyET)).setText(monthly);
		((EditText) activity.findViewById(R.id.DayET)).setText(day);
		activity.findViewById(R.id.CountButton).performClick();
		return activity;
	}

	private static String text(YuChanQiCount activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void countGivesDaysLeftWeekAndDueDateAndSavesInputs() {
		YuChanQiCount activity = count("2023", "11", "22");
		assertEquals("离您的宝贝出生还有180天", text(activity, R.id.DistanceDaysTV));
		assertEquals("现在您正处于孕期的第14周,第3天", text(activity, R.id.SeveralWeekTV));
		// The expected texts fit a 280-day term: 22 Nov 2023 plus 280 days is 28 Aug 2024, which
		// is 180 days after 1 Mar 2024. The 100 days already gone are 14 weeks and 2 days.
		assertEquals("您的预产期是:2024年8月28日", text(activity, R.id.YuChanQiTV));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.YuChanQiTV).getVisibility());

		activity.findViewById(R.id.Button01).performClick();
		assertEquals("http://m.baidu.com/s?word=怀孕第14周胎儿发育",
				shadowOf(activity).getNextStartedActivity().getStringExtra("Url"));

		// A fresh activity shows the earlier cycle and day, so the inputs persist between starts.
		YuChanQiCount again = Robolectric.buildActivity(YuChanQiCount.class).setup().get();
		assertEquals("28", text(again, R.id.CycleET));
		assertEquals("22", text(again, R.id.DayET));
	}

	@Test
	public void emptyFieldAndPastDueDateGiveMessages() {
		YuChanQiCount activity = Robolectric.buildActivity(YuChanQiCount.class).setup().get();
		// With every field empty, the cycle is the first one reported.
		activity.findViewById(R.id.CountButton).performClick();
		assertEquals("\n\n\n请输入月经周期？\n\n\n", ShadowToast.getTextOfLatestToast());

		activity = count("2023", "5", "6");
		// 6 May 2023 plus 280 days is 10 Feb 2024, which is 20 days before 1 Mar 2024 in this leap
		// year.
		assertEquals("\n\n\n您的预产期已经过去20天了！\n\n\n", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.YuChanQiTV).getVisibility());
	}
}
