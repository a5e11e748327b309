/*
 * Holds process-wide static state shared across the app: a cached bitmap, app lists for the more,
 * splash and exit screens, links filled in from the server reply, and request paths. It also
 * offers helpers over one private SharedPreferences file whose name comes from a string resource.
 * The fetcher stores raw server JSON under SPLASH_JSON_KEY or EXIT_JSON_KEY through saveString,
 * and getString reads it back. All four preference helpers open the same file, so every key shares
 * one namespace.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gartavik.mitronguidefree.R;

import java.util.ArrayList;

import app.model.AppItem;

public class AppConfig {

	public static final String SPLASH_JSON_KEY = "splash_json";
	public static final String EXIT_JSON_KEY = "exit_json";

	// TOKEN REGISTRATION
	public static final String TOKEN_KEY = "token";
	public static final String SENT_TOKEN_KEY = "sentTokenToServer";



	public static Bitmap cachedBitmap = null;
	public static ArrayList<AppItem> moreApps= new ArrayList<AppItem>();
	public static ArrayList<AppItem> splashApps= new ArrayList<AppItem>();
	public static ArrayList<AppItem> exitApps= new ArrayList<AppItem>();
	public static String privacyLink = null;
	public static String acLink = null;
	public static String sharedLink = null;
	public static String splashPath = "app_link/sample_publisher_splash";
	public static String exitPath = "app_link/sample_publisher_exit";
	public static boolean tokenSent = false;
	/**
	 * Writes synchronously with commit, so the value is on disk when the call returns; unlike the
	 * getters, there is no null-context guard.
	 */
	public static void saveString(Context context, String key, String value) {

		SharedPreferences sharedPref = context.getSharedPreferences(
				context.getString(R.string.description1), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();

		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Returns "" both when context is null and when the key is absent, so callers cannot tell the
	 * two cases apart.
	 */
	public static String getString(Context context, String key) {
		String s = "";
		if (context != null) {
			SharedPreferences sharedPref = context.getSharedPreferences(
					context.getString(R.string.description1), Context.MODE_PRIVATE);
			s = sharedPref.getString(key, "");
		}
		return s;

	}

	/**
	 * A missing key and a null context both yield false.
	 */
	public static boolean getBoolean(Context context, String key) {
		boolean s = false;
		if (context != null) {
			SharedPreferences sharedPref = context.getSharedPreferences(
					context.getString(R.string.description1), Context.MODE_PRIVATE);
			s = sharedPref.getBoolean(key, false);
		}
		return s;

	}

	/**
	 * Synchronous commit like saveString, and likewise not guarded against a null context.
	 */
	public static void saveBoolean(Context context, String key, boolean value) {
		SharedPreferences sharedPref = context.getSharedPreferences(
				context.getString(R.string.description1), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();

		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * The fetcher joins BASE_URL + path + "/" + buildCode, so splashPath produces BASE_URL
	 * followed by app_link/sample_publisher_splash/82.
	 */
	public static String BASE_URL = "https://appcatalog.example/app/service/";

	public static  String buildCode = "82";

	/**
	 * True only when an active network exists and reports itself connected; no active network
	 * yields false.
	 */
	public static Boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();

	}
}
