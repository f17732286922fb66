/*
 * Inflates the help layout and does nothing else, so the screen keeps no state between visits.
 */
package remote.tv.mehdi.com.tvremoterajgames;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Help screen, opened from MainActivity's Help menu item; it shows the help text.
 */
public class Helpinstructions extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
