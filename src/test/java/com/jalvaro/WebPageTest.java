/*
 * Robolectric tests for the job page. openItemPage serves a one-item nursing feed, taps the item
 * and checks that the recorded intent targets SampleWebViewActivity with the link under URL. It
 * then builds that activity from the intent. The tests check the loaded URL, the browser and share
 * buttons, and the hand-off of a download.
 */
package com.jalvaro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalvaro.activities.MainActivity;
import com.jalvaro.activities.SampleWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends FeedFixture {
	/**
	 * Serves as the expected loaded URL, VIEW data and share subject, so changing it moves every
	 * assertion at once.
	 */
	static final String LINK = "http://jobs.example/job/7";

	/** Taps the first item of the first category's feed and opens the page it starts. */
	private SampleWebViewActivity openItemPage() throws Exception {
		serve("/nursing.xml", rss(item("Staff Nurse", LINK, "Mon, 14 Dec 2026", "Days")));
		MainActivity activity = start();
		ListView items = (ListView) openCategory(activity, 0).findViewById(R.id.pull_to_refresh_listview);
		// Robolectric records the started intent instead of launching the activity, so it is read
		// back and checked here.
		items.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SampleWebViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(LINK, started.getStringExtra("URL"));
		// Building from the captured intent gives the page the same extras a real start would.
		return Robolectric.buildActivity(SampleWebViewActivity.class, started).setup().get();
	}

	@Test
	public void tappedItemOpensItsLinkInTheWebView() throws Exception {
		WebView webView = (WebView) openItemPage().findViewById(R.id.webView);
		assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void browserButtonViewsThePageUrl() throws Exception {
		SampleWebViewActivity page = openItemPage();
		page.findViewById(R.id.icon).performClick();
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(LINK), view.getData());
	}

	@Test
	public void shareButtonSendsThePageUrlAndStoreLink() throws Exception {
		SampleWebViewActivity page = openItemPage();
		page.findViewById(R.id.iconShare).performClick();
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The subject is the link plus a trailing newline. The text is the store link string
		// resource.
		assertEquals(LINK + "\n", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(page.getString(R.string.app_play_store_link), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void downloadIsHandedToActionView() throws Exception {
		SampleWebViewActivity page = openItemPage();
		String file = "http://jobs.example/files/form.pdf";
		// The registered listener is called directly, because Robolectric fires no download; only
		// the file URL is checked afterwards.
		shadowOf((WebView) page.findViewById(R.id.webView)).getDownloadListener()
				.onDownloadStart(file, "agent", "attachment", "application/pdf", 100);
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(file), view.getData());
	}
}
