package hf.proworks.volumebooster.black.edition;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** The part of Android that Robolectric leaves to the caller: it launches the app and runs the services it starts. */
class Host {

	/**
	 * Keyed by class name so a second start reaches the same instance, as a started service does
	 * on a device.
	 */
	private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
	/**
	 * Start ids rise across all services, so each start gets a new one.
	 */
	private int startId = 0;

	/** Starts the launcher activity, lets the splash time out, and opens the screen it hands on to. */
	MainActivity launch() throws Exception {
		Activity splash = start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		// Ten seconds covers the splash timeout; MainActivityTest shows that nine is not enough.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		// Throws if the splash started nothing or started another screen.
		return (MainActivity) start(shadowOf(splash).getNextStartedActivity());
	}

	Activity start(Intent intent) throws Exception {
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		runServices();
		return activity;
	}

	/** Runs every service started so far; one that is still started keeps its instance for the next start. */
	void runServices() throws Exception {
		Intent intent;
		// Loops until the queue is empty, so services started during a start command also run
		// here.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			if (!running.containsKey(name))
				running.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create());
			ServiceController<? extends Service> service = running.get(name);
			// The intent is set before the start command so onStartCommand sees it.
			service.withIntent(intent).startCommand(0, ++startId);
			// A service that stopped itself is destroyed and dropped, so its next start makes a
			// new instance.
			if (shadowOf(service.get()).isStoppedBySelf())
				running.remove(name).destroy();
		}
	}

	/** The notification the app keeps posted. */
	static Notification notification(Context context) {
		// This id must match the one the app posts its notification under.
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(710927);
	}

	/**
	 * Gives null when the service has not started or has stopped itself.
	 */
	Service running(Class<? extends Service> type) {
		ServiceController<? extends Service> service = running.get(type.getName());
		return service == null ? null : service.get();
	}
}
