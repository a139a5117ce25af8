/*
 * Activity that takes a height in centimetres and a pre-pregnancy weight in kilograms, checks both
 * against fixed ranges and saves them to preferences. It then shows a standard weight, an over- or
 * under-weight percentage with a band label, the BMI and a target weight at delivery. The result
 * views and two extra buttons stay hidden until a calculation passes validation. Two other buttons
 * open a companion app by explicit component, or write a bundled APK from a raw resource into the
 * app's files directory and start its install.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.Wei.IntOper;
import android.Wei.StringOper;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import java.io.File;

public class YunFuTiZhongCount extends PublicClass2{

	private Button CountButton,SWGJButton;
	private Button Button01,Button02;

	private EditText ShuRuNinDeShenGaoET,HuaiYunQianDeTiZhongET;
	private TextView YuChanQiTV,SeveralWeekTV,DistanceDaysTV,LiXiangTiZhongTV;
	
	boolean ifFinish = true;

	/**
	 * Filled from Time1 in onCreate and again on each Count call; onCreate uses year only as a
	 * preference fallback.
	 */
	int year,monthly,Day,hour,minute,second;//时间变量	
	Time Time1 = new Time();

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);//统计系统的分析方法
		// Recalculates on return to the screen, but only when the height field has text, so an
		// empty form shows no validation message.
		if(!StringOper.equals(ShuRuNinDeShenGaoET.getText().toString(), ""))
			Count();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);//统计系统的分析方法
	}
	@Override
	public void onBackPressed() {
		// finish alone would only close this activity; System.exit(0) also ends the whole process.
		finish();
		System.exit(0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The no-title and fullscreen requests are made before setContentView, which window
        // features require.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yun_fu_ti_zhong_count);
	
		// Must run before any field access below, because every view reference is null until it is
		// bound here.
		BindingLayout();
		
        ShuRuNinDeShenGaoET.setText(GetPreferences("ShuRuNinDeShenGaoET","21"));

		//获得系统的当前时间
		Time1.setToNow();
		year = Time1.year;
		monthly = Time1.month + 1;
		Day = Time1.monthDay;
		hour = Time1.hour;
		minute = Time1.minute;
		second = Time1.second;

        HuaiYunQianDeTiZhongET.setText(GetPreferences("HuaiYunQianDeTiZhongET",year+""));
        
		if(StringOper.equals(GetPreferences("ShuRuNinDeShenGaoET","0"), "0")){
			ShuRuNinDeShenGaoET.setText("");
		}
        if(StringOper.equals(GetPreferences("HuaiYunQianDeTiZhongET","0"), "0")){
        	HuaiYunQianDeTiZhongET.setText("");
		}
        
		//初始化Button隐藏
		Button01.setVisibility(View.GONE);
		Button02.setVisibility(View.GONE);
		YuChanQiTV.setVisibility(View.GONE);
		SeveralWeekTV.setVisibility(View.GONE);
		DistanceDaysTV.setVisibility(View.GONE);
		LiXiangTiZhongTV.setVisibility(View.GONE);
		
		//计算体重指标
		CountButton.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View v) {
		        Count();
						
			}
		});
		
		//跳转或安装倒计时软件
		SWGJButton.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View v) {
		        OpenOrInstallDaoJiShiRuanJian();
						
			}
		});
		
		//打开搜索页面
		Button01.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=胎儿性别试纸");
			}
		});
		
		//只做跳转
		Button02.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 OpenOrInstallWangZhiDaQuan();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	//绑定布局结果
	public void BindingLayout(){
		CountButton = (Button) findViewById(R.id.CountButton);
		SWGJButton = (Button) findViewById(R.id.SWGJButton);
		Button01 = (Button) findViewById(R.id.Button01);
		Button02 = (Button) findViewById(R.id.Button02);
		ShuRuNinDeShenGaoET = (EditText) findViewById(R.id.ShuRuNinDeShenGaoET);
		HuaiYunQianDeTiZhongET = (EditText) findViewById(R.id.HuaiYunQianDeTiZhongET);
		DistanceDaysTV = (TextView) findViewById(R.id.DistanceDaysTV);
		SeveralWeekTV = (TextView) findViewById(R.id.SeveralWeekTV);
		YuChanQiTV = (TextView) findViewById(R.id.YuChanQiTV);		
		LiXiangTiZhongTV = (TextView) findViewById(R.id.LiXiangTiZhongTV);		
	}
	//计算孕妇体重指标
	public void Count() {
		//获得系统的当前时间
		Time1.setToNow();
		year = Time1.year;
		monthly = Time1.month + 1;
		Day = Time1.monthDay;
		hour = Time1.hour;
		minute = Time1.minute;
		second = Time1.second;
	
		// Height must be 100–273 and weight 25–300. Each failure shows one message and skips the
		// rest, so nothing is saved or recalculated.
		if(StringOper.ToInt(ShuRuNinDeShenGaoET.getText().toString())< 100 || StringOper.ToInt(ShuRuNinDeShenGaoET.getText().toString())> 273){
			LocatableMessage("\n\n\n您的身高输入错误？\n\n\n",0,200);
		}else if(StringOper.ToInt(HuaiYunQianDeTiZhongET.getText().toString())< 25 || StringOper.ToInt(HuaiYunQianDeTiZhongET.getText().toString())> 300 ){
			LocatableMessage("\n\n\n您怀孕前的体重输入错误？\n\n\n",0,200);
		}else{

			// Saving happens only after both checks pass, so stored values always lie in range.
			SetPreferences("ShuRuNinDeShenGaoET",ShuRuNinDeShenGaoET.getText().toString());

			SetPreferences("HuaiYunQianDeTiZhongET",HuaiYunQianDeTiZhongET.getText().toString());

			
				
			int ShenGao = StringOper.ToInt(ShuRuNinDeShenGaoET.getText().toString());
		
			int HuaiYunQianDeTiZhong = StringOper.ToInt(HuaiYunQianDeTiZhongET.getText().toString());
				
			// Standard weight is the height in metres squared times 21, limited by the "#.00"
			// pattern. For example, 160 cm gives 2.56 × 21 = 53.76.
			double YQBZTZ = IntOper.DoubleLengthLimit((ShenGao/100.0)*(ShenGao/100.0)*21+"", "#.00");//计算标准体重

			YuChanQiTV.setText("怀孕前的标准体重是："+YQBZTZ+"千克");
			
			// Percentage above or below standard weight. With 60 kg and 53.76 this gives (60 /
			// 53.76 − 1) × 100 ≈ 11.61, which falls in the 1–15 band.
			double FPD = IntOper.DoubleLengthLimit(((HuaiYunQianDeTiZhong/YQBZTZ)-1)*100+"", "#.00");
			// This label is kept for any value below −30, since no branch covers that range. Band
			// edges are tested against the already-rounded value.
			String ObesityLevels = "骨瘦如柴";
		    if(FPD>=-30 && FPD<-15){
				ObesityLevels="太瘦";
		    }else if(FPD>=-15 && FPD<1){
		    	ObesityLevels="偏瘦";
		    }else if(FPD>=1 && FPD<15){
		    	ObesityLevels="正常";
		    }else if(FPD>=15 && FPD<32){
		    	ObesityLevels="超重";
		    }else if(FPD>=32 && FPD<52){
		    	ObesityLevels="轻度肥胖";
		    }else if(FPD>=52 && FPD<74){
		    	ObesityLevels="中度肥胖";
		    }else if(FPD>=74 && FPD<100){
		    	ObesityLevels="重度肥胖";
		    }else if(FPD>=100){
		    	ObesityLevels="病态肥胖";
		    }
		    
			SeveralWeekTV.setText("怀孕前肥胖度："+FPD+"% （"+ObesityLevels+"）");
					
			// BMI is weight over the height in metres squared. For example, 60 / 2.56 = 23.4375,
			// shown to two decimals as about 23.44.
			double BMI = IntOper.DoubleLengthLimit((HuaiYunQianDeTiZhong/((ShenGao/100.0)*(ShenGao/100.0)))+"", "#.00");
			DistanceDaysTV.setText("体质指数(BMI):"+BMI+"  ");
			
			// Uses the rounded BMI, not the raw one. For example, (6.65 + 0.88 × 23.44) × 2.56 ≈
			// 69.83 kg.
			double ACTZ = IntOper.DoubleLengthLimit((6.65+0.88*(BMI))*((ShenGao/100.0)*(ShenGao/100.0))+"", "#.00");//计算分娩时理想体重
			
			LiXiangTiZhongTV.setText("分娩时的安产理想体重:"+ACTZ+"千克");

			YuChanQiTV.setVisibility(View.VISIBLE);
			SeveralWeekTV.setVisibility(View.VISIBLE);
			DistanceDaysTV.setVisibility(View.VISIBLE);	
			LiXiangTiZhongTV.setVisibility(View.VISIBLE);

			//显示两个Button
			Button01.setVisibility(View.VISIBLE);
			Button02.setVisibility(View.VISIBLE);

		}	
	}	
	//页面跳转-参数1：跳转的Activity名称。参数2：跳转地址
		public void ToUrlShow(Class<?> cls,String Url) {
			Intent intent = new Intent();
			intent.setClass(this, cls);
			// The target activity reads the address from the "Url" extra.
			intent.putExtra("Url", Url);
			this.startActivity(intent);
		}

		//跳转安装程序
		public void OpenOrInstallWangZhiDaQuan() {	
			//这是的package名
			String PackageName = "com.src.sample.YiErSanLingLiuWangZhiDaQuan";
			
			//这是的class名称
			String MainActivity = "com.src.sample.YiErSanLingLiuWangZhiDaQuan.MainActivity";
    		//表示的判断是装有该应用，没有则去安装，有，就直接打开
	        if (ApkOper.isAvilible(this, PackageName)) {
	        	Intent i=new Intent();
		        ComponentName cn = new ComponentName(PackageName,MainActivity);
		        i.setComponent(cn);
				// A negative request code makes this behave like startActivity, so no result ever
				// returns to this activity.
				startActivityForResult(i,-1);
			}else{
				//程序安装部分,直接安装内部的apk	
				String Path = FileOper.GetSDDirectory()+"db";
				String FilePath = Path+"/yesllwzdq.apk";
				File file = new File(FilePath);
				FileOper fo = new FileOper();
				// Removes any old copy under the external "db" folder. The install below reads
				// from the app's files directory instead.
				fo.deleteFile(file);
				// Writes the raw resource into the files directory under the same name that
				// installApk is given next.
				FileOper.MemoryFileToFiles(this,"yesllwzdq.apk",R.raw.yesllwzdq);
				ApkOper.installApk(this,getFilesDir().getPath(),"yesllwzdq.apk");
			}
		}

		//跳转安装程序
		public void OpenOrInstallDaoJiShiRuanJian() {	
			// Same open-or-install flow as OpenOrInstallWangZhiDaQuan, with a different package,
			// activity, APK name and raw resource.
			String PackageName = "com.example.DaoJiShiRuanJian12345";
			String MainActivity = "com.example.DaoJiShiRuanJian12345.MainActivity";
    		//表示的判断是装有该应用，没有则去安装，有，就直接打开
	        if (ApkOper.isAvilible(this, PackageName)) {
	        	Intent i=new Intent();
		        ComponentName cn = new ComponentName(PackageName,MainActivity);
		        i.setComponent(cn);
				startActivityForResult(i,-1);
			}else{
				//程序安装部分,直接安装内部的apk	
				String Path = FileOper.GetSDDirectory()+"db";
				String FilePath = Path+"/djsrj.apk";
				File file = new File(FilePath);
				FileOper fo = new FileOper();
				fo.deleteFile(file);
				FileOper.MemoryFileToFiles(this,"djsrj.apk",R.raw.djsrj);
				ApkOper.installApk(this,getFilesDir().getPath(),"djsrj.apk");
			}
		}
}
