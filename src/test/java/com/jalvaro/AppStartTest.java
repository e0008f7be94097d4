/*
 * Robolectric tests for app start-up. One builds MainActivity and checks both tab titles and the
 * rows each tab's list reads from the shipped database. The other checks that a second database
 * setup call keeps an edited copy.
 */
package com.jalvaro;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvaro.activities.MainActivity;
import com.jalvaro.db.DbUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startShowsBothTabsWithTheirTablesCategories() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// PagerTitleStrip keeps previous, current and next labels as children 0 to 2. On the first
		// page, child 1 is the current title and child 2 the next.
		PagerTitleStrip strip = (PagerTitleStrip) activity.findViewById(R.id.pagerTitleStrip);
		assertEquals("By Category", ((TextView) strip.getChildAt(1)).getText().toString());
		assertEquals("By Location", ((TextView) strip.getChildAt(2)).getText().toString());

		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Page views start at child 1 of the pager, so 1 and 2 are the category and location
		// pages' lists.
		ListView categories = (ListView) pager.getChildAt(1).findViewById(R.id.pull_to_refresh_listview);
		ListView locations = (ListView) pager.getChildAt(2).findViewById(R.id.pull_to_refresh_listview);
		// The shipped tables give four category rows and three location rows; row 0 and row 2 are
		// checked by full name.
		assertEquals(4, categories.getAdapter().getCount());
		assertEquals("Nursing & Healthcare", ((TextView) categories.getAdapter().getView(0, null, categories)).getText().toString());
		assertEquals(3, locations.getAdapter().getCount());
		assertEquals("Jobs in Leeds", ((TextView) locations.getAdapter().getView(2, null, locations)).getText().toString());
	}

	@Test
	public void createDatabaseIfNotExistsKeepsAnExistingDatabase() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The first call copies the asset if it is absent and sets the path the queries read.
		DbUtils.createDatabaseIfNotExists(context);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DbUtils.DB_NAME).getPath(), null, 0);
		// If the second call copied the asset again, london would return to row 0 and the
		// manchester check would fail.
		db.execSQL("DELETE FROM job_locations WHERE name = ?", new Object[] {"london"});
		db.close();

		DbUtils.createDatabaseIfNotExists(context);
		assertEquals("manchester", new DbUtils().getListOfAllJobCategoriesFromParticularTable("job_locations").get(0).getname());
	}
}
