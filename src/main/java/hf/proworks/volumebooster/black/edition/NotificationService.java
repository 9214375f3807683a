/*
 * Runs one command per start: START and STOP store "boosted" as true or false, while INIT only
 * reads it. Each command posts a notification whose button sends the opposite action back to this
 * service. START and STOP then notify MainActivity through the static callback. Every non-null
 * intent also starts VolumeBoosterService, and the service stops itself after each command.
 * serviceOn and notifyText are static, so the state set by a command is what sendNotification
 * builds from.
 */
package hf.proworks.volumebooster.black.edition;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public class NotificationService extends Service {

	public interface NotificationUpdate
	{
		void onNotificationUpdate();
	}
	/**
	 * Set by MainActivity in onResume and cleared in onPause, so it is null whenever that activity
	 * is not resumed.
	 */
	public static NotificationUpdate notificationUpdate;
	public static final String ACTION_START = "action_start";
	public static final String ACTION_INIT = "action_init";
	public static final String ACTION_STOP = "action_stop";
	private SharedPreferences mySettings = null;

	private static boolean serviceOn=false;

	@Override
	public void onCreate() {

		mySettings = getSharedPreferences("MATVol", 0);
	}

	private void saveBoost(boolean boosted) {
		SharedPreferences.Editor editor = mySettings.edit();
		editor.putBoolean("boosted", boosted);
		editor.commit();
		return;
	}

	private static String notifyText;
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as on a sticky restart, skips the action handling and the
		// VolumeBoosterService start and goes straight to stopSelf.
		if (intent != null) {

			String action = intent.getAction();
			if (action != null) {
				boolean boostActive=mySettings.getBoolean("boosted", false);
				
				if (action.equalsIgnoreCase(ACTION_START)) {
					serviceOn=true;
					
					saveBoost(true);
					boostActive=true;
					notifyText="Boost: "+(boostActive?"ON":"OFF");
					sendNotification();
					if(notificationUpdate!= null)
							notificationUpdate.onNotificationUpdate();
				} 
				else if (action.equalsIgnoreCase(ACTION_STOP)) {
					serviceOn=false;
					
					saveBoost(false);
					notifyText="";
					sendNotification();
					if(notificationUpdate!= null)
							notificationUpdate.onNotificationUpdate();
				} else if (action.equalsIgnoreCase(ACTION_INIT))
				{
					// INIT leaves serviceOn equal to the stored flag without writing it, so the
					// button then offers STOP when boost is on and START when it is off.
					serviceOn=true;
					
					serviceOn=boostActive;
					
					if(serviceOn)
					{
						notifyText="Boost: "+(boostActive?"ON":"OFF");
					}
					else
					{
						notifyText="";

					}
					sendNotification();
					
				}
			}

			Intent service = new Intent(this, VolumeBoosterService.class);
			startService(service);

		}
		// Stopping after every command means the service runs only while a command is handled; the
		// posted notification stays after that.
		stopSelf();
	return START_STICKY;

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
	}

	@SuppressLint("InlinedApi")
	private void sendNotification() {
		Intent onoff = new Intent(this, NotificationService.class);
		// An "ON" button carries STOP and an "OFF" button carries START, so tapping it flips the
		// stored boost state.
		onoff.setAction(serviceOn ? ACTION_STOP : ACTION_START);

		PendingIntent actionPendingIntent = PendingIntent.getService(this, 0,
				onoff, 0);

		NotificationCompat.Action onoffAction ;
		if (serviceOn) {
			onoffAction = new NotificationCompat.Action(R.drawable.watch_on,
					"ON", actionPendingIntent);
		} else {
			onoffAction = new NotificationCompat.Action(R.drawable.watch_off,
					"OFF", actionPendingIntent);
		}
		// The same toggle is added for wearables, with the bgr image as background.
		NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender().addAction(onoffAction);

		Bitmap bm = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		Bitmap bg = BitmapFactory.decodeResource(getResources(),
				R.drawable.bgr);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher).setLargeIcon(bm)
				.setContentTitle("Volume Booster Pro")
				.setContentText(notifyText)
				.extend(wearableExtender
				.setBackground(bg))
				.setStyle(
						new NotificationCompat.BigTextStyle()
								.bigText(notifyText)).setDefaults(
						NotificationCompat.DEFAULT_LIGHTS);

		if (serviceOn) {
			builder.addAction(R.drawable.on, "ON", actionPendingIntent);
		} else {
			builder.addAction(R.drawable.off, "OFF", actionPendingIntent);
		}

		// Tapping the notification body opens SplashActivity in a fresh task, clearing any
		// existing one.
		Intent resultIntent = new Intent(this, SplashActivity.class);
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
				resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(resultPendingIntent);
		NotificationManager notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed ID makes each call replace the previous notification instead of adding
		// another.
		notificationManager.notify(710927, builder.build());
	}

	public static void start(Context context, String action) {
		Intent iService = new Intent(context, NotificationService.class);
		iService.setAction(action);
		context.startService(iService);
	}
}
