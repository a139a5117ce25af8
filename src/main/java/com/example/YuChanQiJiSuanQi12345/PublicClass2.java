/*
 * Same preference and toast helpers as PublicClass, but on a plain Activity for screens without a
 * list. Both use the same "data" preferences file, so a value set through either class is visible
 * to the other.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.Gravity;
import android.widget.Toast;

public class PublicClass2 extends Activity {

	// 设置参数
	public void SetPreferences(String name, String Value) {
		SharedPreferences share = this.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		Editor sharedata = share.edit();
		sharedata.putString(name, Value);
		sharedata.commit();
	}

	//获取参数 
 	public String GetPreferences(String name, String DefaultValue)
 	{
		SharedPreferences sharedata = this.getSharedPreferences("data",
				Context.MODE_PRIVATE); 
		// Returns DefaultValue when the key is absent.
		return sharedata.getString(name, DefaultValue);
	}
	
	// 屏幕中间提示信息
	public void LocatableMessage(String MessageContent, int X,
			int Y) {
		Toast toast = Toast.makeText(getApplicationContext(),
		// -- 显示内容
				MessageContent, Toast.LENGTH_LONG);
		// -- 最后两个参数是距离屏幕中上
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, X, Y);
		toast.show();
	}
}
