/*
 * Computes pregnancy-related body figures from a height in centimetres and a pre-pregnancy weight
 * in kilograms: a standard weight, an obesity percentage with a named band, the BMI and an ideal
 * weight at delivery. onCreate binds the views, restores both inputs from preferences and hides
 * the result views until Count succeeds. Count validates the inputs, saves them, fills the four
 * result views and reveals them together with the two extra buttons. Count runs from the button
 * and again from onResume whenever the height field is not empty. Two buttons launch a companion
 * app, or install a bundled copy when it is absent.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import java.io.File;

public class TiZhiZhiShuCount extends PublicClass2 {
	
	// 声明控件Button
	private Button CountButton,SWGJButton,Button01,Button02;
		
	// 声明控件EditText
	private EditText ShuRuNinDeShenGaoET,HuaiYunQianDeTiZhongET;
	
	// 声明控件TextView
	private TextView DistanceDaysTV,SeveralWeekTV,YuChanQiTV,LiXiangTiZhongTV;
	
	/**
	 * Assigned here but not read by any code in this class.
	 */
	boolean ifFinish=true;
	
	/**
	 * Shared clock; onCreate and Count each call setToNow before copying its fields into the int
	 * fields below.
	 */
	Time Time1 = new Time();

	int year,monthly,Day,hour,minute,second;	
	  	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Pairs with the StatService.onPause call in onPause so each foreground period is
	    // recorded.
	    StatService.onResume(this);
		// Recomputes only when a height is present, so a restored value shows its results as soon
		// as the screen appears, since onResume follows onCreate.
		if(!StringOper.equals(ShuRuNinDeShenGaoET.getText().toString(),""))
			Count();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    StatService.onPause(this);
	}
		
	@Override
	public void onBackPressed() {
		finish();
		// Ends the whole process after finishing, not just this screen.
		System.exit(0);
	}
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		// The window feature must be requested before any content is set, so this precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置成全屏幕			
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ti_zhi_zhi_shu_count);			
		// Must run before any field below is used, because it assigns every view field.
		BindingLayout(); 
		// 初始化源数据
		ShuRuNinDeShenGaoET.setText(GetPreferences("ShuRuNinDeShenGaoET","21"));
	    Time1.setToNow();
	    year = Time1.year;
	    // Time.month counts from 0, hence the +1.
	    monthly = Time1.month + 1;
	    Day = Time1.monthDay;
	    hour = Time1.hour;
	    minute = Time1.minute;
	    second = Time1.second;
	    HuaiYunQianDeTiZhongET.setText(GetPreferences("HuaiYunQianDeTiZhongET",year+""));
		// When no height was ever saved, the default "0" is returned and the field is emptied
		// instead of showing a placeholder.
		if(StringOper.equals(GetPreferences("ShuRuNinDeShenGaoET","0"),"0"))
        	ShuRuNinDeShenGaoET.setText("");
		if(StringOper.equals(GetPreferences("HuaiYunQianDeTiZhongET","0"),"0"))
			HuaiYunQianDeTiZhongET.setText("");
		// Results and extra buttons stay hidden until Count accepts valid input.
		Button01.setVisibility(View.GONE);
		Button02.setVisibility(View.GONE);
		YuChanQiTV.setVisibility(View.GONE);
		SeveralWeekTV.setVisibility(View.GONE);
		DistanceDaysTV.setVisibility(View.GONE);
		LiXiangTiZhongTV.setVisibility(View.GONE);
		// 计算按钮的监听器
		CountButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        Count();
	        }
		});
		// “商务工具”的监听器
		SWGJButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        OpenOrInstallDaoJiShiRuanJian();
	        }
		});
		// BMI体质指数
		Button01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=BMI");
	        }
		});
		// 打开或安装网址大全
		Button02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        OpenOrInstallWangZhiDaQuan();
	        }
		});
		
	}
		
	// 设置ActionBar上显示的菜单栏 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	public void BindingLayout(){
		CountButton = (Button) findViewById(R.id.CountButton);	// 获得CountButton内置对象 ==== 计算	
		SWGJButton = (Button) findViewById(R.id.SWGJButton);	// 获得SWGJButton内置对象 ==== 商务小工具	
		Button01 = (Button) findViewById(R.id.Button01);	// 获得Button01内置对象 ==== 体质指数				
		Button02 = (Button) findViewById(R.id.Button02);	// 获得Button02内置对象 ==== 网址大全
		ShuRuNinDeShenGaoET = (EditText) findViewById(R.id.ShuRuNinDeShenGaoET);	// 获得ShuRuNinDeShenGaoET内置对象 ==== 输入您的身高	
		HuaiYunQianDeTiZhongET = (EditText) findViewById(R.id.HuaiYunQianDeTiZhongET);	// 获得HuaiYunQianDeTiZhongET内置对象 ==== 怀孕前的体重	
		DistanceDaysTV = (TextView) findViewById(R.id.DistanceDaysTV);	// DistanceDaysTV的引用 ==== 体质指数显示
        SeveralWeekTV = (TextView) findViewById(R.id.SeveralWeekTV);	// SeveralWeekTV的引用 ==== 肥胖度显示
        YuChanQiTV = (TextView) findViewById(R.id.YuChanQiTV);	// YuChanQiTV的引用 ==== 标准体重显示
        LiXiangTiZhongTV = (TextView) findViewById(R.id.LiXiangTiZhongTV);	// LiXiangTiZhongTV的引用 ==== 理想体重显示
	}
	
	/**
	 * Validates height in 100..273 and weight in 25..300, checking height first so only one error
	 * message appears. Results come from height in metres, h. For example, 160 cm and 60 kg give a
	 * standard weight of 21×2.56 = 53.76, an obesity percentage of 100×(60/53.76−1) ≈ 11.61 (band
	 * 正常), a BMI of 60/2.56 ≈ 23.44 and an ideal weight of (0.88×23.44+6.65)×2.56 ≈ 69.83.
	 */
	public void Count() {
		 Time1.setToNow();
		 year = Time1.year;
		 monthly = Time1.month + 1;
		 Day = Time1.monthDay;
		 hour = Time1.hour;
		 minute = Time1.minute;
		 second = Time1.second;
		 if(StringOper.ToInt(ShuRuNinDeShenGaoET.getText().toString())>=100 && StringOper.ToInt(ShuRuNinDeShenGaoET.getText().toString())<=273){
			if(StringOper.ToInt(HuaiYunQianDeTiZhongET.getText().toString())>=25 && StringOper.ToInt(HuaiYunQianDeTiZhongET.getText().toString())<=300){
				// Inputs are stored only after both checks pass, so invalid text never overwrites
				// saved values.
				SetPreferences("ShuRuNinDeShenGaoET",ShuRuNinDeShenGaoET.getText().toString());		
				SetPreferences("HuaiYunQianDeTiZhongET",HuaiYunQianDeTiZhongET.getText().toString());
				int ShenGao = StringOper.ToInt(ShuRuNinDeShenGaoET.getText().toString());
				int HuaiYunQianDeTiZhong = StringOper.ToInt(HuaiYunQianDeTiZhongET.getText().toString());
				// The standard weight is BMI 21 at this height, passed through the #.00 pattern.
				double YQBZTZ = IntOper.DoubleLengthLimit(21*((ShenGao/100.0)*(ShenGao/100.0))+"", "#.00");
				YuChanQiTV.setText("怀孕前的标准体重是："+YQBZTZ+"千克");
				// This uses the already formatted standard weight, so the two-place value feeds
				// the percentage.
				double FPD = IntOper.DoubleLengthLimit(100*((HuaiYunQianDeTiZhong/YQBZTZ)-1)+"", "#.00");
				// This is the fallback label for any percentage below −30, which no branch below
				// matches.
				String ObesityLevels = "骨瘦如柴";
				// The bands are contiguous, half-open ranges, so each percentage from −30 upward
				// gets exactly one label.
				if(FPD>=-30 && FPD<-15){
					ObesityLevels = "太瘦";
				}else if(FPD>=-15 && FPD<1){
					ObesityLevels = "偏瘦";
				}else if(FPD>=1 && FPD<15){
					ObesityLevels = "正常";
				}else if(FPD>=15 && FPD<32){
					ObesityLevels = "超重";
				}else if(FPD>=32 && FPD<52){
					ObesityLevels = "轻度肥胖";
				}else if(FPD>=52 && FPD<74){
					ObesityLevels = "中度肥胖";
				}else if(FPD>=74 && FPD<100){
					ObesityLevels = "重度肥胖";
				}else if(FPD>=100){
					ObesityLevels = "病态肥胖";
				}
				SeveralWeekTV.setText("怀孕前肥胖度："+FPD+"% （"+ObesityLevels+"）");
				double BMI = IntOper.DoubleLengthLimit((HuaiYunQianDeTiZhong/((ShenGao/100.0)*(ShenGao/100.0)))+"", "#.00");
				// The BMI line reuses the obesity-percentage band instead of a separate BMI
				// classification.
				DistanceDaysTV.setText("体质指数(BMI):"+BMI+"  （"+ObesityLevels+"）");
				// The formatted BMI feeds this formula, which is then scaled by h² back to
				// kilograms.
				double ACTZ = IntOper.DoubleLengthLimit((0.88*BMI+6.65)*((ShenGao/100.0)*(ShenGao/100.0))+"", "#.00");
				LiXiangTiZhongTV.setText("分娩时的安产理想体重:"+ACTZ+"千克");				
				YuChanQiTV.setVisibility(View.VISIBLE);
				SeveralWeekTV.setVisibility(View.VISIBLE);
				DistanceDaysTV.setVisibility(View.VISIBLE);				
				LiXiangTiZhongTV.setVisibility(View.VISIBLE);
	        	Button01.setVisibility(View.VISIBLE);
	        	Button02.setVisibility(View.VISIBLE);
			}else{
				LocatableMessage("\n\n\n您怀孕前的体重输入错误？\n\n\n", 0, 200);
			}
		}else{   
			LocatableMessage("\n\n\n您的身高输入错误？\n\n\n", 0, 200);
		}	  
	}
	
	// 链接到其它的界面中去
    public void ToUrlShow(Class<?> cls,String Url){
        Intent intent = new Intent();
    	intent.setClass(TiZhiZhiShuCount.this, cls);
    	intent.putExtra("Url",Url); // 利用Intent传值
        startActivity(intent);
    }
    
    public void OpenOrInstallWangZhiDaQuan() {      
    	String PackageName = "com.src.zhang.YiErSanLingLiuWangZhiDaQuan"; // 网址大全的包名        
    	String MainActivity = "com.src.zhang.YiErSanLingLiuWangZhiDaQuan.MainActivity"; // 网址大全的MainActivity   
        // When the package is installed, its main activity is launched by explicit component name.
        if (ApkOper.isAvilible(this, PackageName)) { // 检查主程序是否安装
            Intent i = new Intent();           
            ComponentName cn = new ComponentName(PackageName, MainActivity);
            i.setComponent(cn);            
            // A negative request code makes this behave like startActivity, with no result
            // delivered back.
            startActivityForResult(i, -1);
        }else{        	
        	// Removes any copy at the SD-card db path, then writes the bundled raw resource into
        	// internal storage and installs from there.
        	String Path = FileOper.GetSDDirectory()+"db";
        	String FilePath = Path + "/yesllwzdq.apk"; // 文件名需要跟raw目录下的apk名称一致
        	File file=new File(FilePath);
        	FileOper fo = new FileOper();
        	fo.deleteFile(file);
        	// The resource and target name must match the name passed to installApk two lines
        	// below.
        	FileOper.MemoryFileToFiles(this, "yesllwzdq.apk", R.raw.yesllwzdq);         	
        	ApkOper.installApk(this, getFilesDir().getPath(), "yesllwzdq.apk"); // 文件名需要跟raw目录下的apk名称一致  
        }    			       
	}
    
	/**
	 * Follows the same install-or-launch steps as OpenOrInstallWangZhiDaQuan, but uses the
	 * countdown app's package and its own bundled resource.
	 */
	public void OpenOrInstallDaoJiShiRuanJian() {     
    	String PackageName = "com.example.DaoJiShiRuanJian12345"; // 倒计时软件的包名        
    	String MainActivity = "com.example.DaoJiShiRuanJian12345.MainActivity"; // 倒计时软件的MainActivity   
        if (ApkOper.isAvilible(this, PackageName)) { // 检查主程序是否安装
            Intent i = new Intent();           
            ComponentName cn = new ComponentName(PackageName, MainActivity);
            i.setComponent(cn);            
            startActivityForResult(i, -1);
        }else{        	
        	String Path = FileOper.GetSDDirectory()+"db";
        	String FilePath = Path + "/djsrj.apk"; // 文件名需要跟raw目录下的apk名称一致
        	File file=new File(FilePath);
        	FileOper fo = new FileOper();
        	fo.deleteFile(file);
        	// The bundled raw resource is copied under the name djsrj.apk, which installApk then
        	// expects in getFilesDir.
        	FileOper.MemoryFileToFiles(this, "djsrj.apk", R.raw.djsrj);         	
        	ApkOper.installApk(this, getFilesDir().getPath(), "djsrj.apk"); // 文件名需要跟raw目录下的apk名称一致  
        }    	       
	}
	
}
