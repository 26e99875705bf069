package com.lidroid.xutils;

import android.content.Context;

/** A small working stand-in for xUtils 2's DbUtils (not the real library): its database settings. */
public class DbUtils {
	public static class DaoConfig {
		private String dbName = "xUtils.db";
		private int dbVersion = 1;

		public DaoConfig(Context context) {
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}

		public void setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
		}
	}
}
