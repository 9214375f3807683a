/*
 * Keeps a LoudnessEnhancer on audio session 0 alive while the "boosted" flag in the "MATVol"
 * preferences is true. Otherwise it releases the enhancer and stops itself. Each start command
 * reads the flag again, so a caller switches boost by writing the preference and then starting the
 * service.
 */
package hf.proworks.volumebooster.black.edition;

import android.app.Service;
import android.content.Intent;
import android.media.audiofx.LoudnessEnhancer;
import android.os.IBinder;

public class VolumeBoosterService extends Service {

	/**
	 * Target gain in millibels, so 1000 is +10 dB.
	 */
	public static final int TARGET_GAIN_MB = 1000;
	private LoudnessEnhancer enhancer = null;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (getSharedPreferences("MATVol", 0).getBoolean("boosted", false))
		{
			// Repeated starts while boosted reuse the one enhancer instead of creating another.
			if (enhancer == null)
			{
				enhancer = new LoudnessEnhancer(0);
				enhancer.setTargetGain(TARGET_GAIN_MB);
				enhancer.setEnabled(true);
			}
			return START_STICKY;
		}
		release();
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		release();
	}

	private void release() {
		if (enhancer != null)
		{
			enhancer.release();
			enhancer = null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
