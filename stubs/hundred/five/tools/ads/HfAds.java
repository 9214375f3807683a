/*
 * Stand-in for the maker's ad service (hundred.five.tools.ads), which is not rebuilt here.
 * No ad ever loads or shows, so no OnAdmob callback is ever made; Back is handed on to the
 * app's own AppRater.
 */
package hundred.five.tools.ads;

import android.app.Activity;

import hf.proworks.volumebooster.black.edition.AppRater;

public class HfAds {

	public interface OnAdmob
	{
		void onLoad();
		void onClose();
		void onNetwork();
	}

	public HfAds(Activity activity, OnAdmob onAdmob) {
	}

	public static void init(Activity activity, OnAdmob onAdmob) {
	}

	public static void stopAdmob() {
	}

	public static void resumeAdmob() {
	}

	public void onCreate() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void showAppOfTheDay() {
	}

	public void loadAppNext() {
	}

	public boolean onBackPressed(AppRater appRater) {
		return appRater.doRate();
	}
}
