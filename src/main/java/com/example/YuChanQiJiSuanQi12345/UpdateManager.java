/*
 * Downloads a version file and a new APK from the URL in the update_server string into one
 * directory on external storage, then hands the APK to the system installer. Both downloads run on
 * new threads through download; only the install step is posted back to the main looper.
 * checkUpdateInfo only asks; the download starts when the user accepts.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// 软件升级：从升级服务器（res/values/strings.xml 中的 update_server）下载版本号和新版本apk
public class UpdateManager {

	// 本版本的版本号，与AndroidManifest.xml中的android:versionCode一致
	public static final int versionCode = 1;

	private static final String ApkName = "YuChanQiJiSuanQi12345.apk";

	private final Context mContext;

	public UpdateManager(Context context) {
		mContext = context;
	}

	// 在后台线程下载服务器上的versionCode.txt到SD卡
	public void downloadTxt() {
		// The server string is read on the calling thread, before the worker thread starts.
		final String Server = mContext.getString(R.string.update_server);
		new Thread(new Runnable() {
			public void run() {
				download(Server, "versionCode.txt");
			}
		}).start();
	}

	// 提示有新版本，下载后调用系统安装程序
	public void checkUpdateInfo() {
		new AlertDialog.Builder(mContext).setTitle("软件版本更新")
				.setMessage("有最新的软件版本，是否下载？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						downloadApk();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	private void downloadApk() {
		final String Server = mContext.getString(R.string.update_server);
		// The Handler is bound to the main looper, so installApk and its startActivity run on the
		// UI thread.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				final String Directory = download(Server, ApkName);
				// null means the download failed; then no installer starts and the user is not
				// told.
				if (Directory != null) {
					handler.post(new Runnable() {
						public void run() {
							ApkOper.installApk(mContext, Directory, ApkName);
						}
					});
				}
			}
		}).start();
	}

	// 下载文件到SD卡的软件目录，返回该目录，失败返回null
	private static String download(String Server, String FileName) {
		String Directory = FileOper.CreateDirectory(PublicClass.DatabaseFileDirectory);
		try {
			// The URL is Server followed directly by FileName, with no separator added.
			InputStream in = new URL(Server + FileName).openStream();
			try {
				// REPLACE_EXISTING overwrites an earlier copy of the same file.
				Files.copy(in, new File(Directory, FileName).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
			} finally {
				in.close();
			}
			return Directory;
		} catch (Exception e) {
			return null;
		}
	}
}
