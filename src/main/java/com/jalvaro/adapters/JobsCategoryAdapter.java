/*
 * Shows a list of job category rows in a list view. Each row uses the platform's single-line item
 * layout, filled with the category's full name. Positions map straight to list indices, and so do
 * item ids.
 */
package com.jalvaro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvaro.db.JobCategoryList;

import java.util.List;

/**
 * JobsCategoryAdapter Class
 * Adapter for the job categories of one table: one row per category, showing its full name
 * @extends BaseAdapter
 */
public class JobsCategoryAdapter extends BaseAdapter {
	List<JobCategoryList> myList;
	private LayoutInflater inflater;

	public JobsCategoryAdapter(Context context, List<JobCategoryList> categories) {
		// The caller's list is kept by reference, so later changes to it show up on the next
		// refresh.
		this.myList = categories;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return myList.size();
	}

	@Override
	public Object getItem(int position) {
		return myList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// attachToRoot is false because the ListView adds the row itself. A recycled
			// convertView skips inflation but is still filled with the current position's text.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(myList.get(position).getfull_name());
		return convertView;
	}
}
