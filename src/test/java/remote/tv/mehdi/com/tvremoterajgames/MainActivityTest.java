/*
 * Drives MainActivity through Robolectric and checks what the user sees: the display text, the
 * mute key's image and selection, the beep, vibration, the rating dialog and where the menu items
 * lead. Small helpers find views by id and read state through shadows. beeping() reads the private
 * field "mediaPlayer" by reflection, so renaming that field breaks these tests only at run time.
 * Each test builds a fresh activity after the beep has been registered. Starting a second activity
 * within the same test shares that test's preferences, which is how the rating tests check the
 * next start.
 */
package remote.tv.mehdi.com.tvremoterajgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Application app;

	/**
	 * Runs before every test, because each test gets a fresh application. MediaInfo(100, 0) gives
	 * the beep a 100 ms length and no preparation delay.
	 */
	@Before
	public void registerBeep() {
		app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.beep),
				new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/**
	 * After setup() the views are attached and the start-up rating dialog is already showing.
	 */
	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * performClick runs the key's click handling at once, on the test thread.
	 */
	private static void press(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Volume down is reached through a raw ACTION_DOWN touch rather than a click. The zero times
	 * and coordinates are enough to deliver the event to the key.
	 */
	private static void touchVolumeDown(MainActivity activity) {
		activity.findViewById(R.id.imageButton2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private static String display(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	private static ImageButton muteKey(MainActivity activity) {
		return (ImageButton) activity.findViewById(R.id.imageButton6);
	}

	/**
	 * Gives the resource id the mute key's current image was made from. mutexml marks the on or
	 * initial state, and mute marks off.
	 */
	private static int muteImage(MainActivity activity) {
		return shadowOf(muteKey(activity).getDrawable()).getCreatedFromResId();
	}

	/**
	 * A started beep counts as playing until the shadow player's clock passes its 100 ms length.
	 */
	private boolean beeping(MainActivity activity) {
		return ((MediaPlayer) ReflectionHelpers.getField(activity, "mediaPlayer")).isPlaying();
	}

	/**
	 * Checks the one system vibrator shadow, which every activity in the test shares.
	 */
	private boolean vibrating() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
	}

	/**
	 * commit() writes synchronously, so the next press already reads the new values. For example,
	 * settings(false, true) means silent with vibration.
	 */
	private void settings(boolean sound, boolean vibration) {
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean("prefSendReport2", sound).putBoolean("prefSendReport", vibration).commit();
	}

	/**
	 * Checks the initial state: the launcher starts MainActivity with an empty display, the
	 * mutexml image, the two menu items, the placeholder fragment and the rating dialog.
	 * Destroying the activity must release the beep player.
	 */
	@Test
	public void launcherStartsTheRemoteWithMenuFragmentAndRatingDialog() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		MainActivity activity = controller.get();

		assertEquals("", display(activity));
		assertEquals(R.drawable.mutexml, muteImage(activity));
		assertTrue(activity.getSupportActionBar().isShowing());
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.id.settings).getTitle().toString());
		assertEquals("Help", menu.findItem(R.id.help).getTitle().toString());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainActivity.PlaceholderFragment);
		assertTrue(activity.alert.isShowing());

		// The player is captured before destroy(); END is the state MediaPlayer reaches after
		// release().
		MediaPlayer beep = (MediaPlayer) ReflectionHelpers.getField(activity, "mediaPlayer");
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep).getState());
	}

	@Test
	public void ratingYesIsStoredOpensTheStoreAndIsNotAskedAgain() {
		MainActivity activity = start();
		activity.alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs queued main-thread work, such as the dialog's dismissal, before the checks.
		ShadowLooper.idleMainLooper();

		assertFalse(activity.alert.isShowing());
		// getPreferences(0) is the activity's private preference file, where a "MEM2" value of 1
		// records the yes answer.
		assertEquals(1, activity.getPreferences(0).getInt("MEM2", 0));
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=remote.tv.mehdi.com.tvremoterajgames", store.getDataString());
		// A second start in the same test sees MEM2 = 1, so no dialog is shown.
		assertFalse(start().alert.isShowing());
	}

	@Test
	public void ratingNoClosesTheDialogAndAsksAgainOnTheNextStart() {
		MainActivity activity = start();
		activity.alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();

		assertFalse(activity.alert.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// No stores nothing, so the next start asks again.
		assertTrue(start().alert.isShowing());
	}

	/**
	 * Power steps through initial → OFF (mute image) → "" (mutexml) → OFF.
	 */
	@Test
	public void powerSwitchesOffFromInitialAndOnAndBackOnFromOff() {
		MainActivity activity = start();
		press(activity, R.id.imageButton5);
		assertEquals("OFF", display(activity));
		assertEquals(R.drawable.mute, muteImage(activity));

		press(activity, R.id.imageButton5);
		assertEquals("", display(activity));
		assertEquals(R.drawable.mutexml, muteImage(activity));

		press(activity, R.id.imageButton5);
		assertEquals("OFF", display(activity));
	}

	@Test
	public void channelKeysSwitchOnWithFeedback() {
		MainActivity activity = start();
		for (int key : new int[] {R.id.imageButton3, R.id.imageButton4}) {
			press(activity, R.id.imageButton5);
			// Lets any feedback from the power press run out (the beep lasts 100 ms), so the
			// checks below see only the channel key's own beep and vibration.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			press(activity, key);
			assertEquals("", display(activity));
			assertEquals(R.drawable.mutexml, muteImage(activity));
			assertTrue(beeping(activity));
			assertTrue(vibrating());
		}
		// Switched on, power switches off again.
		press(activity, R.id.imageButton5);
		assertEquals("OFF", display(activity));
	}

	@Test
	public void volumeDownActsOnlyWhenOnAndFirstUnmutes() {
		// Sound is off here. With sound on, the "Volume -" text is cleared at once, which would
		// hide the last step (see the next test).
		settings(false, true);
		MainActivity activity = start();
		// While the remote is initial, volume down changes nothing.
		touchVolumeDown(activity);
		assertEquals("", display(activity));

		press(activity, R.id.imageButton6);
		assertEquals("Mute", display(activity));
		// This switches the remote on while mute is still selected. The first volume-down then
		// only unmutes and clears the text, and the second shows "Volume -".
		press(activity, R.id.imageButton3);
		touchVolumeDown(activity);
		assertEquals("", display(activity));
		assertFalse(muteKey(activity).isSelected());

		touchVolumeDown(activity);
		assertEquals("Volume -", display(activity));
	}

	@Test
	public void volumeDownTextIsClearedAtOnceWhenSoundIsOn() {
		// Default settings have sound on, so the text is already gone while the beep plays.
		MainActivity activity = start();
		press(activity, R.id.imageButton3);
		touchVolumeDown(activity);
		assertEquals("", display(activity));
		assertTrue(beeping(activity));
	}

	@Test
	public void muteTogglesWhenOnAndSelectsTheKeyWhenOffOrInitial() {
		// When the remote is initial or off, mute only selects the key and shows "Mute". Once the
		// channel key has switched it on, mute alternates between "Mute" with the key selected and
		// "" with it cleared.
		MainActivity activity = start();
		press(activity, R.id.imageButton6);
		assertEquals("Mute", display(activity));
		assertTrue(muteKey(activity).isSelected());

		press(activity, R.id.imageButton3);
		press(activity, R.id.imageButton6);
		assertEquals("Mute", display(activity));
		assertTrue(muteKey(activity).isSelected());
		press(activity, R.id.imageButton6);
		assertEquals("", display(activity));
		assertFalse(muteKey(activity).isSelected());

		press(activity, R.id.imageButton5);
		press(activity, R.id.imageButton6);
		assertEquals("Mute", display(activity));
		assertTrue(muteKey(activity).isSelected());
	}

	@Test
	public void everyPictureKeySwitchesOnFromOff() {
		MainActivity activity = start();
		// The loop switches the remote off before each of the eleven picture keys, so every key is
		// checked from OFF.
		int[] keys = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6,
				R.id.imageView7, R.id.imageView8, R.id.imageView9, R.id.imageView10, R.id.imageView11};
		for (int key : keys) {
			press(activity, R.id.imageButton5);
			assertEquals("OFF", display(activity));
			press(activity, key);
			assertEquals("", display(activity));
			assertEquals(R.drawable.mutexml, muteImage(activity));
		}
	}

	/**
	 * Settings are read on every press, so changing them during the activity's life takes effect
	 * at the next press without a restart.
	 */
	@Test
	public void feedbackFollowsTheSettingsAtOnce() {
		settings(false, false);
		MainActivity activity = start();
		press(activity, R.id.imageButton3);
		assertFalse(beeping(activity));
		assertFalse(vibrating());

		settings(false, true);
		press(activity, R.id.imageButton3);
		assertFalse(beeping(activity));
		assertTrue(vibrating());
	}

	@Test
	public void settingsMenuOpensTheSoundAndVibrationCheckBoxes() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.settings);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(settingalltvremote.class.getName(), intent.getComponent().getClassName());
		settingalltvremote screen = Robolectric.buildActivity(settingalltvremote.class, intent).setup().get();

		CheckBoxPreference sound = (CheckBoxPreference) screen.findPreference("prefSendReport2");
		CheckBoxPreference vibration = (CheckBoxPreference) screen.findPreference("prefSendReport");
		assertEquals("Sound", sound.getTitle().toString());
		assertEquals("Vibration", vibration.getTitle().toString());
		// Sound is checked by default. setChecked writes to the shared preferences at once, so the
		// next press is silent but still vibrates.
		assertTrue(sound.isChecked());
		sound.setChecked(false);
		press(activity, R.id.imageButton3);
		assertFalse(beeping(activity));
		assertTrue(vibrating());
	}

	@Test
	public void helpMenuOpensTheHelpText() {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.help);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Helpinstructions.class.getName(), intent.getComponent().getClassName());
		Helpinstructions help = Robolectric.buildActivity(Helpinstructions.class, intent).setup().get();

		// The help layout's root is the first child of the content frame, so this check expects
		// that root to be the TextView that holds help_text.
		ViewGroup content = (ViewGroup) help.findViewById(android.R.id.content);
		assertEquals(app.getString(R.string.help_text), ((TextView) content.getChildAt(0)).getText().toString());
	}
}
