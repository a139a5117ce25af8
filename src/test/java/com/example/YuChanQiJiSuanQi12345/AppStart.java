/*
 * Builds MainActivity under Robolectric and prints the app name, both text columns of each list
 * row and the latest toast. It asserts nothing.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// 启动程序：在Robolectric中像Android一样创建MainActivity，并打印屏幕上显示的内容。
// 不属于测试集，用 mvn -B test -Dtest=AppStart 运行。
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.getListView();
		System.out.println("== " + activity.getString(R.string.app_name) + " ==");
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row view is built straight from the adapter; passing null means no view is
			// recycled.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println((i + 1) + ". " + ((TextView) row.findViewById(R.id.TextView01)).getText()
					+ "：" + ((TextView) row.findViewById(R.id.TextView02)).getText());
		}
		System.out.println("提示：" + ShadowToast.getTextOfLatestToast());
	}
}
