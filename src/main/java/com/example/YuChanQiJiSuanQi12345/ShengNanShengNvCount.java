/*
 * Activity that reads an age and a conception month, checks both ranges, then shows a parity-based
 * result or a positioned toast. onCreate binds the views, hides the result and wires the button to
 * Count. onResume and onPause forward to StatService.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.StringOper;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

// 生男生女计算器：49 + 受孕月份（农历） - 受孕时虚岁 + 19，单数为男孩，双数为女孩
public class ShengNanShengNvCount extends PublicClass2 {

	private Button CountButton;
	private EditText XuSuiET, ShouYunYueFenET;
	private TextView ResultTV;

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so these calls come before
		// super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sheng_nan_sheng_nv_count);

		BindingLayout();
		// The result stays hidden until the first valid count.
		ResultTV.setVisibility(View.GONE);

		CountButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Count();
			}
		});
	}

	//绑定布局结果
	public void BindingLayout() {
		CountButton = (Button) findViewById(R.id.CountButton);
		XuSuiET = (EditText) findViewById(R.id.XuSuiET);
		ShouYunYueFenET = (EditText) findViewById(R.id.ShouYunYueFenET);
		ResultTV = (TextView) findViewById(R.id.ResultTV);
	}

	//计算生男生女
	public void Count() {
		// Blank or non-numeric fields parse to 0 and so fail the range checks below.
		int XuSui = StringOper.ToInt(XuSuiET.getText().toString());
		int ShouYunYueFen = StringOper.ToInt(ShouYunYueFenET.getText().toString());
		if (XuSui < 18 || XuSui > 45) {
			LocatableMessage("\n\n\n您的虚岁输入错误？\n\n\n", 0, 200);
		} else if (ShouYunYueFen < 1 || ShouYunYueFen > 12) {
			LocatableMessage("\n\n\n您的受孕月份输入错误？\n\n\n", 0, 200);
		} else {
			// With age 18–45 and month 1–12 the sum is at least 24, so the odd test works on
			// positive numbers. For example, age 26 and month 3 give 45, odd, so boy; month 4
			// gives 46, so girl.
			int Count = 49 + ShouYunYueFen - XuSui + 19;
			ResultTV.setText("根据推算，您怀的可能是" + (Count % 2 == 1 ? "男孩" : "女孩"));
			ResultTV.setVisibility(View.VISIBLE);
		}
	}
}
