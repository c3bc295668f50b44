/*
 * Stores the application context in a static field during onCreate, so other classes can get it,
 * and the default shared preferences, without a Context of their own; getContext returns null
 * until onCreate has run.
 */
package com.talveto.materialdesign.lock.screen;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class App extends Application {

	private static Context appContext;

	public static Context getContext() {
		return appContext;
	}


	public static SharedPreferences getDefaultPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(App.getContext());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
	}

}
