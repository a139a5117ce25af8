/*
 * Checks whether a package is installed and starts the system installer on an APK file. Both
 * methods take a Context and keep no state.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

// 软件安装操作
public class ApkOper {

	// 判断某个包名的软件是否已安装
	public static boolean isAvilible(Context context, String PackageName) {
		// A package counts as installed only if getPackageInfo does not throw
		// NameNotFoundException; flag 0 asks for no extra details.
		try {
			context.getPackageManager().getPackageInfo(PackageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// 调用系统安装程序安装目录下的apk
	public static void installApk(Context context, String Directory,
			String FileName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(Directory, FileName)),
				"application/vnd.android.package-archive");
		// NEW_TASK lets this work when the Context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
