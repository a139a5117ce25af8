/*
 * Activity with no title bar showing a WebView that loads the URL passed in the "Url" string
 * extra. onResume and onPause forward to StatService.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobstat.StatService;

// 显示Intent中"Url"指向的网页
public class UrlShow extends PublicClass2 {

	private WebView WebView01;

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
		// Requested before super.onCreate and setContentView, because window features must be set
		// before any content exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.url_show);
		WebView01 = (WebView) findViewById(R.id.WebView01);
		// 网页中的链接仍在本WebView中打开
		WebView01.setWebViewClient(new WebViewClient());
		WebView01.loadUrl(getIntent().getStringExtra("Url"));
	}
}
