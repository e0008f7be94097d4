/*
 * Stand-in for the RSS reader library, which no registry here serves: a small working
 * replacement with only the members the app calls. It fetches a feed over HTTP and parses
 * its RSS 2.0 items with the platform's XML pull parser.
 */
package org.mcsoxford.rss;

import android.net.Uri;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RSSReader {

	/** Fetches and parses the feed at url; throws when it can't be fetched or isn't RSS. */
	public RSSFeed load(String url) throws IOException, XmlPullParserException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			try {
				return parse(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	private static RSSFeed parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, null);
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, null, "rss");
		RSSFeed feed = new RSSFeed();
		RSSItem item = null;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if ("item".equals(name)) {
					item = new RSSItem();
				} else if (item != null && "title".equals(name)) {
					item.title = parser.nextText();
				} else if (item != null && "link".equals(name)) {
					item.link = Uri.parse(parser.nextText().trim());
				} else if (item != null && "description".equals(name)) {
					item.description = parser.nextText();
				} else if (item != null && "pubDate".equals(name)) {
					item.pubDate = parser.nextText();
				}
			} else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName()) && item != null) {
				feed.items.add(item);
				item = null;
			}
		}
		return feed;
	}

	public void close() {
	}
}
