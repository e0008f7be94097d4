/*
 * Fragment that downloads one RSS feed and lists its entries. onViewCreated reads the "NAME",
 * "FULLNAME", "RSS" and "ID" arguments and starts getDataOnline. The task loads the feed from the
 * "RSS" link on a background thread and converts each RSSItem into an RssItem, with HTML stripped
 * from the description. On success it hands that list to a new MyPersonalAdapter on the ListView.
 * If the load fails, only log lines are written and no adapter is set.
 */
package com.jalvaro.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvaro.R;
import com.jalvaro.adapters.MyPersonalAdapter;
import com.jalvaro.models.RssItem;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.mcsoxford.rss.RSSFeed;
import org.mcsoxford.rss.RSSItem;
import org.mcsoxford.rss.RSSReader;

import roboguice.util.RoboAsyncTask;

/**
 * IndividualRssListing Class 
 * fragment for storing particular data set fetched from rss feed as well the layout specified.
 * @extends Fragment
 */
public class IndividualRssListing extends Fragment {
	/**
	 * Filled from the fragment arguments in onViewCreated.
	 */
	String table_name,full_name,rss_link;
	int _id;
	ListView mListView;
	View rootView;
	/**
	 * Raw entries of the last loaded feed, written on the task's background thread.
	 */
	List<RSSItem> myList;

	AdView adView;

	/**
	 * The items the list shows. Each feed task fills a list of its own and hands it over here in
	 * onSuccess, so a second run replaces the first run's items.
	 */
	List<RssItem> myAdapterList=new ArrayList<RssItem>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(null);
		rootView = inflater.inflate(R.layout.individual_list, container, false);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(null);
	}


	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, null);

		// The arguments must be present. A missing string key yields null, and a missing "ID"
		// yields 0. A null "RSS" link reaches reader.load.
		table_name = this.getArguments().getString("NAME");
		full_name=this.getArguments().getString("FULLNAME");
		rss_link=this.getArguments().getString("RSS");
		_id=this.getArguments().getInt("ID");

		// rootView comes from onCreateView, which the fragment lifecycle runs before this method.
		mListView=(ListView) rootView.findViewById(R.id.pull_to_refresh_listview);
		new getDataOnline(getActivity()).execute();
	}

	/*task used for fetching feed data*/
	public class getDataOnline extends RoboAsyncTask<String>
	{
		/**
		 * Filled only on the background thread in call(), and read on the UI thread in onSuccess
		 * after call() has returned.
		 */
		List<RssItem> items=new ArrayList<RssItem>();
		protected getDataOnline(Context context) {
			super(context);
		}
		@Override
		public String call() throws Exception {
			Log.d("On Call", "fired");
			RSSReader reader = new RSSReader();
			RSSFeed feed;
			// The reader is closed even when load throws. The exception then goes to the task's
			// error callbacks, so onSuccess does not run.
			try {
				feed = reader.load(rss_link);
			} finally {
				reader.close();
			}
			myList = feed.getItems();
			Log.d("HELLO", ""+myList.size());

			for(int i=0;i<myList.size();i++)
			{
				RSSItem itemMini=myList.get(i);
				RssItem SingleItem=new RssItem();
				Log.d("DESCRIPTION", "abc:"+itemMini.getDescription()+":"+itemMini.getLink()+":"+itemMini.getTitle()+":"+itemMini.getPubDate());

				SingleItem.setTitle(itemMini.getTitle());
				SingleItem.setPubDate(itemMini.getPubDate());
				// Items without a link keep a null link rather than failing on toString.
				SingleItem.setLink(itemMini.getLink()==null ? null : itemMini.getLink().toString());
				SingleItem.setDescription(stripHtml(itemMini.getDescription()));
				items.add(SingleItem);
			}
			// The returned string carries nothing; the results travel through items.
			return "";
		}
		@Override
		protected void onFinally() throws RuntimeException {
			super.onFinally();
			Log.d("On Finally", "fired");
		}
		@Override
		protected void onSuccess(String t) throws Exception {
			super.onSuccess(t);
			myAdapterList=items;
			// context is the task's own context, the activity passed to the constructor.
			MyPersonalAdapter mAdapter=  new MyPersonalAdapter(context,myAdapterList);

			mListView.setAdapter(mAdapter);
		}
		@Override
		protected void onException(Exception e) throws RuntimeException {
			super.onException(e);
			Log.d("On Exception", "fired"+e);
		}
		@Override
		protected void onInterrupted(Exception e) {
			super.onInterrupted(e);
			Log.d("On Interrupted", "fired"+e);
		}
		@Override
		protected void onPreExecute() throws Exception {
			super.onPreExecute();
			Log.d("On PreExecute", "fired");
		}
		@Override
		protected void onThrowable(Throwable t)
				throws RuntimeException {
			super.onThrowable(t);
			Log.d("On Throwable", "fired"+t);
		}		
	}

	/**
	 * Turns markup and entities into plain text, e.g. "<b>Nurse</b> &amp; aide" becomes "Nurse &
	 * aide".
	 */
	public String stripHtml(String html) {
		// A null description stays null instead of becoming text.
		return html==null ? null : Html.fromHtml(html).toString();
	}
}
