/*
 * Implements a screen that estimates a due date from the length of a menstrual cycle and the date
 * of the last period. On creation it restores the last saved inputs and hides all results. On
 * resume it recomputes the results whenever a cycle value is present. Count validates and clamps
 * the inputs, then derives days elapsed, days remaining, the current pregnancy week and the due
 * date, and saves the inputs. The computed week is held in SeveralWeek, which the search buttons
 * embed in the queries they open in UrlShow. Two other buttons either launch a separate installed
 * app or install it from a bundled raw resource.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.Wei.StringOper;
import android.Wei.TimeOper;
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

public class YuChanQiCount extends PublicClass2 {
	boolean ifFinish=true;
	private EditText CycleET,yearET, monthlyET, DayET; 
	private Button CountButton, SWGJButton, Button01, Button02, Button03, Button04, Button05, Button06, Button07, Button08, Button09, Button10;
	private TextView DistanceDaysTV, SeveralWeekTV, YuChanQiTV;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the resume event to the statistics service; onPause forwards the matching pause
		// event.
		StatService.onResume(this);
		// onResume also runs right after onCreate, so when a saved cycle length was restored the
		// results appear without a tap. On the first run the field has been cleared, so Count is
		// skipped.
		if (!StringOper.equals(CycleET.getText().toString(),""))
			Count();
	}
	/**
	 * Pregnancy week from the last successful Count, read by the search buttons when they are
	 * clicked. Those buttons stay hidden until Count succeeds, so the initial 1 is not used by
	 * them.
	 */
	private int SeveralWeek=1;
	
	@Override
	protected void onPause() {
		super.onPause();  
		StatService.onPause(this);
	}
	@Override  
    public void onBackPressed() {  
		finish();
		System.exit(0);       
    } 
	/**
	 * Shared clock snapshot, refreshed in onCreate and again in every Count so "today" is current
	 * each time.
	 */
	Time Time1 = new Time();
	int year, monthly, Day, hour, minute, second;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must come before setContentView, or the no-title request throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yu_chan_qi_count);
		
		
		
		// Views must be bound before the saved values are written into them below.
		BindingLayout();
		CycleET.setText(GetPreferences("CycleET","21"));
		Time1.setToNow();
		year = Time1.year;  
		monthly = Time1.month + 1;
		Day = Time1.monthDay;
		hour = Time1.hour;
		minute = Time1.minute;
		second = Time1.second;
		yearET.setText(GetPreferences("yearET",  year + ""));  
		monthlyET.setText(GetPreferences("monthlyET",  monthly + ""));  
		DayET.setText(GetPreferences("DayET",  Day + ""));    
		// Asking again with "0" as the default tells whether a value was ever saved. Any field
		// with no stored value is left empty, so the user must type it before Count accepts the
		// form.
		if (StringOper.equals(GetPreferences("CycleET","0"),"0")){
			CycleET.setText("");
		}
		if (StringOper.equals(GetPreferences("yearET","0"),"0")){
			yearET.setText("");
		}
		if (StringOper.equals(GetPreferences("monthlyET","0"),"0")){
			monthlyET.setText("");
		}
		if (StringOper.equals(GetPreferences("DayET","0"),"0")){
			DayET.setText("");
		}      
		// Results and search buttons start hidden; Count shows them only after a successful
		// calculation.
		Button01.setVisibility(View.GONE);      
		Button02.setVisibility(View.GONE);
		Button03.setVisibility(View.GONE);
		Button04.setVisibility(View.GONE);
		Button05.setVisibility(View.GONE);
		Button06.setVisibility(View.GONE);
		Button07.setVisibility(View.GONE);
		Button08.setVisibility(View.GONE);
		Button09.setVisibility(View.GONE);
		Button10.setVisibility(View.GONE);
		YuChanQiTV.setVisibility(View.GONE);
		SeveralWeekTV.setVisibility(View.GONE);
		DistanceDaysTV.setVisibility(View.GONE);
		CountButton.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	Count();
		    }
		});
		SWGJButton.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	OpenOrInstallWangZhiDaQuan();
		    }
		});
		Button01.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	// Each click reads SeveralWeek as it is now, so the query follows the latest
		    	// Count.
		    	ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=怀孕第"+SeveralWeek+"周胎儿发育");
		    }
		});     
		Button02.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=怀孕第"+SeveralWeek+"周孕妇身体变化");
		    }
		});
		Button03.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=怀孕第"+SeveralWeek+"周吃什么");
		    }
		});
		Button04.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=怀孕第"+SeveralWeek+"周要注意什么");
		    }
		});
		Button05.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=怀孕第"+SeveralWeek+"周胎儿图");
		    }
		});
		Button06.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=怀孕第"+SeveralWeek+"周同房");
		    }
		});
		Button07.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=胎教音乐");
		    }
		});
		Button08.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=怀孕第"+SeveralWeek+"周感冒");
		    }
		});
		Button09.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	ToUrlShow(UrlShow.class,"http://m.baidu.com/s?word=怀孕电影");
		    }
		});
		Button10.setOnClickListener(new OnClickListener() {  
		    @Override  
		    public void onClick(View v) {  
		    	OpenOrInstallDaoJiShiRuanJian();
		    }
		});
	}

	@Override  
	public boolean onCreateOptionsMenu(Menu menu) {  
	    // Inflate the menu; this adds items to the action bar if it is present.  
	    getMenuInflater().inflate(R.menu.main, menu);  
	    return true;  
	}
	/**
	 * Looks up every widget by id; the other methods assume this has run and would hit null fields
	 * otherwise.
	 */
	public void BindingLayout(){
		CountButton=(Button) findViewById(R.id.CountButton);
		SWGJButton=(Button) findViewById(R.id.SWGJButton);
		Button01=(Button) findViewById(R.id.Button01);      
		Button02=(Button) findViewById(R.id.Button02);
		Button03=(Button) findViewById(R.id.Button03);
		Button04=(Button) findViewById(R.id.Button04);
		Button05=(Button) findViewById(R.id.Button05);
		Button06=(Button) findViewById(R.id.Button06);
		Button07=(Button) findViewById(R.id.Button07);
		Button08=(Button) findViewById(R.id.Button08);
		Button09=(Button) findViewById(R.id.Button09);
		Button10=(Button) findViewById(R.id.Button10);
		CycleET=(EditText) findViewById(R.id.CycleET);
		yearET=(EditText) findViewById(R.id.yearET);  
		monthlyET=(EditText) findViewById(R.id.monthlyET);  
		DayET=(EditText) findViewById(R.id.DayET);  
		DistanceDaysTV=(TextView) findViewById(R.id.DistanceDaysTV);
		SeveralWeekTV=(TextView) findViewById(R.id.SeveralWeekTV);
		YuChanQiTV=(TextView) findViewById(R.id.YuChanQiTV);
	}
	public void Count(){  
		// Empty fields are checked in this order and only the first missing one is reported, as a
		// centered message.
		if (StringOper.equals(CycleET.getText().toString(),"")){
			LocatableMessage("\n\n\n请输入月经周期？\n\n\n",0,200);
		}else if (StringOper.equals(yearET.getText().toString(),"")){
			LocatableMessage("\n\n\n请输入末次月经年份？\n\n\n",0,200);
		}else if (StringOper.equals(monthlyET.getText().toString(),"")){
			LocatableMessage("\n\n\n请输入末次月经月份？\n\n\n",0,200);
		}else if (StringOper.equals(DayET.getText().toString(),"")){
			LocatableMessage("\n\n\n请输入末次月经是哪一天？\n\n\n",0,200);
		}else{
			CycleET.clearFocus();
			yearET.clearFocus();  
			monthlyET.clearFocus();
			DayET.clearFocus();         
			Time1.setToNow();
			year = Time1.year;  
			monthly = Time1.month + 1;
			Day = Time1.monthDay;
			hour = Time1.hour;
			minute = Time1.minute;
			second = Time1.second;
			// Cycle length is clamped to 20..45 in the field itself, so the user sees the
			// corrected value and it is the value saved later.
			if (StringOper.ToInt(CycleET.getText().toString())<20){
				CycleET.setText("20");
			}  
			if (StringOper.ToInt(CycleET.getText().toString())>45){
				CycleET.setText("45");
			}
			// The year must be this year or last year; anything else is replaced by the current
			// year. Month and day are only clamped to 1..12 and 1..31.
			if (StringOper.ToInt(yearET.getText().toString())>year||StringOper.ToInt(yearET.getText().toString())<year-1){
				yearET.setText(year+"");
			}
			if (StringOper.ToInt(monthlyET.getText().toString())<1){
				monthlyET.setText("1");
			}
			if (StringOper.ToInt(monthlyET.getText().toString())>12){
				monthlyET.setText("12");
			}
			if (StringOper.ToInt(DayET.getText().toString())<1){
				DayET.setText("1");
			}
			if (StringOper.ToInt(DayET.getText().toString())>31){
				DayET.setText("31");
			}
			String year1,monthly1,Day1;
			year1=yearET.getText().toString();
			monthly1=monthlyET.getText().toString();    
			Day1=DayET.getText().toString();    			 
		  	// Element 0 of the result is used as the number of whole days from the last period to
		  	// today, both at the same time of day.
		  	int DifferenceDay=TimeOper.GregorianCalendarTimeDifference(year1+"-"+monthly1+"-"+Day1+" 00:00:01",year+"-"+monthly+"-"+Day+" 00:00:01")[0];
			// A last-period date in the future resets all three date fields to today and counts
			// zero elapsed days.
			if (DifferenceDay<0){
				yearET.setText(year+"");
				monthlyET.setText(monthly+"");
				DayET.setText(Day+"");
				DifferenceDay=0;
			}     
			// Total days from the last period to the due date: a 28-day cycle gives 28-20+272 =
			// 280, the clamped range 20..45 gives 272..297.
			int TotalDay=StringOper.ToInt(CycleET.getText().toString())-20+272;
			// Past the due date only a message with the overshoot is shown; earlier results,
			// widgets and saved values are left unchanged.
			if (DifferenceDay>TotalDay){
				LocatableMessage("\n\n\n您的预产期已经过去"+(DifferenceDay-TotalDay)+"天了！\n\n\n",0,200);
			}else{
				DistanceDaysTV.setText("离您的宝贝出生还有"+(TotalDay-DifferenceDay)+"天");
				// Integer division gives whole weeks: 100 elapsed days gives week 14 with
				// remainder 2, shown as day 3 because the day is one-based.
				SeveralWeek=DifferenceDay/7;
				int SeveralDay=DifferenceDay-SeveralWeek*7;
				SeveralWeekTV.setText("现在您正处于孕期的第"+(SeveralWeek)+"周,第"+(SeveralDay+1)+"天");
				String[] Date1;
				// Fields are re-read because the future-date reset above may have changed them.
				year1=yearET.getText().toString();
				monthly1=monthlyET.getText().toString();    
				Day1=DayET.getText().toString();
				// Adds TotalDay to the last-period date and reads the due year, month and day from
				// elements 0, 1 and 2.
				Date1=TimeOper.getAfterDate(StringOper.ToInt(year1),StringOper.ToInt(monthly1),StringOper.ToInt(Day1),TotalDay);
				YuChanQiTV.setText("您的预产期是:"+Date1[0]+"年"+Date1[1]+"月"+Date1[2]+"日");     
				// Inputs are saved only on this success path, so invalid or overdue entries never
				// replace the stored values.
				SetPreferences("CycleET", CycleET.getText().toString());
				SetPreferences("yearET", yearET.getText().toString());
				SetPreferences("monthlyET", monthlyET.getText().toString());
				SetPreferences("DayET", DayET.getText().toString());    
				// Only these three labels include the week number; the other buttons keep their
				// layout text.
				Button04.setText("怀孕第"+SeveralWeek+"周要注意什么");  
				Button05.setText("怀孕第"+SeveralWeek+"周胎儿图");
				Button06.setText("怀孕第"+SeveralWeek+"周同房");    
				Button01.setVisibility(View.VISIBLE);      
				Button02.setVisibility(View.VISIBLE);
				Button03.setVisibility(View.VISIBLE);
				Button04.setVisibility(View.VISIBLE);
				Button05.setVisibility(View.VISIBLE);  
				Button06.setVisibility(View.VISIBLE);  
				Button07.setVisibility(View.VISIBLE);
				Button08.setVisibility(View.VISIBLE);
				Button09.setVisibility(View.VISIBLE);
				Button10.setVisibility(View.VISIBLE);   
				YuChanQiTV.setVisibility(View.VISIBLE);
				SeveralWeekTV.setVisibility(View.VISIBLE);  
				DistanceDaysTV.setVisibility(View.VISIBLE);
			}
			
		}
	}
	/**
	 * Opens the given activity class and passes the query address in the "Url" extra.
	 */
	public void ToUrlShow(Class<?> cls,String Url){  
		 Intent intent = new Intent();    
		 intent.setClass(this, cls);
		 intent.putExtra("Url", Url);
		 startActivity(intent); 
	}
	public void OpenOrInstallWangZhiDaQuan(){  
		String PackageName="com.src.sample.YiErSanLingLiuWangZhiDaQuan";   
		String MainActivity="com.src.sample.YiErSanLingLiuWangZhiDaQuan.MainActivity";   
		// If the target package is installed, its main activity is started through an explicit
		// component. The negative request code means no result is delivered back.
		if (ApkOper.isAvilible(this, PackageName)){
			Intent i = new Intent();   			
	        ComponentName cn = new ComponentName(PackageName,MainActivity);   
	        i.setComponent(cn);   
	        startActivityForResult(i,-1);
		}else{
			// Otherwise a file under the external storage "db" folder is deleted, the bundled raw
			// copy is written to app-private storage, and installation starts from the getFilesDir
			// path.
			String Path = FileOper.GetSDDirectory()+"db";
			String FilePath = Path + "/yesllwzdq.apk";
			File file=new  File(FilePath); 
			FileOper fo=new FileOper();
			fo.deleteFile(file);
			FileOper.MemoryFileToFiles(this,"yesllwzdq.apk", R.raw.yesllwzdq);
			ApkOper.installApk(this, getFilesDir().getPath(),"yesllwzdq.apk");
		}
	}
	/**
	 * Same launch-or-install steps as OpenOrInstallWangZhiDaQuan, for a different package and
	 * bundled package file.
	 */
	public void OpenOrInstallDaoJiShiRuanJian(){  
		String PackageName="com.example.DaoJiShiRuanJian12345";   
		String MainActivity="com.example.DaoJiShiRuanJian12345.MainActivity";   
		if (ApkOper.isAvilible(this, PackageName)){
			Intent i = new Intent();   			
	        ComponentName cn = new ComponentName(PackageName,MainActivity);   
	        i.setComponent(cn);   
	        startActivityForResult(i,-1);
		}else{
			String Path = FileOper.GetSDDirectory()+"db";
			String FilePath = Path + "/djsrj.apk";
			File file=new  File(FilePath); 
			FileOper fo=new FileOper();
			fo.deleteFile(file);
			FileOper.MemoryFileToFiles(this,"djsrj.apk", R.raw.djsrj);
			ApkOper.installApk(this, getFilesDir().getPath(),"djsrj.apk");
		}
	}
}
