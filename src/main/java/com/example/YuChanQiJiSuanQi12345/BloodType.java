/*
 * Shows a blood-type inheritance table as a list: a header row, then one row per parent pairing
 * with the child types possible and not possible, plus two trailing rows whose parent cell is
 * empty. Tapping a pairing row opens UrlShow on a web search for that pairing, while the last two
 * rows open or install a companion app bundled as a raw resource. RowKeySZ lets the click handler
 * turn a list position back into the pairing text.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.ApkOper;
import android.Wei.FileOper;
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
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.baidu.mobstat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloodType extends PublicClass implements
		AdapterView.OnItemClickListener
{
	// 初始化
	private String[] RowKeySZ = new String[600];
	private ListView listView = null;

	protected void onResume() {
		// Analytics session tracking pairs this with onPause below; each resume also resets the
		// PhoneSoundRecordingService flag in the shared "data" preferences to "false".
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
		// System.exit after finish ends the whole process, so Back here closes the app rather than
		// returning to the previous screen.
		finish();
		System.exit(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)

	{
		// -- 设置窗口显示属性
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题

		// requestWindowFeature above must run before setContentView adds content; the fullscreen
		// flag hides the status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 去除状态栏
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_activity);
		// -- 绑定界面控件
		BindingLayout();

		// ParentsSZ, ChildrenSZ and NotInSZ are parallel, so index i of each fills one row and all
		// three must keep the same length, 12 here.
		String[] ParentsSZ =
		{ "A 与 A", "A 与 B", "A 与 AB ", "A 与 O", "B 与 B", "B 与 AB", "B 与 O",
				"AB 与 AB", "AB 与 O", "O 与 O", "", "" };
		String[] ChildrenSZ =
		{ "A,O", "A,B,AB,O", "A,B,AB", "A,O", "B,O", "A,B,AB", "B,O", "A,B,AB",
				"A,B", "O", "生日倒计时", "上网导航" };
		String[] NotInSZ =
		{ "B,AB", "", "O", "B,AB", "A,AB", "O", "A,AB", "O", "AB,O", "A,B,AB",
				"", "" };
		List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();// ListView列表
		// 标题行
		Map<String, Object> map2 = new HashMap<String, Object>();
		map2.put("TextView01", "父母血型");
		map2.put("TextView02", "子女可能");
		map2.put("TextView03", "子女不可能");
		// The header takes list position 0 and shifts every data row down by one, which is why
		// onItemClick reads RowKeySZ[position - 1].
		lists.add(map2);
		// 内容
		for (int i = 0; i < ParentsSZ.length; i++)
		{
			RowKeySZ[i] = ParentsSZ[i];
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("TextView01", ParentsSZ[i]);
			map.put("TextView02", ChildrenSZ[i]);
			map.put("TextView03", NotInSZ[i]);
			lists.add(map);
		}
		// SimpleAdapter pairs each key with the view id at the same index, so TextView01 to
		// TextView03 in list_row get the parents, possible and excluded columns.
		SimpleAdapter adapter = new SimpleAdapter(this, lists,
				R.layout.list_row, new String[]
				{ "TextView01", "TextView02", "TextView03" }, new int[]
				{ R.id.TextView01, R.id.TextView02, R.id.TextView03 });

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
		// all extras are passed as strings.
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
		// If the package is installed, its main activity is launched by explicit component, and
		// the negative request code means no result comes back. Otherwise a copy under the
		// external "db" folder is deleted, the bundled raw apk is copied into the app's files
		// directory, and installation starts from there.
		if (ApkOper.isAvilible(this, PackageName))
		{
			Intent i = new Intent();
			// 已安装则直接启动该应用的主界面
			ComponentName cn = new ComponentName(PackageName, MainActivity);
			i.setComponent(cn);
			this.startActivityForResult(i, -1);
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

	// 嵌套另一个软件
	public void OpenOrInstallDaoJiShiRuanJian()
	{
		String PackageName = "com.example.DaoJiShiRuanJian12345";
		String MainActivity = "com.example.DaoJiShiRuanJian12345.MainActivity";
		if (ApkOper.isAvilible(this, PackageName))
		{
			Intent i = new Intent();
			// 已安装则直接启动该应用的主界面
			ComponentName cn = new ComponentName(PackageName, MainActivity);
			i.setComponent(cn);
			this.startActivityForResult(i, -1);
		} else
		{
			String Path = FileOper.GetSDDirectory() + "db";
			String FilePath = Path + "/djsrj.apk";
			File file = new File(FilePath);
			FileOper fo = new FileOper();
			fo.deleteFile(file);
			FileOper.MemoryFileToFiles(this, "djsrj.apk", R.raw.djsrj);

			ApkOper.installApk(this, getFilesDir().getPath(),
					"djsrj.apk");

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
				String hour = t.hour + ""; // 0-23

				String LastDownloadTime = GetPreferences(
						"YuChanQiJiSuanQi12345LastDownloadTime", "0");

				UpdateManager mUpdateManager = new UpdateManager(this);

				// The version text is fetched only when the stored hour differs from the current
				// one. Example: stored "9", now 14, so it downloads and stores "14"; a later
				// launch at hour 14, even on another day, skips it. On a first run at hour 0 the
				// default "0" matches and nothing is fetched.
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
				// The cached file is read whether or not a download ran this time; an update is
				// offered only for a nonzero value above the built-in versionCode.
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

	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Position 0 is the header and does nothing; 11 and 12 are the two trailing rows. Example:
		// position 1 reads RowKeySZ[0], "A 与 A", and appends it to the search query.
		if (position== 11)
		{
			 OpenOrInstallDaoJiShiRuanJian();// 嵌套另一个软件
		} else if(position == 12)
		{
			 OpenOrInstallWangZhiDaQuan();// 嵌套另一个软件
		} else if(position > 0)
		{
			Intent intent = new Intent();
			intent.setClass(this, UrlShow.class);
			intent.putExtra("Url",
					"http://m.baidu.com/s?word=父母血型" + RowKeySZ[position - 1]);
			startActivity(intent);
		}
	}
}
