/*
 * Stand-in for the RSS reader library's item (see RSSReader): one feed item as the feed gives it.
 */
package org.mcsoxford.rss;

import android.net.Uri;

public class RSSItem {
	String title;
	Uri link;
	String description;
	String pubDate;

	public String getTitle() {
		return title;
	}

	public Uri getLink() {
		return link;
	}

	public String getDescription() {
		return description;
	}

	public String getPubDate() {
		return pubDate;
	}
}
