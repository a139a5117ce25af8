/*
 * Works out paths on external storage, copies raw resources to files there or in the app's files
 * directory, reads files as UTF-8 text and broadcasts a launcher shortcut request. CreateDirectory
 * builds on GetSDDirectory, and both copy methods pass a File to RawToFile.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// 文件操作
public class FileOper {

	// SD卡根目录，以/结尾
	public static String GetSDDirectory() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}

	// 在SD卡上创建目录，返回其路径（以/结尾）
	public static String CreateDirectory(String Directory) {
		File dir = new File(GetSDDirectory(), Directory);
		// The mkdirs result is not checked: a directory that already exists is fine, and a failure
		// shows up only when the file is written.
		dir.mkdirs();
		return dir.getPath() + "/";
	}

	// 把raw中的资源文件复制到SD卡的目录下
	public static void MemoryFileToSD(Context context, String Directory,
			String FileName, int RawId) {
		RawToFile(context, RawId, new File(CreateDirectory(Directory), FileName));
	}

	// 把raw中的资源文件复制到程序自己的files目录下：安装程序可读，其它程序不能改
	public static void MemoryFileToFiles(Context context, String FileName,
			int RawId) {
		File file = new File(context.getFilesDir(), FileName);
		RawToFile(context, RawId, file);
		// Because the second argument is false, read permission goes to everyone, not only the
		// owner.
		file.setReadable(true, false);
	}

	/**
	 * Copies the resource stream into the file in 8 KB chunks. Any exception is swallowed, so
	 * callers get no signal and may find the file missing or partly written.
	 */
	private static void RawToFile(Context context, int RawId, File file) {
		try {
			InputStream in = context.getResources().openRawResource(RawId);
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int length;
				// read returns -1 at the end of the stream, which ends the loop.
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
			} finally {
				in.close();
				out.close();
			}
		} catch (Exception e) {
		}
	}

	// 删除文件
	public void deleteFile(File file) {
		file.delete();
	}

	// 读取文件内容，没有文件时返回""
	public static String dealFile(String FilePath) {
		try {
			// Any read error, not only a missing file, also gives "".
			return new String(Files.readAllBytes(new File(FilePath).toPath()),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	// 在桌面创建快捷方式
	public static void CreateShortcut(Context context, int NameId, int IconId,
			Class<?> cls) {
		Intent shortcut = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(NameId));
		// Asks the launcher not to add a second icon with the same name.
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(context, cls)
				.setAction(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(context, IconId));
		context.sendBroadcast(shortcut);
	}
}
