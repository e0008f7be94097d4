/*
 * Shows one web page, whose address arrives in the launching Intent's "URL" extra, inside a
 * WebView, and loads a banner ad. Two icons act on the same address: one opens it in another app
 * through ACTION_VIEW, and the other shares it through a chooser. Downloads started by the page
 * are passed out as ACTION_VIEW intents. The nested MyWebb client logs each load and sets
 * initialLoadComplete when the starting page finishes. The activity finishes itself on every
 * pause.
 */
package com.jalvaro.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jalvaro.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * SampleWebViewActivity Class 
 * displays the workings of a webview
 *
 */
public class SampleWebViewActivity extends RoboActionBarActivity {
	Context context;

	WebView webby;
	String mUrl;
	ProgressDialog pbarDialog;
	/**
	 * Set to true only by MyWebb.onPageFinished, and only when the finished URL equals mUrl
	 * exactly.
	 */
	Boolean initialLoadComplete=false;


	ImageView home, more, intel, contact_us, myEvents, splashImage, webBrowser, mShare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample_web_view);

		webBrowser=(ImageView) findViewById(R.id.icon);
		mShare=(ImageView) findViewById(R.id.iconShare);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		context=this;
		Intent i=getIntent();
		// Read once here; the browser icon, share icon and onPageFinished all use this one value.
		// A missing extra leaves it null.
		mUrl=i.getStringExtra("URL");

		webBrowser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
				context.startActivity(browserIntent);	
			}
		});

		mShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The address goes in the subject, followed by a newline, while the body carries
				// the app's store link string resource.
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,mUrl+"\n");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,getResources().getString(R.string.app_play_store_link));
				startActivity(Intent.createChooser(sharingIntent, "Share via"));		
			}
		});
		
		webby = (WebView) findViewById(R.id.webView);
		webby.setWebViewClient(new MyWebb());
		webby.getSettings().setUseWideViewPort(true);
		webby.getSettings().setLoadWithOverviewMode(true);
		// The WebView does not save downloads itself; the download URL goes to whichever app
		// handles ACTION_VIEW for it.
		webby.setDownloadListener(new DownloadListener() 
		{
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) 
			{
				Intent i = new Intent(Intent.ACTION_VIEW);  
				i.setData(Uri.parse(url));
				startActivity(i); 
			}
		});
		// The client is attached before loading so that onPageFinished sees this first load.
		webby.loadUrl(mUrl);	
	}

	public void setFullscreen() {
	}

	/**
	 * WebView client that logs resource loads and marks the starting page as loaded.
	 */
	public class MyWebb extends WebViewClient {

		public Context ctxt;
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			Log.d("ONLOADRESOURCE", "RESOURCE"+url);
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			Log.d("ONPAGEFINISHED", "FINISH"+url+":"+mUrl);
			if(url.equals(mUrl))
			{
				initialLoadComplete=true;
			}
		}
	}
	
	/**
	 * Cancels and dismisses the dialog, then clears the field so a second call does nothing.
	 */
	public void StopDialogProgress()
	{
		if(pbarDialog!=null)
		{
			pbarDialog.cancel();
			pbarDialog.dismiss();
			pbarDialog=null;
		}
	}
	public void startDialogProgress()
	{
		pbarDialog=new ProgressDialog(SampleWebViewActivity.this);
		pbarDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
		pbarDialog.setCancelable(false);
		pbarDialog.show();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Any pause, including one caused by the browser or share intents above, closes this
		// screen, so going back returns to the screen that opened it.
		finish();
	}
}
