/*
 * Opens the app's private shared-preferences file and keeps it, plus one editor made from it, in
 * public fields for callers.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {

	public SharedPreferences preferences;

	public SharedPreferences.Editor editor;


	public AppPreferences(final Context context) {
		preferences = context.getSharedPreferences("ZotaVpnPreference", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

}
