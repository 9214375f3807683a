/*
 * Checks the notification the app posts and the VolumeBoosterService it runs, with boost switched
 * on in the "MATVol" preferences before each test. tapOnOff fires the notification's first action
 * and then runs the services that action started through Host, so state is read only after both
 * steps. enhancer reads the service's private field by reflection from the instance Host keeps.
 */
package hf.proworks.volumebooster.black.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.LoudnessEnhancer;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

	private final Host host = new Host();
	private final SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("MATVol", 0);

	@Before
	public void boostOn() {
		settings.edit().putBoolean("showPopupDialog", false).putBoolean("boosted", true).commit();
	}

	private static String text(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	private void tapOnOff(Context context) throws Exception {
		// actions[0] is the on/off action. send() only records the service start, so runServices
		// must follow before anything is checked.
		Host.notification(context).actions[0].actionIntent.send();
		host.runServices();
	}

	/**
	 * Meaningful only while Host still holds a running VolumeBoosterService.
	 */
	private LoudnessEnhancer enhancer() {
		return ReflectionHelpers.getField(host.running(VolumeBoosterService.class), "enhancer");
	}

	@Test
	public void notificationShowsBoostAndOpensApp() throws Exception {
		MainActivity main = host.launch();
		Notification notification = Host.notification(main);
		assertEquals("Volume Booster Pro", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Boost: ON", text(notification));
		// While boosted, the action carries ACTION_STOP with the title ON; the next test shows a
		// tap swaps these to ACTION_START and OFF.
		assertEquals(NotificationService.ACTION_STOP, shadowOf(notification.actions[0].actionIntent).getSavedIntent().getAction());
		assertEquals("ON", notification.actions[0].title.toString());
		assertEquals(SplashActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void notificationActionFlipsBoostAndUpdatesMainScreen() throws Exception {
		MainActivity main = host.launch();
		tapOnOff(main);
		assertFalse(settings.getBoolean("boosted", true));
		// With boost off the notification stays posted, with empty text.
		assertEquals("", text(Host.notification(main)));
		assertEquals("Volume Booster BE\nOFF", ((TextView) main.findViewById(R.id.infoTextView)).getText().toString());
		assertEquals(NotificationService.ACTION_START, shadowOf(Host.notification(main).actions[0].actionIntent).getSavedIntent().getAction());
		assertEquals("OFF", Host.notification(main).actions[0].title.toString());

		tapOnOff(main);
		assertTrue(settings.getBoolean("boosted", false));
		assertEquals("Boost: ON", text(Host.notification(main)));
		assertEquals("Volume Booster BE\nON", ((TextView) main.findViewById(R.id.infoTextView)).getText().toString());
	}

	@Test
	public void boosterServiceHoldsLoudnessEnhancerWhileBoosted() throws Exception {
		MainActivity main = host.launch();
		LoudnessEnhancer enhancer = enhancer();
		assertTrue(enhancer.getEnabled());
		assertEquals(VolumeBoosterService.TARGET_GAIN_MB, (int) enhancer.getTargetGain());

		main.findViewById(R.id.boostImageView).performClick();
		host.runServices();
		assertNull(host.running(VolumeBoosterService.class));
		// The old enhancer throws on use, which shows the service released it when it stopped
		// itself.
		assertThrows(IllegalStateException.class, enhancer::getEnabled);

		tapOnOff(main);
		// A tap with boost back on creates a new service instance holding a new enhancer, since
		// the old instance was destroyed.
		assertTrue(enhancer().getEnabled());
	}
}
