/*
 * One ViewPager page that lists job categories from a local database table and, when one is
 * tapped, shows that category's RSS feed in a dialog. onCreateView reads the "TABLE" and "TITLE"
 * arguments, creates the database if needed, loads that table's categories into a
 * JobsCategoryAdapter and sends row taps to showSplashScreen. showSplashScreen stores the chosen
 * feed link, builds the dialog and its list, gives myAdapterList a new empty list and starts
 * getDataOnline. The task shows a progress dialog, downloads and converts the feed off the UI
 * thread into myAdapterList, then binds that list to the dialog. Tapping a feed row opens
 * SampleWebViewActivity with that entry's link.
 */
package com.jalvaro.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvaro.R;
import com.jalvaro.activities.SampleWebViewActivity;
import com.jalvaro.adapters.JobsCategoryAdapter;
import com.jalvaro.adapters.MyPersonalAdapter;
import com.jalvaro.db.DbUtils;
import com.jalvaro.db.JobCategoryList;
import com.jalvaro.models.RssItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.mcsoxford.rss.RSSFeed;
import org.mcsoxford.rss.RSSItem;
import org.mcsoxford.rss.RSSReader;

import roboguice.fragment.RoboFragment;
import roboguice.util.RoboAsyncTask;

/**
 * Fragment PagesFragment
 * fragmet for storing job list name as well as complete list for jobs.
 * @extends RoboFragment
 *
 */

public class PagesFragment extends RoboFragment {

	//variables names for storing table and titles specific to layout
	String table_name,title;

	ArrayList<HashMap<String, String>> menuItems;

	int _id;
	/**
	 * rss_link and full_name are set by showSplashScreen. getDataOnline reads rss_link when it
	 * runs, so it loads the most recently chosen category.
	 */
	String SiteName,rss_link,full_name,name,URL;
	/**
	 * Shared by startDialogProgress, StopDialogProgress and getDataOnline. onPreExecute replaces
	 * it, and onFinally dismisses it and sets it to null.
	 */
	ProgressDialog pbarDialog;
	ListView lv;


	//UI graphics
	ImageView home,more,intel,contact_us, myEvents;
	TextView mTitle;
	/**
	 * mListView is the list inside the current feed dialog; listView holds the categories.
	 */
	ListView mListView,listView;
	Handler handler;

	Intent i;

	boolean mBoolean=true;
	MyPersonalAdapter myAdapter;

	List<RSSItem> mFeedList;
	JobsCategoryAdapter mJobsAdapter;

	View rootView;
	List<RSSItem> myList;

	//not in use
	boolean receiverRegistered=false;

	List<RssItem> RssList=new ArrayList<RssItem>();

	//used for storing list of all job categories.
	List<JobCategoryList> mJobsCategoryList=new ArrayList<JobCategoryList>();

	//storing context of fragment
	Context myContext;

	DbUtils mDbUtils;

	protected Dialog mSplashDialog;
	Dialog d;

	/**
	 * Feed entries for the open dialog. The task appends to it in feed order, and the dialog's
	 * click handler indexes it by row position, so row n opens entry n.
	 */
	List<RssItem> myAdapterList=new ArrayList<RssItem>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(null);
		rootView = inflater.inflate(R.layout.pages, container, false);

		//STARTING ADS
		AdView adView = (AdView)rootView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		//initialising object so we can get data
		this.table_name = this.getArguments().getString("TABLE");
		this.title=this.getArguments().getString("TITLE");
		//prepopulate the arraylist with values
		mDbUtils=new DbUtils();
		// An IOException here is ignored, and the category query below still runs.
		try {
			DbUtils.createDatabaseIfNotExists(getActivity());
		} catch (IOException e) {}
		// The adapter and the click handler share this list, so a clicked position maps to the
		// same category shown in that row.
		mJobsCategoryList=mDbUtils.getListOfAllJobCategoriesFromParticularTable(table_name);
		mJobsAdapter=new JobsCategoryAdapter(getActivity(),mJobsCategoryList);

		//setting values
		listView=(ListView) rootView.findViewById(R.id.pull_to_refresh_listview);
		listView.setAdapter(mJobsAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				// Of these four values, showSplashScreen uses the full name as the dialog title
				// and the link for the download.
				showSplashScreen(mJobsCategoryList.get(position).get_id(),mJobsCategoryList.get(position).getname(),mJobsCategoryList.get(position).getfull_name(),mJobsCategoryList.get(position).getrss_link());
			}
		});
		myContext=getActivity();
		return rootView;
	}

	protected void showSplashScreen(int m_id, String m_tableName, String mFullname, String mRss_link){

		// Stored before the task starts, because call() reads the field rather than a parameter.
		rss_link=mRss_link;
		full_name=mFullname;

		mSplashDialog = new Dialog(getActivity(), R.style.SplashScreen);
		mSplashDialog.setContentView(R.layout.individual_list);

		TextView mTitleBar=(TextView) mSplashDialog.findViewById(R.id.pageTitle);
		mTitleBar.setText(mFullname);

		mListView=(ListView) mSplashDialog.findViewById(R.id.pull_to_refresh_listview);

		//handle click for listview
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				// The link may be null when the feed entry had none; it is passed as the "URL"
				// extra unchanged.
				Intent i=new Intent(getActivity(),SampleWebViewActivity.class);
				i.putExtra("URL", myAdapterList.get(position).getLink());
				getActivity().startActivity(i);
			}
		});

		// each category shows only its own feed items
		myAdapterList=new ArrayList<RssItem>();
		// The task's onPreExecute shows the progress dialog; the feed dialog is shown right after
		// the task starts.
		new getDataOnline(getActivity()).execute();
		mSplashDialog.show();
	}

	public void setFullscreen() {
		// Sets the fullscreen flag on the host activity's window; the mask equals the flag, so
		// only that bit changes.
		getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	protected void removeSplashScreen() {

		// Dismisses the dialog and clears the field, so a second call does nothing.
		if (mSplashDialog != null) {
			mSplashDialog.dismiss();
			mSplashDialog = null;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment must already have arguments containing "TITLE" when it is created, as
		// MyFragmentPagerAdapter provides.
		Log.d("TAGGER", this.getArguments().getString("TITLE"));

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}



	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	public void startDialogProgress()
	{
		// Shows an indeterminate progress dialog with an empty title; the user cannot cancel it.
		pbarDialog=ProgressDialog.show(getActivity(), "", "Updating. Please wait ... ", true);
		pbarDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
		pbarDialog.setCancelable(false);

	}

	public void StopDialogProgress()
	{
		if(pbarDialog!=null)
		{
			pbarDialog.cancel();
			pbarDialog.dismiss();
			pbarDialog=null;
		}
	}

	/**
	 * Downloads the feed at rss_link, converts its items into myAdapterList, and binds the result
	 * to the dialog's list, showing a progress dialog while the download runs.
	 */
	public class getDataOnline extends RoboAsyncTask<String>
	{
		protected getDataOnline(Context context) {
			super(context);
		}
		@Override
		public String call() throws Exception {
			Log.d("On Call", "fired");
			RSSReader reader = new RSSReader();
			RSSFeed feed;
			try {
				// Reads rss_link at run time on the background thread; the reader is closed even
				// if the load throws.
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

				SingleItem.setTitle(itemMini.getTitle());
				SingleItem.setPubDate(itemMini.getPubDate());
				// An entry without a link keeps a null link rather than failing on toString.
				SingleItem.setLink(itemMini.getLink()==null ? null : itemMini.getLink().toString());
				SingleItem.setDescription(stripHtml(itemMini.getDescription()));
				// The list is filled on the background thread and read by the UI only after
				// onSuccess binds it.
				myAdapterList.add(SingleItem);
			}
			return "";
		}
		@Override
		protected void onFinally() throws RuntimeException {
			super.onFinally();
			Log.d("On Finally", "fired");
			// Runs after both success and failure, so the progress dialog from onPreExecute is
			// always removed.
			if(pbarDialog!=null)
			{
				pbarDialog.cancel();
				pbarDialog.dismiss();
				pbarDialog=null;
			}
		}
		@Override
		protected void onSuccess(String t) throws Exception {
			super.onSuccess(t);
			// The adapter holds the same list reference the click handler indexes, so positions
			// match.
			MyPersonalAdapter mAdapter=  new MyPersonalAdapter(context,myAdapterList);

			mListView.setAdapter(mAdapter);
		}
		@Override
		protected void onException(Exception e) throws RuntimeException {
			super.onException(e);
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
			// Not cancelable, so only onFinally removes it.
			pbarDialog=ProgressDialog.show(getActivity(), "", " Please wait ... ", true);
			pbarDialog.setCancelable(false);
		}
		@Override
		protected void onThrowable(Throwable t)
				throws RuntimeException {
			super.onThrowable(t);
			Log.d("On Throwable", "fired"+t);
		}		
	}

	// all static variables
	static final String KEY_ITEM = "item"; // parent node
	static final String KEY_TITLE = "title";
	static final String KEY_DESC = "description";
	static final String KEY_PUBDATE = "pubDate";
	static final String KEY_LINK = "link";
	static final String KEY_THUMBNAIL = "thumbnail";

	/**
	 * Turns markup and entities into plain text, e.g. "<i>Driver</i> &lt;part-time&gt;" becomes
	 * "Driver <part-time>".
	 */
	public String stripHtml(String html) {
		// A null description stays null instead of becoming text.
		return html==null ? null : Html.fromHtml(html).toString();
	}
}
