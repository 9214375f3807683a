/*
 * Drives the main screen through Host under Robolectric and checks what it shows and stores: the
 * "MATVol" preferences it reads and writes, the volumes it sets on the music, system and alarm
 * streams, and the dialogs, toasts and activities it opens. Each test first sets preferences or
 * the shadow AudioManager and then launches, so the screen starts from that state. The knob is
 * driven by synthetic touch events, and finger keeps the touch position between calls.
 */
package hf.proworks.volumebooster.black.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit builds a new test instance per test, so each test gets its own Host and no started
	 * service carries over.
	 */
	private final Host host = new Host();
	private final Context app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	private final SharedPreferences settings = app.getSharedPreferences("MATVol", 0);
	/**
	 * Finger angle in degrees around the knob's centre. 0 is to the right, and because screen y
	 * points down, growing angles go clockwise; 180 starts the finger on the left.
	 */
	private float finger = 180;

	/**
	 * Switches the headphones hint off so its dialog does not open over the screen; the two hint
	 * tests switch it back on.
	 */
	@Before
	public void hintOff() {
		settings.edit().putBoolean("showPopupDialog", false).commit();
	}

	/**
	 * Gives the resource id the ImageView's drawable was loaded from, which is how the tests tell
	 * on and off images apart.
	 */
	private static int image(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String info(Activity activity) {
		return ((TextView) activity.findViewById(R.id.infoTextView)).getText().toString();
	}

	/**
	 * Sends one touch 50 pixels from the knob's centre in the direction of finger. For example,
	 * finger 180 gives x = width/2 - 50 and y = height/2.
	 */
	private void touch(View knob, int action) {
		double t = Math.toRadians(finger);
		knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				knob.getWidth() / 2f + 50 * (float) Math.cos(t), knob.getHeight() / 2f + 50 * (float) Math.sin(t), 0));
	}

	/** Drags a finger round the knob in steps of 10 degrees, clockwise for positive steps. */
	private void turn(View knob, int steps) {
		// Each step moves the angle by 10 degrees and sends a MOVE, so -100 steps sweep 1000
		// degrees anticlockwise, past any single turn of the knob.
		for (int i = 0; i < Math.abs(steps); i++) {
			finger += Math.signum(steps) * 10;
			touch(knob, MotionEvent.ACTION_MOVE);
		}
	}

	@Test
	public void launcherOpensMainScreenAfterSplashTimeOut() throws Exception {
		// Starts only the splash, not Host.launch, so that no screen is opened at 9 seconds and
		// MainActivity is opened at 10.
		Activity splash = host.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertTrue(splash instanceof SplashActivity);
		ShadowLooper.idleMainLooper(9, java.util.concurrent.TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainScreenRestoresSavedStateAndAppliesVolume() throws Exception {
		// Saved volume 500 of 1000 with the system stream (stream_1) off: music and alarm are
		// expected at half their maximum, and the system stream should stay at the value set
		// below.
		settings.edit().putInt("volume", 500).putBoolean("boosted", false).putBoolean("stream_1", false).commit();
		// Set before launch so the test can prove that the disabled stream is left alone.
		audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 1, 0);
		MainActivity main = host.launch();
		assertEquals("Volume Booster BE\nOFF", info(main));
		assertEquals(R.drawable.button_disabled, image(main, R.id.boostImageView));
		assertEquals(R.drawable.jag, image(main, R.id.potentiometerView));
		assertEquals(R.drawable.button_on, image(main, R.id.mediaCheckBox));
		assertEquals(R.drawable.button_off, image(main, R.id.ringCheckBox));
		assertEquals(R.drawable.phone_disabled, image(main, R.id.ringImageView));
		assertEquals(R.drawable.alarm_enabled, image(main, R.id.alarmImageView));
		// The expected value is max/2 in integer division, so a maximum of 15 would give 7.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM) / 2, audio.getStreamVolume(AudioManager.STREAM_ALARM));
	}

	@Test
	public void knobSetsEnabledStreamsWithinItsLimits() throws Exception {
		MainActivity main = host.launch();
		View knob = main.findViewById(R.id.potentiometerView);
		// A full anticlockwise sweep takes the knob to its bottom, where the stored volume and
		// both enabled streams must be 0.
		turn(knob, -100);
		assertEquals(0, settings.getInt("volume", -1));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_ALARM));
		turn(knob, 100);
		// the top of the knob reads 999, which counts as 1000
		assertEquals(1000, settings.getInt("volume", -1));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
		// Two 10-degree steps back from the top, which reads 999, must leave 981, 18 less.
		turn(knob, -2);
		assertEquals(981, settings.getInt("volume", -1));
		// a new drag that starts elsewhere on the knob turns it by one step, as any drag does
		finger -= 180;
		touch(knob, MotionEvent.ACTION_DOWN);
		turn(knob, -1);
		// The single step after the new DOWN must lower 981 to 963, the same 18-unit drop the two
		// steps above made.
		assertEquals(963, settings.getInt("volume", -1));
	}

	@Test
	public void streamToggleSwitchesStreamOffAndOn() throws Exception {
		MainActivity main = host.launch();
		// stream_0 is the music stream, as the checks on STREAM_MUSIC below show.
		main.findViewById(R.id.mediaCheckBox).performClick();
		assertFalse(settings.getBoolean("stream_0", true));
		assertEquals(R.drawable.button_off, image(main, R.id.mediaCheckBox));
		assertEquals(R.drawable.music_disabled, image(main, R.id.mediaImageView));
		// Music is set to 2 by hand and the knob is taken to 0. Music is off, so it must keep 2,
		// while the alarm follows the knob down.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		turn(main.findViewById(R.id.potentiometerView), -100);
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_ALARM));

		// Volume 1000 is written without the knob, so switching music back on must apply the
		// stored value and take music to its maximum.
		settings.edit().putInt("volume", 1000).commit();
		main.findViewById(R.id.mediaCheckBox).performClick();
		assertTrue(settings.getBoolean("stream_0", false));
		assertEquals(R.drawable.button_on, image(main, R.id.mediaCheckBox));
		assertEquals(R.drawable.music_enabled, image(main, R.id.mediaImageView));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// with no volume saved yet, a stream switched on gets the full volume, as at start
		settings.edit().remove("volume").commit();
		// This click switches the system stream off, and the one after the hand-set 1 switches it
		// back on.
		main.findViewById(R.id.ringCheckBox).performClick();
		audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 1, 0);
		main.findViewById(R.id.ringCheckBox).performClick();
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
	}

	@Test
	public void boostButtonFlipsBoost() throws Exception {
		// Volume 0 is saved so that the boost's jump to 1000 shows below.
		settings.edit().putInt("volume", 0).commit();
		MainActivity main = host.launch();
		// on a first launch the screen shows the boost off, as the notification and the boost are
		assertEquals("Volume Booster BE\nOFF", info(main));
		main.findViewById(R.id.boostImageView).performClick();
		// Host runs services only when asked, so the services the click started are run here
		// before the notification is checked.
		host.runServices();
		assertTrue(settings.getBoolean("boosted", false));
		assertEquals(1000, settings.getInt("volume", -1));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("Volume Booster BE\nON", info(main));
		assertEquals(R.drawable.button_enabled, image(main, R.id.boostImageView));
		assertEquals(R.drawable.jag_on, image(main, R.id.potentiometerView));
		assertEquals("Boost ON", ShadowToast.getTextOfLatestToast());
		assertEquals("Boost: ON", Host.notification(main).extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());

		// A second click turns boost off; services are not run this time, so only the preference,
		// the text and the toast are checked.
		main.findViewById(R.id.boostImageView).performClick();
		assertFalse(settings.getBoolean("boosted", true));
		assertEquals("Volume Booster BE\nOFF", info(main));
		assertEquals("Boost OFF", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void songInfoShowsTrackAndArtist() throws Exception {
		MainActivity main = host.launch();
		// The broadcast reaches the receiver only when the main looper runs, hence idleMainLooper
		// after each send.
		app.sendBroadcast(new Intent("com.android.music.metachanged").putExtra("track", "One").putExtra("artist", "Band"));
		ShadowLooper.idleMainLooper();
		assertEquals("One\nBand", info(main));
		// With no artist extra, the text is the track alone, with no trailing newline.
		app.sendBroadcast(new Intent("com.android.music.metachanged").putExtra("track", "Two"));
		ShadowLooper.idleMainLooper();
		assertEquals("Two", info(main));
	}

	@Test
	public void headphonesHintShowsUntilStopped() throws Exception {
		// Switched back on here after hintOff.
		settings.edit().putBoolean("showPopupDialog", true).commit();
		host.launch();
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		assertTrue(((TextView) hint.findViewById(R.id.textView1)).getText().toString().contains("For maximum results"));
		// Got it only closes the dialog, so the next launch shows the hint again.
		hint.findViewById(R.id.gotItButton).performClick();
		assertFalse(hint.isShowing());

		host.launch();
		hint = ShadowDialog.getLatestDialog();
		hint.findViewById(R.id.stopItButton).performClick();
		assertFalse(hint.isShowing());
		host.launch();
		// Stop it keeps later launches from opening a new dialog, so the latest dialog is still
		// the old one.
		assertSame(hint, ShadowDialog.getLatestDialog());
	}

	@Test
	public void headphonesHintNotShownWithWiredHeadset() throws Exception {
		settings.edit().putBoolean("showPopupDialog", true).commit();
		// With a wired headset reported, no hint dialog may be created at all.
		audio.setWiredHeadsetOn(true);
		host.launch();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void playOpensMusicPlayerOrSaysNoneFound() throws Exception {
		MainActivity main = host.launch();
		// With checkActivities on, Robolectric fails startActivity when no activity resolves the
		// intent, so the first click must end in the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.findViewById(R.id.playImageView).performClick();
		assertEquals("No music player found", ShadowToast.getTextOfLatestToast());

		// A player activity with a MUSIC_PLAYER filter that includes the DEFAULT category, which
		// an implicit startActivity intent needs in order to match.
		ComponentName player = new ComponentName("com.example.player", "com.example.player.Player");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(player);
		IntentFilter filter = new IntentFilter("android.intent.action.MUSIC_PLAYER");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, filter);
		main.findViewById(R.id.playImageView).performClick();
		assertEquals("android.intent.action.MUSIC_PLAYER", shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void firstBackShowsRatePromptAndSecondLeaves() throws Exception {
		MainActivity main = host.launch();
		// The first Back opens the rate dialog instead of finishing; Maybe later closes it, and
		// the next Back finishes.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		assertEquals(View.GONE, rate.findViewById(R.id.another_cool_app_btn).getVisibility());
		rate.findViewById(R.id.maybe_later).performClick();
		assertFalse(rate.isShowing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void loveItOpensStoreAndStopsPromptForGood() throws Exception {
		MainActivity main = host.launch();
		main.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.i_love_it).performClick();
		assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

		// In a new activity the first Back finishes at once, so the choice outlives the activity.
		main = host.launch();
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
