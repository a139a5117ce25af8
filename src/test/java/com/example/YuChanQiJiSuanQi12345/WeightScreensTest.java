/*
 * Robolectric tests of the pregnancy-weight and BMI screens: the computed texts for a valid height
 * and weight, the range messages, and the buttons that install other apps from the app's own files
 * directory.
 */
package com.example.YuChanQiJiSuanQi12345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WeightScreensTest {

	/**
	 * Starts the screen, enters height in cm and weight in kg, presses Count and returns the
	 * activity for inspection.
	 */
	private static Activity count(Class<? extends Activity> screen, String height, String weight) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		((EditText) activity.findViewById(R.id.ShuRuNinDeShenGaoET)).setText(height);
		((EditText) activity.findViewById(R.id.HuaiYunQianDeTiZhongET)).setText(weight);
		activity.findViewById(R.id.CountButton).performClick();
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void yunFuTiZhongShowsStandardWeightObesityBmiAndIdealWeight() {
		Activity activity = count(YunFuTiZhongCount.class, "160", "60");
		// The expected numbers agree with 1.6² = 2.56 and 2.56 × 21 = 53.76 kg, 60 / 53.76 − 1 ≈
		// 11.61 % and 60 / 2.56 ≈ 23.44.
		assertEquals("怀孕前的标准体重是：53.76千克", text(activity, R.id.YuChanQiTV));
		assertEquals("怀孕前肥胖度：11.61% （正常）", text(activity, R.id.SeveralWeekTV));
		assertEquals("体质指数(BMI):23.44  ", text(activity, R.id.DistanceDaysTV));
		assertEquals("分娩时的安产理想体重:69.83千克", text(activity, R.id.LiXiangTiZhongTV));
	}

	@Test
	public void tiZhiZhiShuShowsBmiWithLevel() {
		Activity activity = count(TiZhiZhiShuCount.class, "160", "80");
		// 80 / 2.56 = 31.25 and 80 / 53.76 − 1 ≈ 48.81 %; both are labelled mild obesity.
		assertEquals("体质指数(BMI):31.25  （轻度肥胖）", text(activity, R.id.DistanceDaysTV));
		assertEquals("怀孕前肥胖度：48.81% （轻度肥胖）", text(activity, R.id.SeveralWeekTV));
		for (int id : new int[] { R.id.YuChanQiTV, R.id.SeveralWeekTV, R.id.LiXiangTiZhongTV }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
	}

	private static void assertInstallsOwnCopy(Activity activity, String apk) {
		// The installer intent must point at the copy in getFilesDir, and that file must exist.
		Intent install = shadowOf(activity).getNextStartedActivity();
		File file = new File(activity.getFilesDir(), apk);
		assertEquals(file.getPath(), install.getData().getPath());
		assertTrue(file.isFile());
	}

	@Test
	public void otherAppsInstallFromAppsOwnFiles() {
		Activity activity = Robolectric.buildActivity(YunFuTiZhongCount.class).setup().get();
		// On this screen the button is pressed without doing a calculation first.
		activity.findViewById(R.id.SWGJButton).performClick();
		assertInstallsOwnCopy(activity, "djsrj.apk");
		activity = count(TiZhiZhiShuCount.class, "160", "60");
		activity.findViewById(R.id.Button02).performClick();
		assertInstallsOwnCopy(activity, "yesllwzdq.apk");
	}

	@Test
	public void heightOrWeightOutOfRangeGivesMessage() {
		// A height of 99 cm and a weight of 301 kg each fall outside the accepted range and
		// produce only a toast.
		count(YunFuTiZhongCount.class, "99", "60");
		assertEquals("\n\n\n您的身高输入错误？\n\n\n", ShadowToast.getTextOfLatestToast());
		count(TiZhiZhiShuCount.class, "160", "301");
		assertEquals("\n\n\n您怀孕前的体重输入错误？\n\n\n", ShadowToast.getTextOfLatestToast());
	}
}
