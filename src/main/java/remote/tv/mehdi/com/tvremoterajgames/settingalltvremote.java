/*
 * Builds the settings screen from the XML resource alone; the check boxes save to the default
 * shared preferences themselves, with no code here.
 */
package remote.tv.mehdi.com.tvremoterajgames;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen. Its check boxes store "prefSendReport2" (sound) and "prefSendReport"
 * (vibration) in the default shared preferences, where MainActivity reads them on every press.
 */
public class settingalltvremote extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
