/*
 * Shows a toast at a chosen position, and picks a greeting from the current hour.
 */
package android.Wei;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Calendar;

// 提示信息
public class MessageOper {

	// 屏幕中上方的提示信息
	public static void LocatableMessage(Context context, String MessageContent,
			int X, int Y, int Duration) {
		Toast toast = Toast.makeText(context, MessageContent, Duration);
		// X and Y are offsets from the top-centre anchor.
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, X, Y);
		toast.show();
	}

	// 按当前时段的问候语
	public static String WelcomeSpeech() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The bands are hours 0–5, 6–11, 12–17 and 18–23; for example, hour 12 passes the first
		// two tests and gets the afternoon greeting.
		if (hour < 6) {
			return "夜深了，请注意休息！";
		} else if (hour < 12) {
			return "早上好！";
		} else if (hour < 18) {
			return "下午好！";
		}
		return "晚上好！";
	}
}
