/*
 * Supplies a ViewPager with one page per CustomTabs entry. Each page is a new PagesFragment whose
 * arguments hold the tab's title under "TITLE" and its table name under "TABLE". Page titles and
 * the page count come from the same list.
 */
package com.jalvaro.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.jalvaro.fragments.PagesFragment;
import com.jalvaro.models.CustomTabs;

import java.util.ArrayList;

/**
 * MyFragmentPagerAdapter Class 
 * populate the fragments within a pager into a viewpager
 *
 */
public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {   
	final int PAGE_COUNT = 2;
	
	ArrayList<CustomTabs> mList;

	public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<CustomTabs> TabObjList) {
		super(fm);
		// The list is held by reference, not copied.
		mList=TabObjList;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is built for every call, and the pager adapter decides when to call. The
		// keys used here must match the keys PagesFragment reads.
		Fragment fragment=new PagesFragment();
		Bundle bundle = new Bundle();
		bundle.putString("TITLE", mList.get(position).getTitle());
		bundle.putString("TABLE", mList.get(position).gettableName());
		Log.d("EFFECT:ADAPTER",mList.get(position).gettableName()+":"+mList.get(position).getTitle());
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mList.get(position).Title;
	}

	@Override
	public int getCount() {
		return mList.size();
	}
}
