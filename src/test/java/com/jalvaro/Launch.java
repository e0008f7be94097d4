package com.jalvaro;

import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvaro.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here, Robolectric, and prints what the first screen shows:
 * each tab's title and its category rows. Not part of the test suite; run it with
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		for (int page = 0; page < pager.getAdapter().getCount(); page++) {
			System.out.println("[" + pager.getAdapter().getPageTitle(page) + "]");
			ListView list = (ListView) pager.getChildAt(page + 1).findViewById(R.id.pull_to_refresh_listview);
			ListAdapter rows = list.getAdapter();
			for (int i = 0; i < rows.getCount(); i++) {
				System.out.println("  " + ((TextView) rows.getView(i, null, list)).getText());
			}
		}
	}
}
