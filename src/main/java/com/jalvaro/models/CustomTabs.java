/*
 * Holds a tab's title and table name in public fields, read and written by plain getters and
 * setters.
 */
package com.jalvaro.models;

public class CustomTabs {

	public  String Title;
	public  String tableName;
	
	
	public void setTitle(String data)
	{
		this.Title=data;
	}
	
	public void settableName(String data)
	{
		this.tableName=data;
	}
	
	
	public String getTitle()
	{
		return this.Title;
	}
	
	public String gettableName()
	{
		return this.tableName;
	}
}
