/*
 * Launches the app through Host as a launcher would, then prints the main screen's info text, the
 * music, system and alarm volumes and the posted notification's title and text. It asserts
 * nothing, so it only reports what the app shows on start.
 */
package hf.proworks.volumebooster.black.edition;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric, its host here: mvn -q test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// launch waits out the splash and runs any started services before it returns the main
		// screen.
		MainActivity main = new Host().launch();
		System.out.println(((TextView) main.findViewById(R.id.infoTextView)).getText());
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		// names and streams are parallel arrays, so names[i] labels streams[i].
		String[] names = {"music", "system", "alarm"};
		int[] streams = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_ALARM};
		for (int i = 0; i < streams.length; i++)
			System.out.println(names[i] + " volume: " + audio.getStreamVolume(streams[i]) + "/" + audio.getStreamMaxVolume(streams[i]));
		Notification notification = Host.notification(main);
		System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
				+ " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
	}
}
