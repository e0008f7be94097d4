/*
 * Holds one feed entry: title, description, link and publication date as public strings and a
 * package-visible id, each stored and returned unchanged by its setter and getter.
 */
package com.jalvaro.models;

public class RssItem {

	/**
	 * Stays 0 unless the int constructor or set_id assigns it.
	 */
	int id = 0;
	/**
	 * Text fields start null until set.
	 */
	public String Title = null;
	public String Description = null;
	public String Link = null;
	public String PubDate = null;

	// Default Constructor
	public RssItem() {
	}

	// Constructor
	public RssItem(int _id) {
		this.id = _id;

	}

	/** Setter **/
	public void set_id(int _id) {
		this.id = _id;
	}

	public void setPubDate(String data) {
		this.PubDate = data;
	}

	public void setLink(String data) {
		this.Link = data;
	}

	public void setDescription(String data) {
		this.Description = data;
	}

	public void setTitle(String data) {
		this.Title = data;
	}

	/* Getter */

	public int get_id() {
		return this.id;
	}

	public String getPubDate() {
		return this.PubDate;
	}

	public String getLink() {
		return this.Link;
	}

	public String getDescription() {
		return this.Description;
	}

	public String getTitle() {
		return this.Title;
	}

}
