/*
 * Robolectric feed tests on top of FeedFixture. Served bodies reach the app either by tapping a
 * category row or by attaching an IndividualRssListing fragment. The tests check the rows, the
 * cleaned descriptions, an empty list when the feed fails, and a reload after the view is rebuilt.
 */
package com.jalvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvaro.activities.MainActivity;
import com.jalvaro.fragments.IndividualRssListing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends FeedFixture {

	@Test
	public void tappedCategoryListsItsFeedAndAnotherOnlyItsOwn() throws Exception {
		// The description is escaped twice. The parser yields tags plus an escaped ampersand, and
		// the expected row text requires the app to strip the tags and decode the entity.
		serve("/nursing.xml", rss(item("Staff Nurse", "http://jobs.example/1", "Mon, 14 Dec 2026 09:00:00 GMT",
				"&lt;b&gt;Nurse&lt;/b&gt; &amp;amp; aide"), item("Care Assistant", "http://jobs.example/2", "Tue, 15 Dec 2026", "Nights")));
		serve("/it.xml", rss(item("Java Developer", "http://jobs.example/3", "Wed, 16 Dec 2026", "Remote")));
		MainActivity activity = start();

		// Category 0 reads nursing.xml and category 1 reads it.xml, through the links the fixture
		// rewrote.
		Dialog splash = openCategory(activity, 0);
		assertEquals("Nursing & Healthcare", ((TextView) splash.findViewById(R.id.pageTitle)).getText().toString());
		ListView items = (ListView) splash.findViewById(R.id.pull_to_refresh_listview);
		// Two served items give two rows, in feed order.
		assertEquals(2, items.getAdapter().getCount());
		assertEquals("Staff Nurse", rowText(items, 0, R.id.title));
		assertEquals("Mon, 14 Dec 2026 09:00:00 GMT", rowText(items, 0, R.id.pubDate));
		assertEquals("Nurse & aide", rowText(items, 0, R.id.description));

		// Dismissed before the second tap. That dialog must then hold only it.xml's single item,
		// none from the first feed.
		splash.dismiss();
		items = (ListView) openCategory(activity, 1).findViewById(R.id.pull_to_refresh_listview);
		assertEquals(1, items.getAdapter().getCount());
		assertEquals("Java Developer", rowText(items, 0, R.id.title));
	}

	@Test
	public void feedThatCannotBeFetchedOrReadLeavesListEmpty() throws Exception {
		// nursing.xml has no context, so its fetch fails with a 404. it.xml fetches but has no rss
		// root, so parsing fails.
		serve("/it.xml", "<html><body>Not a feed</body></html>");
		MainActivity activity = start();
		for (int category = 0; category < 2; category++) { // nursing.xml is not served at all; it.xml is not RSS
			Dialog splash = openCategory(activity, category);
			// Even on failure the progress dialog must close, the list must stay without an
			// adapter, and the activity must not finish.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertNull(((ListView) splash.findViewById(R.id.pull_to_refresh_listview)).getAdapter());
			assertFalse(activity.isFinishing());
			splash.dismiss();
		}
	}

	@Test
	public void individualRssListingListsItsFeed() throws Exception {
		serve("/feed.xml", rss(item("Van Driver", "http://jobs.example/4", "Thu, 17 Dec 2026", "&lt;i&gt;Leeds&lt;/i&gt;")));
		MainActivity activity = start();
		// Built directly with the argument keys ID, NAME, FULLNAME and RSS, with RSS pointing at
		// the served feed.
		IndividualRssListing listing = new IndividualRssListing();
		Bundle arguments = new Bundle();
		arguments.putInt("ID", 3);
		arguments.putString("NAME", "driving");
		arguments.putString("FULLNAME", "Driving & Logistics");
		arguments.putString("RSS", base + "/feed.xml");
		listing.setArguments(arguments);
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, listing).commit();

		// Waits for both the view and its adapter, since the adapter appears only once the feed
		// task delivers.
		waitFor(() -> listing.getView() != null
				&& ((ListView) listing.getView().findViewById(R.id.pull_to_refresh_listview)).getAdapter() != null);
		ListView items = (ListView) listing.getView().findViewById(R.id.pull_to_refresh_listview);
		assertEquals(1, items.getAdapter().getCount());
		assertEquals("Van Driver", rowText(items, 0, R.id.title));
		// The escaped italic tags are removed, leaving only the place name.
		assertEquals("Leeds", rowText(items, 0, R.id.description));

		// A recreated view runs the feed task again and still lists each item once.
		FragmentManager fragments = activity.getSupportFragmentManager();
		// Detach destroys the fragment's view and attach builds a new one.
		// executePendingTransactions applies each step at once.
		fragments.beginTransaction().detach(listing).commit();
		fragments.executePendingTransactions();
		fragments.beginTransaction().attach(listing).commit();
		fragments.executePendingTransactions();
		// The rebuilt view has a new ListView, so a non-null adapter here means the second task
		// has delivered.
		waitFor(() -> ((ListView) listing.getView().findViewById(R.id.pull_to_refresh_listview)).getAdapter() != null);
		assertEquals(1, ((ListView) listing.getView().findViewById(R.id.pull_to_refresh_listview)).getAdapter().getCount());
	}
}
