/*
 * Robolectric tests of the main list, start-up side effects and the exit dialog. Five rows must
 * each have a name, a non-empty description and an icon, and each must open its own screen.
 * Start-up must show a greeting toast, send a shortcut broadcast and copy an APK to external
 * storage. The back key must show an exit dialog.
 */
package com.example.YuChanQiJiSuanQi12345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Wei.MessageOper;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listShowsFiveToolsAndEachRowOpensItsScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.getListView();
		// names and screens share one order: row i must open screens[i].
		String[] names = { "预产期计算器", "生男生女计算器", "孕妇体重计算器", "血型遗传表", "体质指数计算器" };
		Class<?>[] screens = { YuChanQiCount.class, ShengNanShengNvCount.class, YunFuTiZhongCount.class,
				BloodType.class, TiZhiZhiShuCount.class };
		assertEquals(5, list.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.TextView01)).getText().toString());
			assertFalse(((TextView) row.findViewById(R.id.TextView02)).getText().toString().isEmpty());
			assertTrue(((ImageView) row.findViewById(R.id.ImageView01)).getDrawable() != null);
			list.performItemClick(row, i, i);
			// getNextStartedActivity consumes the intent, so each pass of the loop reads only the
			// one its own click started.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void startGreetsCreatesShortcutAndCopiesApkToSd() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// The greeting is computed again here, so the expected text follows the current hour.
		assertEquals(MessageOper.WelcomeSpeech(), ShadowToast.getTextOfLatestToast());
		// Index 0 is the first broadcast the application has sent in this test.
		Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("预产期计算器", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "网址大全.apk").isFile());
	}

	@Test
	public void backShowsExitDialogAndContinueClosesIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Button01 in the dialog's own layout continues: the dialog closes and the activity keeps
		// running.
		dialog.getWindow().findViewById(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
