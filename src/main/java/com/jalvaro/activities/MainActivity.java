/*
 * Builds the launcher screen. It makes two tabs, each pairing a page title with the name of a
 * category table. It hands them to a fragment pager adapter that backs the ViewPager in
 * activity_main.
 */
package com.jalvaro.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.jalvaro.R;
import com.jalvaro.adapters.MyFragmentPagerAdapter;
import com.jalvaro.models.CustomTabs;

import java.util.ArrayList;

/**
 * MainActivity Class
 * launcher: a pager with one tab per category table
 */
public class MainActivity extends RoboActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// List order is page order: AppStartTest expects the job_categories tab first and the
		// job_locations tab second.
		ArrayList<CustomTabs> tabs = new ArrayList<CustomTabs>();
		tabs.add(tab("By Category", "job_categories"));
		tabs.add(tab("By Location", "job_locations"));

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), tabs));
	}

	private static CustomTabs tab(String title, String tableName) {
		CustomTabs tab = new CustomTabs();
		tab.setTitle(title);
		tab.settableName(tableName);
		return tab;
	}
}
