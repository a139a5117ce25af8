/*
 * Base ListActivity for the list screens. It stores and reads string settings in the private
 * "data" preferences file, shows a top-centered long toast, and checks whether any of three
 * companion packages is installed. It also holds the database folder and file name constants.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.ApkOper;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.Gravity;
import android.widget.Toast;

public class PublicClass extends ListActivity {

	// 数据库文件路径和名称
	public static final String DatabaseFileDirectory = "/YuChanQiJiSuanQi12345/";
	public static final String DatabaseFileName = "yuchanqijisuanqi12345.db";

	// 设置参数
	public void SetPreferences(String name, String Value) {
		SharedPreferences share = this.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		Editor sharedata = share.edit();
		sharedata.putString(name, Value);
		// commit writes synchronously; its success flag is ignored.
		sharedata.commit();
	}

	//获取参数 
 	public String GetPreferences(String name, String DefaultValue)
 	{
		SharedPreferences sharedata = this.getSharedPreferences("data",
				Context.MODE_PRIVATE); 
		// Returns DefaultValue when the key has never been set.
		return sharedata.getString(name, DefaultValue);
	}
	
	// 屏幕中间提示信息
	public void LocatableMessage(String MessageContent, int X,
			int Y) {
		// X and Y are pixel offsets from the top center of the screen.
		Toast toast = Toast.makeText(getApplicationContext(),
		// -- 显示内容
				MessageContent, Toast.LENGTH_LONG);
		// -- 最后两个参数是距离屏幕中上
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, X, Y);
		toast.show();
	}

	// -- description:判断网址大全类软件是否均未安装
	// -- return:均未安装返回true，否则或出错返回false
	public static boolean IfNotification(Context context)

	{
		// -- 默认参数
		boolean MessageBoolean = false;
		try {

			// 判断网址百科、查询软件是否安装，如安装则不显示
			String PackageName1 = "com.src.zhang.YiErSanLingLiuWangZhiDaQuan";
			// The first installed package found returns false; reaching the end means none of the
			// three is installed, giving true. An exception leaves the default false.
			if (ApkOper.isAvilible(context, PackageName1)) {
				return false;
			} else {
				String PackageName2 = "com.src.zhang.WangZhiDaQuan12345";
				if (ApkOper.isAvilible(context, PackageName2)) {
					return false;
				} else {
					String PackageName3 = "com.src.zhang.ShouJiWangZhiDaQuan007";
					if (ApkOper.isAvilible(context, PackageName3)) {
						return false;
					}
				}
			}
			MessageBoolean = true;

		} catch (Exception e) {
		}
		return MessageBoolean;
	}
}
