/*
 * Sets the volume of three audio streams from one 0–1000 level chosen on a rotary knob, and lets
 * each stream, a boost mode and a start-up tip be switched on or off. The level, the per-stream
 * switches and the boost flag live in the "MATVol" preferences, which NotificationService also
 * reads and writes. While the activity is resumed, it registers a static callback through which
 * the service refreshes the boost display. Track and artist pushed by SongInfoReceiver replace the
 * info text until a forced refresh restores the title.
 */
package hf.proworks.volumebooster.black.edition;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import hundred.five.tools.ads.HfAds;

public class MainActivity extends Activity {

	protected AudioManager audio;
	private ImageView boostBtn=null;
	private SharedPreferences mySettings;
	/**
	 * Each index 0..2 means the same stream in checkBoxIds, streams, streamIds, maxVolumes,
	 * iconsEnabled, iconsDisabled and icons, so these arrays must stay in the same order.
	 */
	private final  int streamCount=3;
	private int[] checkBoxIds= new int[] {R.id.mediaCheckBox, R.id.ringCheckBox, R.id.alarmCheckBox};
	/**
	 * Defaults only; loadStreams overwrites them with the saved values.
	 */
	private boolean[] streams=new boolean[] { true, true, true };//Music, system, alarms
	private int[] streamIds=new int[] {AudioManager.STREAM_MUSIC, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_ALARM};
	private int[] maxVolumes=new int[]{1,1,1};
	private  int minVolume=1000;
	private Boolean boosted=false;
	private Vibrator vib;
	private PotentiometerView potentiometer=null;
	private int[] iconsEnabled=new int[] {R.drawable.music_enabled,R.drawable.phone_enabled,R.drawable.alarm_enabled};
	private int[] iconsDisabled=new int[] {R.drawable.music_disabled,R.drawable.phone_disabled,R.drawable.alarm_disabled};
	private ImageView[] icons;
	private AppRater appRater=null;
	private Dialog popupDialog;
	private HfAds hfAds=null;
	
	private String artist=null,track=null;


	/**
	 * Caches each stream's highest volume index for setVolume and keeps the smallest one in
	 * minVolume, which starts at 1000 so any real maximum replaces it.
	 */
	protected void getMaxVolumes()
	{
		for(int i=0; i<streamCount; i++)
		{
			maxVolumes[i]=audio.getStreamMaxVolume(streamIds[i]);
			if(minVolume>maxVolumes[i])
				minVolume=maxVolumes[i];
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		hfAds=new HfAds(this, null);
		setContentView(R.layout.activity_main);
		
		vib=(Vibrator)getSystemService(VIBRATOR_SERVICE); 
		audio=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
		
		// Must run before the first setVolumes below, because maxVolumes holds 1 for every stream
		// until then.
		getMaxVolumes();
		
		//find imageviews
		
		icons=new ImageView[streamCount];
		// The icons must be found before loadStreams, which sets their images.
		icons[0]=(ImageView)findViewById(R.id.mediaImageView);
		icons[1]=(ImageView)findViewById(R.id.ringImageView);
		icons[2]=(ImageView)findViewById(R.id.alarmImageView);
		
		mySettings=getSharedPreferences("MATVol", 0);
		loadStreams();
		appRater=new AppRater(this);
		boosted=mySettings.getBoolean("boosted", false);
		
		NotificationService.start(this, NotificationService.ACTION_INIT);
		// 1000, the full level, is used when nothing has been saved yet.
		final int volume=mySettings.getInt("volume", 1000);
		boostBtn=(ImageView)findViewById(R.id.boostImageView); 
		
		boostBtn.setImageResource(boosted?R.drawable.button_enabled:R.drawable.button_disabled);
		
		updateScreen(true);
		
		potentiometer=(PotentiometerView)findViewById(R.id.potentiometerView);
		potentiometer.setProgress(volume);
		potentiometer.setOn(boosted);
		
		potentiometer.setPotentiometerListener(new PotentiometerView.PotentiometerListener() {
			
			@Override
			public void onPotentiometerChanged(int progress) {
				// The knob can report up to 1002 and may not land on exactly 1000, so anything
				// above 990 is snapped to full; e.g. angle 133 gives (135+133)*3.7 = 991, applied
				// as 1000.
				if(990<progress)
					progress=1000;
				setVolumes(progress);
				saveVolume(progress);
				
			}
		});
		 
		setVolumes(volume);
		
		hfAds.onCreate();
		SongInfoReceiver.init(this,
				new SongInfoReceiver.OnMetaChanged() {
					@Override
					public void onMetaChanged(String artist,String track) {
						MainActivity.this.artist=artist;
						MainActivity.this.track=track;
						updateScreen(false);
					}
				});
		checkExternalDevice();
	}
	
	/**
	 * Maps the 0–1000 level onto the stream's own range and truncates: level 500 on a stream whose
	 * maximum is 15 gives 7.5, set as 7, and level 1000 gives 15.
	 */
	protected void setVolume(int stream,int volume, int flags)
	{
		float koef = maxVolumes[stream];
		float vol=(volume/1000f)*koef;		
		audio.setStreamVolume(streamIds[stream],(int)vol,flags);
	}
	
	protected void setVolumes(int volume)
	{
		// Only the first enabled stream gets the play-sound flag, so one change plays one feedback
		// sound; the flag is cleared after that stream.
		int flags=AudioManager.FLAG_PLAY_SOUND;
		for(int i=0; i<streamCount; i++)
		{
			if(streams[i])
			{
				
				setVolume(i,volume, flags);
				flags=0;
				
			}
		}
	}
	protected void saveVolume(int volume)
	{		
		SharedPreferences.Editor editor = mySettings.edit();
		editor.putInt("volume", volume);
		editor.commit();
		
	}
	
	/**
	 * A stream with no saved entry keeps its current default of true; the switch image and the
	 * stream icon both follow the loaded value.
	 */
	protected void loadStreams()
	{
		for(int i=0; i<streamCount; i++)
		{
			ImageView iv = (ImageView)findViewById(checkBoxIds[i]);
			Boolean checked= mySettings.getBoolean("stream_"+i, streams[i]);
			
			iv.setImageResource(checked?R.drawable.button_on:R.drawable.button_off);
			icons[i].setImageResource(checked?iconsEnabled[i]:iconsDisabled[i]);
			streams[i]=checked;
		}
		return;
	}
	protected void saveStream(int stream, boolean checked)
	{		
		SharedPreferences.Editor editor = mySettings.edit();
		streams[stream]=checked;
		editor.putBoolean("stream_"+stream, checked);
		editor.commit();
		return;
	}

	public void onMediaCheckboxClicked(View view) {
		if(streams[0])
		{	
			
			saveStream(0, false);
			((ImageView)view).setImageResource(R.drawable.button_off);
			icons[0].setImageResource(R.drawable.music_disabled);
		}
		else
		{
			// Turning a stream back on applies the saved level to it with the system volume UI
			// shown; turning it off only records the choice and leaves its volume as it is.
			saveStream(0, true);
			setVolume(0, mySettings.getInt("volume", 1000), AudioManager.FLAG_SHOW_UI);
			((ImageView)view).setImageResource(R.drawable.button_on);
			icons[0].setImageResource(R.drawable.music_enabled);
		}
		vib.vibrate(30);
	}
	public void onRingCheckboxClicked(View view) {
		if(streams[1])
		{

			saveStream(1, false);
			((ImageView)view).setImageResource(R.drawable.button_off);
			icons[1].setImageResource(R.drawable.phone_disabled);

		}
		else
		{
			saveStream(1, true);
			setVolume(1, mySettings.getInt("volume", 1000), AudioManager.FLAG_SHOW_UI);
			((ImageView)view).setImageResource(R.drawable.button_on);
			icons[1].setImageResource(R.drawable.phone_enabled);
		}
		vib.vibrate(30);

	}
	public void onAlarmCheckboxClicked(View view) {
		if(streams[2])
		{

			saveStream(2, false);
			((ImageView)view).setImageResource(R.drawable.button_off);
			icons[2].setImageResource(R.drawable.alarm_disabled);
		}
		else
		{
			saveStream(2, true);
			setVolume(2, mySettings.getInt("volume", 1000), AudioManager.FLAG_SHOW_UI);
			((ImageView)view).setImageResource(R.drawable.button_on);
			icons[2].setImageResource(R.drawable.alarm_enabled);
		}
		vib.vibrate(30);
	}
	public void onSpeakersClick(View view) {
		// Enabling boost sets the saved level, the knob and the music stream to full; disabling it
		// leaves every volume where it is.
		boosted= !	boosted;
		if(boosted)
		{
			saveVolume(1000);
			potentiometer.setProgress(1000);
			setVolume(0, 1000, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
		}
		
		updateScreen(true);
		
		boostBtn.setImageResource(boosted?R.drawable.button_enabled:R.drawable.button_disabled);
		potentiometer.setOn(boosted);
		
		vib.vibrate(40);
		
		SharedPreferences.Editor editor = mySettings.edit();
		editor.putBoolean("boosted", boosted);		
		editor.commit();
		// Restarts NotificationService with INIT so the notification picks up the "boosted" value
		// committed just above.
		NotificationService.start(this, NotificationService.ACTION_INIT);
		
		
		Toast.makeText(this, boosted?"Boost ON":"Boost OFF", Toast.LENGTH_LONG).show();
		if (!boosted) 
		{
			hfAds.showAppOfTheDay();
		}
	}
	

	/**
	 * With force, the text is the title plus the boost state. Otherwise a known track replaces it
	 * and a known artist is added on a new line, so with only an artist the title and state stay
	 * and the artist follows them.
	 */
	private void updateScreen(boolean force)
	{
		String text="Volume Booster BE\n"+ (boosted?"ON":"OFF");
		if(!force)
		{
			if(track!=null)
	    		text=track;
			if(artist!=null)
	    	text+="\n"+artist;
		}
	    TextView tv = (TextView)findViewById(R.id.infoTextView);
		tv.setText(text);
	}
	
	@Override
	protected void onResume() {
		
		// Read back from preferences because the service changes "boosted" there; the default here
		// is true, unlike the false used in onCreate.
		NotificationService.notificationUpdate= new NotificationService.NotificationUpdate() {
			
			@Override
			public void onNotificationUpdate() {
				boosted=mySettings.getBoolean("boosted", true);				
				boostBtn.setImageResource(boosted?R.drawable.button_enabled:R.drawable.button_disabled);				
				potentiometer.setOn(boosted);
				updateScreen(true);
			}
		};
		super.onResume();
		hfAds.onResume();
	}
	
	@Override
	public void onBackPressed() 
	{
		if(hfAds.onBackPressed(appRater))
			super.onBackPressed();		
	}
	
	@Override
	public void onPause() 
	{
		// Cleared so the service makes no UI calls while this activity is not resumed.
		NotificationService.notificationUpdate= null;		
		super.onPause();
		hfAds.onPause();
	}
	
	@Override
	protected void onStart() {
		
		super.onStart();
	}
	@Override
	protected void onStop() {
		hfAds.onStop();
		super.onStop();
		
	}
	
	private void initPopupDialog()
	{
		popupDialog = new Dialog(this, R.style.CustomAlertDialog);

		popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupDialog.setContentView(R.layout.popup_dialog);
		
		// However the tip is closed, by either button or otherwise, loadAppNext runs when it is
		// dismissed.
		popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				hfAds.loadAppNext();
				
			}
		});

		TextView dtv = (TextView) popupDialog.findViewById(R.id.textView1);
		dtv.setText(Html.fromHtml(getString(R.string.for_maximum_results_2_colors)));

		Button gotIt = (Button) popupDialog.findViewById(R.id.gotItButton);
		
		gotIt.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				popupDialog.dismiss();

			}
		});
		
		
		Button stopIt = (Button) popupDialog.findViewById(R.id.stopItButton);
		stopIt.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {	
				
				SharedPreferences.Editor editor = mySettings.edit();				
				// Makes checkExternalDevice skip the tip on later starts.
				editor.putBoolean("showPopupDialog", false);		
				editor.commit();			
				popupDialog.dismiss();
			}
		});
		
	}
	
	protected void checkExternalDevice()
	{
		// The tip is skipped when a wired headset is plugged in or the user has turned it off;
		// loadAppNext then runs one second later instead of on dismissal.
		if(audio.isWiredHeadsetOn()||(!mySettings.getBoolean("showPopupDialog", true)))
		{
			Handler h=new Handler();
			Runnable r = new Runnable() {
				
				@Override
				public void run() {
					
					hfAds.loadAppNext();
				}
			};
			h.postDelayed(r, 1000);
			return;
		}
		initPopupDialog();
		popupDialog.show();
	}
	
	public void onPlayButtonClick(View v)
	{
		try
		{
			// startActivity throws when no activity handles this action, and the catch turns that
			// into a toast.
			Intent intent=new Intent("android.intent.action.MUSIC_PLAYER");
			startActivity(intent);
		}
		catch (Exception e)
		{
			Toast.makeText(this, "No music player found", Toast.LENGTH_LONG).show();
		}
	}
}
