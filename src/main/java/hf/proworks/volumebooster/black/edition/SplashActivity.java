/*
 * Shows a fullscreen splash while HfAds loads an ad, then opens MainActivity when the ad closes or
 * when runnable r finds no ad loaded. Handler h and r are shared: onResume posts r after timeOut,
 * onPause cancels it, and onNetwork reposts it for 3000 ms. Once onLoad sets admobLoaded, r no
 * longer exits, so only onClose moves on.
 */
package hf.proworks.volumebooster.black.edition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import hundred.five.tools.ads.HfAds;

public class SplashActivity extends Activity {
    private boolean admobLoaded = false;
    private Handler h = null;
    private Runnable r = null;
    private int timeOut = 10000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_layout);
        this.h = new Handler();
        // Falls through to the main screen if no ad was loaded in time
        this.r = new Runnable() {
            @Override
            public void run() {
                // After onLoad sets the flag this does nothing, leaving the exit to onClose.
                if (!SplashActivity.this.admobLoaded) {
                    HfAds.stopAdmob();
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }
            }
        };
        HfAds.init(this, new HfAds.OnAdmob() {
            @Override
            public void onLoad() {
                SplashActivity.this.admobLoaded = true;
            }

            @Override
            public void onClose() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                SplashActivity.this.finish();
            }

            @Override
            public void onNetwork() {
                SplashActivity.this.h.removeCallbacks(SplashActivity.this.r);
                // Removing first keeps one pending copy of r, so the wait becomes 3000 ms instead
                // of timeOut.
                SplashActivity.this.h.postDelayed(SplashActivity.this.r, 3000L);
            }
        });
    }

    /**
     * Left empty so back cannot leave the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        HfAds.resumeAdmob();
        this.h.postDelayed(this.r, this.timeOut);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Later resumes wait 5000 ms instead of the first 10000 ms.
        this.timeOut = 5000;
        HfAds.stopAdmob();
        this.h.removeCallbacks(this.r);
        super.onPause();
    }
}
