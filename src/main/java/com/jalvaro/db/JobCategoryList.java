/*
 * Holds one job category: an integer id, a short name, a full name and an RSS feed link. The
 * values are set through the setters or the id constructor and read through the matching getters.
 * PagesFragment reads the id, name, full name and link when a category row is tapped.
 */
package com.jalvaro.db;

/**
 * JobCategoryList Class 
 * Defines object structure for Job Category list
 *
 */
public class JobCategoryList {
	int id;
	public String name;
	public String full_name;
	public String rss_link;

	public void set_id(int _id)
	{
		id=_id;
	}

	public void setname(String data)
	{
		name=data;
	}

	public void setfull_name(String data)
	{
		full_name=data;
	}

	public void setrss_link(String data)
	{
		rss_link=data;
	}

	public JobCategoryList(int _id)
	{
		id=_id;
	}

	public JobCategoryList()
	{
	}

	public int get_id()
	{
		return id;
	}

	public String getname()
	{
		return name;
	}

	public String getfull_name()
	{
		return full_name;
	}
	
	public String getrss_link()
	{
		return rss_link;
	}

}
