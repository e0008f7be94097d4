/*
 * Mutable holder for one RSS feed entry: an integer id plus description, link, publication date
 * and title strings. The four strings are public and also reachable through setters and getters.
 * The id can be set only through the constructor or set_id.
 */
package com.jalvaro.db;

/**
 * SuccessCdsRssItem Class 
 * Defines object structure for storing rss feed items
 *
 */
public class SuccessCdsRssItem {
	int id;
	public String Description;
	public String Link;
	public String PubDate;
	public String Title;

	public void set_id(int _id)
	{
		id=_id;
	}

	public void setPubDate(String data)
	{
		PubDate=data;
	}

	public void setLink(String data)
	{
		Link=data;
	}

	public void setDescription(String data)
	{
		Description=data;
	}

	public void setTitle(String data)
	{
		Title=data;
	}
	public SuccessCdsRssItem(int _id)
	{
		id=_id;
	}

	/**
	 * Leaves id at 0 and every string null.
	 */
	public SuccessCdsRssItem()
	{
	}

	public int get_id()
	{
		return id;
	}

	public String getPubDate()
	{
		return PubDate;
	}

	public String getLink()
	{
		return Link;
	}
	
	public String getDescription()
	{
		return Description;
	}

	public String getTitle()
	{
		return Title;
	}
}
