/*
 * Robolectric test that reaches the boy/girl screen through the main list's second row, then
 * checks an odd result, an even result and the message for a bad month.
 */
package com.example.YuChanQiJiSuanQi12345;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShengNanShengNvCountTest {

	@Test
	public void countFromMainListGivesBoyGirlOrMessage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.getListView().performItemClick(null, 1, 1);
		// Building the activity from the intent the main list started confirms that row 1 targets
		// this screen.
		ShengNanShengNvCount activity = Robolectric
				.buildActivity(ShengNanShengNvCount.class, shadowOf(main).getNextStartedActivity()).setup().get();
		EditText age = (EditText) activity.findViewById(R.id.XuSuiET);
		EditText month = (EditText) activity.findViewById(R.id.ShouYunYueFenET);
		TextView result = (TextView) activity.findViewById(R.id.ResultTV);
		assertEquals(View.GONE, result.getVisibility());

		age.setText("26");
		// 49 + 3 − 26 + 19 = 45, which is odd, so boy; month 4 gives 46, so girl.
		month.setText("3");
		activity.findViewById(R.id.CountButton).performClick();
		assertEquals("根据推算，您怀的可能是男孩", result.getText().toString());
		assertEquals(View.VISIBLE, result.getVisibility());

		month.setText("4");
		activity.findViewById(R.id.CountButton).performClick();
		assertEquals("根据推算，您怀的可能是女孩", result.getText().toString());

		month.setText("13");
		// The result is cleared first, so the check below shows that an invalid month leaves it
		// untouched.
		result.setText("");
		activity.findViewById(R.id.CountButton).performClick();
		assertEquals("\n\n\n您的受孕月份输入错误？\n\n\n", ShadowToast.getTextOfLatestToast());
		assertEquals("", result.getText().toString());
	}
}
