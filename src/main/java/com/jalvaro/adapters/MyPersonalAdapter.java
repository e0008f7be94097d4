/*
 * Fills a ListView with one row per RssItem, showing its description, title and publication date
 * in three TextViews. Rows are recycled. A newly inflated row stores a ViewHolder in its tag, and
 * a reused row reads that holder back, so the three findViewById lookups run once per row view
 * rather than once per bind.
 */
package com.jalvaro.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvaro.R;
import com.jalvaro.models.RssItem;

import java.util.List;

/**
 * MyPersonalAdapter Class 
 * Adapter for populating rss feed results
 * @extends BaseAdapter
 */
public class MyPersonalAdapter extends BaseAdapter{
	List<RssItem> myList;
	Context ctxt;
	static final String KEY_ITEM = "item"; // parent node
	static final String KEY_TITLE = "title";
	static final String KEY_DESC = "description";
	static final String KEY_PUBDATE = "pubDate";
	static final String KEY_LINK = "link";
	static final String KEY_THUMBNAIL = "media:thumbnail";

	private LayoutInflater inflater=null;

	public MyPersonalAdapter(Context context, List<RssItem> menuItems) {
		this.ctxt=context;
		this.myList=menuItems;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		Log.d("CHECK", ":"+myList.size());
		return myList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the RssItem. Callers index their own list instead, as
		// PagesFragment's click handler does with myAdapterList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	/**
	 * Caches a row's three TextViews. It is stored as the row's tag.
	 */
	public static class ViewHolder {
		TextView description;
		TextView title;
		TextView pubdate;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RssItem singleItem=myList.get(position);
		
		ViewHolder viewHolder;
		Log.d("POSITION", position+":");
		// A null convertView means there is no row to reuse, so a new one is inflated and its
		// views are looked up once.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.notification_list_view_item_single, null);

			viewHolder.description = (TextView) convertView.findViewById(R.id.description);
			viewHolder.pubdate = (TextView) convertView.findViewById(R.id.pubDate);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}


		Log.d("ADAPTER", singleItem.Description+":"+singleItem.Title+":"+singleItem.PubDate);

		// All three fields are written on every bind, so a recycled row never keeps the previous
		// item's text.
		viewHolder.description.setText(singleItem.Description);
		viewHolder.title.setText(singleItem.Title);
		viewHolder.pubdate.setText(singleItem.PubDate);

		return convertView;
	}

	
}
