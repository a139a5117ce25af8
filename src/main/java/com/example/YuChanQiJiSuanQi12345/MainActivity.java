/*
 * Home screen: a five-row list of calculators and tables, each opening its own activity when
 * tapped. Before building the list, onCreate runs the hourly update check, shows a welcome toast,
 * creates a launcher shortcut and copies a bundled apk to external storage. RowKeySZ keeps each
 * row's id so onItemClick can map a position to a target class. Back opens a custom confirm dialog
 * whose exit button finishes and ends the process.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.Wei.MessageOper;
import android.Wei.NetworkOper;
import android.Wei.StringOper;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends PublicClass implements
		AdapterView.OnItemClickListener
{
	// 初始化
	private String[] RowKeySZ = new String[600];
	private ListView listView = null;

	protected void onResume() {
		// Each resume records an analytics session and resets the PhoneSoundRecordingService
		// preference to "false".
		super.onResume();// 必须写在super后面
		StatService.onResume(this);
		// 记录电话录音标志
		SetPreferences("PhoneSoundRecordingService", "false");
	}

	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	public void onBackPressed() {
		// Back does not leave directly; the dialog decides whether to stay or exit.
		ShowAlertDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)

	{
		// --设置窗口显示属性
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 去除状态栏

		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_activity);
		// Runs before the list is built; exceptions inside it are swallowed, so a network or file
		// error does not stop the screen from loading.
		UpdateVersion();// 软件升级检测
		// --绑定界面控件
		BindingLayout();

		// -- 开屏祝福语
		MessageOper.LocatableMessage(this, MessageOper.WelcomeSpeech(), 0, 200,
				Toast.LENGTH_LONG);

		// 创建快捷方式
		FileOper.CreateShortcut(this, R.string.app_name, R.drawable.ic_launcher,
				MainActivity.class);
		//  创建网址大全图标
		FileOper.MemoryFileToSD(this, "", "网址大全.apk", R.raw.yesllwzdq);

		// IdSZ, NameSZ, DescriptionSZ and resId are parallel arrays of five; the loop runs to
		// NameSZ.length, so the other three must be at least as long, and a new id also needs a
		// branch in onItemClick.
		String[] IdSZ =
		{ "1", "2", "3", "4", "5"};
		String[] NameSZ =
		{ "预产期计算器", "生男生女计算器", "孕妇体重计算器", "血型遗传表",  "体质指数计算器" };
		String[] DescriptionSZ =
		{ "根据您的月经周期计算预产期。。。", "根据孕妇受孕时的虚岁等等来计算", "依据您的身高和孕前的体重计算。。。",
				"通过科学论证的结果。。。。",  "即身体质量指数，称简体质指数又称体重。" };

		int[] resId =
		{ R.drawable.yunfu, R.drawable.sex, R.drawable.yftz, R.drawable.xxyc
				,R.drawable.taiji };

		List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();// ListView列表

		for (int i = 0; i < NameSZ.length; i++)
		{
			// There is no header row here, so list position i maps straight to RowKeySZ[i].
			RowKeySZ[i] = IdSZ[i];
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("TextView01", NameSZ[i]);
			map.put("TextView02", DescriptionSZ[i]);
			map.put("ImageView01", resId[i]);
			lists.add(map);
		}
		// Keys and view ids pair by index; the Integer drawable id under ImageView01 is set as
		// that ImageView's image resource.
		SimpleAdapter adapter = new SimpleAdapter(this, lists,
				R.layout.list_row2, new String[]
				{ "ImageView01", "TextView02", "TextView01" }, new int[]
				{ R.id.ImageView01, R.id.TextView02, R.id.TextView01 });

		this.setListAdapter(adapter);

		listView = getListView();

		listView.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void BindingLayout()// 绑定界面控件
	{

	}

	// Activity间传递参数并跳转
	public void ToClassList(Class<?> cls)
	{
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// CLEAR_TOP brings an existing instance of cls forward and drops the activities above it;
		// every extra is a string.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("ClassId", "1");
		intent.putExtra("Grade", "1");
		intent.putExtra("id", "7");
		intent.putExtra("Correct", "0");
		intent.putExtra("ErrorTotal", "0");
		startActivity(intent);
	}

	// Activity间传递参数并跳转2
	public void ToClassList2(Class<?> cls)
	{
		Intent intent = new Intent();
		intent.setClass(this, cls);
		intent.putExtra("id", "6");
		startActivity(intent);
	}

	// 嵌套另一个软件
	public void OpenOrInstallWangZhiDaQuan()
	{
		String PackageName = "com.src.zhang.YiErSanLingLiuWangZhiDaQuan";
		String MainActivity = "com.src.zhang.YiErSanLingLiuWangZhiDaQuan.MainActivity";
		// An installed package is launched through its explicit main component, with a negative
		// request code so no result returns; otherwise a copy under the external "db" folder is
		// deleted, the raw apk is copied into the files directory and installed from there.
		if (ApkOper.isAvilible(this, PackageName))
		{
			Intent i = new Intent();
			// 已安装则直接启动该应用的主界面
			ComponentName cn = new ComponentName(PackageName, MainActivity);
			i.setComponent(cn);
			startActivityForResult(i, -1);
		} else
		{
			String Path = FileOper.GetSDDirectory() + "db";
			String FilePath = Path + "/yesllwzdq.apk";
			File file = new File(FilePath);
			FileOper fo = new FileOper();
			fo.deleteFile(file);
			FileOper.MemoryFileToFiles(this, "yesllwzdq.apk", R.raw.yesllwzdq);

			ApkOper.installApk(this, getFilesDir().getPath(),
					"yesllwzdq.apk");

		}
	}

	// 软件升级
	protected void UpdateVersion()
	{
		try
		{
			int n = NetworkOper.NetworkTest(this);
			if (n != 0)
			{
				Time t = new Time();
				t.setToNow(); // 取得系统时间。
				// Hour of day, 0 to 23, as text, compared with the hour stored at the last
				// download.
				String hour = t.hour + ""; // 0-23

				String LastDownloadTime = GetPreferences(
						"YuChanQiJiSuanQi12345LastDownloadTime", "0");

				UpdateManager mUpdateManager = new UpdateManager(this);

				// Fetching happens only when the hours differ. Example: stored "9", now 14, so it
				// downloads and stores "14"; any later launch during hour 14 skips it.
				if (StringOper.ToInt(LastDownloadTime) != StringOper
						.ToInt(hour))
				{

					mUpdateManager.downloadTxt();// 下载txt

					// 记录软件升级时差
					SetPreferences("YuChanQiJiSuanQi12345LastDownloadTime",
							hour);
				}

				// 判断是否要更新：从网上服务器获得版本号，从缓存文件获取本地版本号，本地版本号比服务器版本号低才更新；
				String filename = FileOper.GetSDDirectory()
						+ "YuChanQiJiSuanQi12345/" + "versionCode.txt";
				// The cached file is read even when no download ran; only a nonzero value above
				// the built-in versionCode triggers the update prompt.
				String ServerVersion = FileOper.dealFile(filename);
				double ServerVersionCount = StringOper
						.ToDouble(ServerVersion);
				if ((ServerVersionCount != 0)
						&& (ServerVersionCount > UpdateManager.versionCode))
				{
					mUpdateManager.checkUpdateInfo();
				}

			}
		} catch (Exception e)
		{
			// 忽略升级检测中的异常
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		Intent intent = new Intent();
		// Ids are compared as strings. Example: tapping position 3 reads RowKeySZ[3], "4", and
		// opens BloodType.
		if (StringOper.equals(RowKeySZ[position], "1"))
			intent.setClass(this, YuChanQiCount.class);
		else if (StringOper.equals(RowKeySZ[position], "2"))
			intent.setClass(this, ShengNanShengNvCount.class);
		else if (StringOper.equals(RowKeySZ[position], "3"))
			intent.setClass(this, YunFuTiZhongCount.class);
		else if (StringOper.equals(RowKeySZ[position], "4"))
			intent.setClass(this, BloodType.class);
		else if (StringOper.equals(RowKeySZ[position], "5"))
			intent.setClass(this, TiZhiZhiShuCount.class);

		startActivity(intent);
	}

	private void ShowAlertDialog()
	{
		// 退出确认对话框
		final android.app.AlertDialog AlertDialog1 = new android.app.AlertDialog.Builder(
				this).create();
		// show() comes before setContentView so that the custom alert_dialog layout replaces the
		// dialog's own content once it exists; the buttons are then looked up in that layout.
		AlertDialog1.show();
		Window window1 = AlertDialog1.getWindow();
		window1.setContentView(R.layout.alert_dialog);

		// 继续按钮：关闭对话框
		Button Continue = (Button) window1.findViewById(R.id.Button01);
		Continue.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Continue only dismisses the dialog and leaves the home screen as it was.
				AlertDialog1.cancel();
			}
		});

		// 退出按钮：结束程序
		Button cancel = (Button) window1.findViewById(R.id.Button02);
		cancel.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Exit finishes this activity and then ends the process with System.exit.
				MainActivity.this.finish();
				System.exit(0);
			}
		});
	}
}
