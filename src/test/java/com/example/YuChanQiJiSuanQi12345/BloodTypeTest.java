/*
 * Robolectric tests of the blood-type screen: row count and contents, a row that opens UrlShow
 * with a search URL, and the last two rows, which start another app or install a bundled APK.
 */
package com.example.YuChanQiJiSuanQi12345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BloodTypeTest {

	/**
	 * Builds the row view at a position from the adapter and returns the text of one TextView in
	 * it.
	 */
	private static String cell(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void headerAndRowsAndRowOpensUrlShowWithItsSearch() {
		BloodType activity = Robolectric.buildActivity(BloodType.class).setup().get();
		ListView list = activity.getListView();
		// 13 rows, with row 0 holding the column headings.
		assertEquals(13, list.getAdapter().getCount());
		assertEquals("父母血型", cell(list, 0, R.id.TextView01));
		assertEquals("A 与 B", cell(list, 2, R.id.TextView01));
		assertEquals("A,B,AB,O", cell(list, 2, R.id.TextView02));

		// Passes a null view and gives only the position and id.
		list.performItemClick(null, 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The started intent is fed to a real UrlShow, so the test checks the URL the WebView
		// actually loads: the search prefix, then the heading, then the row text.
		UrlShow page = Robolectric.buildActivity(UrlShow.class, intent).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.WebView01);
		assertEquals("http://m.baidu.com/s?word=父母血型A 与 B", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void lastRowsStartOtherAppOrInstallItsApk() {
		BloodType activity = Robolectric.buildActivity(BloodType.class).setup().get();
		// Clicking row 12 with nothing installed must give an install intent for the copy in the
		// app's files directory.
		activity.getListView().performItemClick(null, 12, 12);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(activity.getFilesDir(), "yesllwzdq.apk");
		assertEquals(apk.getPath(), new File(install.getData().getPath()).getPath());
		// The file must exist, which shows the raw resource was copied before the installer was
		// started.
		assertTrue(apk.isFile());

		PackageInfo countDown = new PackageInfo();
		countDown.packageName = "com.example.DaoJiShiRuanJian12345";
		// Registering the package makes the next click, on row 11, start that package's
		// MainActivity instead.
		shadowOf(activity.getPackageManager()).installPackage(countDown);
		activity.getListView().performItemClick(null, 11, 11);
		assertEquals("com.example.DaoJiShiRuanJian12345.MainActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
