/*
 * Base for feed tests. Before each test it starts an HTTP server on a free loopback port, makes
 * sure the database exists and points every job_categories rss_link at that server. Tests register
 * bodies with serve, build feed text with rss and item, then start MainActivity and tap
 * categories. openCategory polls the main looper until the feed task has closed its progress
 * dialog. The server is stopped after each test.
 */
package com.jalvaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvaro.activities.MainActivity;
import com.jalvaro.db.DbUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Serves feeds that a test writes from 127.0.0.1, points the shipped category links at them
 * and waits for the app's feed tasks.
 */
public abstract class FeedFixture {
	protected HttpServer server;
	protected String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from getAddress to form
		// base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		Context context = RuntimeEnvironment.getApplication();
		DbUtils.createDatabaseIfNotExists(context);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DbUtils.DB_NAME).getPath(), null, 0);
		// replace swaps the shipped host prefix anywhere in each category link; job_locations
		// links are not touched.
		db.execSQL("UPDATE job_categories SET rss_link = replace(rss_link, 'http://localhost:8080', ?)", new Object[] {base});
		db.close();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	protected void serve(String path, final String body) {
		// A path with no registered context gets a 404 from the server, which tests use as a feed
		// that cannot be fetched.
		server.createContext(path, exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The declared length is the UTF-8 byte count, not the string length, so non-ASCII
			// bodies still match.
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
	}

	/**
	 * Items are joined as given, without escaping, so callers pass markup that is already escaped.
	 */
	protected static String rss(String... items) {
		return "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Jobs</title>" + String.join("", items) + "</channel></rss>";
	}

	protected static String item(String title, String link, String pubDate, String description) {
		return "<item><title>" + title + "</title><link>" + link + "</link><pubDate>" + pubDate
				+ "</pubDate><description>" + description + "</description></item>";
	}

	protected static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps a category of the first tab and waits until its feed task has cleared the progress dialog. */
	protected static Dialog openCategory(MainActivity activity, int position) throws Exception {
		ListView categories = (ListView) activity.findViewById(R.id.pull_to_refresh_listview);
		// The position doubles as the id, and no row view is passed.
		categories.performItemClick(null, position, position);
		// Captured before waiting, so it is the dialog the tap opened and not the progress dialog
		// that follows it.
		Dialog splash = ShadowDialog.getLatestDialog();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
		return splash;
	}

	protected static void waitFor(Callable<Boolean> done) throws Exception {
		// Polls up to 400 times with 10 ms sleeps, about four seconds in all, idling the main
		// looper so posted results run. On timeout it returns quietly and the caller's assertions
		// fail.
		for (int i = 0; i < 400 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// A final idle runs anything posted after the condition became true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String rowText(ListView list, int position, int id) {
		// Builds a fresh row with a null convertView, then reads the TextView with the given id.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}
}
