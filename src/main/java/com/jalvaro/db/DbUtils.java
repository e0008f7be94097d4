package com.jalvaro.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * DbUtils Class
 * the app's SQLite database of job categories, copied on first start from src/main/assets
 */
public class DbUtils {
	public static final String DB_NAME = "jobs.db";

	//set by createDatabaseIfNotExists, read by the queries
	static String dbPath;

	/**
	 * Copies the shipped database into the app's database folder unless it is there already;
	 * an existing database is left as it is.
	 */
	public static void createDatabaseIfNotExists(Context context) throws IOException {
		File dbFile = context.getDatabasePath(DB_NAME);
		dbPath = dbFile.getPath();
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	/**
	 * Every row of the given category table, in table order.
	 */
	public List<JobCategoryList> getListOfAllJobCategoriesFromParticularTable(String table) {
		List<JobCategoryList> list = new ArrayList<JobCategoryList>();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		Cursor cursor = db.query(table, new String[] {"id", "name", "full_name", "rss_link"}, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				JobCategoryList category = new JobCategoryList(cursor.getInt(0));
				category.setname(cursor.getString(1));
				category.setfull_name(cursor.getString(2));
				category.setrss_link(cursor.getString(3));
				list.add(category);
			}
		} finally {
			cursor.close();
			db.close();
		}
		return list;
	}
}
