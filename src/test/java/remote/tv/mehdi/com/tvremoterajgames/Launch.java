/*
 * Boots the app through its launcher intent under Robolectric, prints the display text and the
 * latest dialog's message, then renders the window into a PNG. The order matters: the beep is
 * registered before the activity is built, and drawing happens after setup() so the views have
 * been measured and laid out.
 */
package remote.tv.mehdi.com.tvremoterajgames;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: runs the app as Android would (mvn test -Dtest=Launch). It prints the display line
 * and the rating dialog's message and writes a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The host's part: Robolectric's media player plays only sounds registered with it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.beep),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		// The activity class comes from the manifest's launcher entry rather than being named
		// here; a package with no launcher gives a null intent and fails on the next line.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the decor view has a real
		// size when it is drawn below.
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();

		System.out.println("Display line: \"" + ((TextView) activity.findViewById(R.id.textView1)).getText() + "\"");
		// The latest dialog is taken to be the rating dialog that the activity shows at start.
		ShadowAlertDialog dialog = Shadow.extract(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println("Rating dialog: " + dialog.getMessage());

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's own size; a width or height of zero would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 is ignored; try-with-resources closes the
			// file even if compress fails.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: target/screen.png");
	}
}
