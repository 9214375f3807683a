/*
 * Registers a receiver for the "com.android.music.metachanged" broadcast and passes each
 * broadcast's "artist" and "track" extras to an OnMetaChanged callback. The constructor is
 * private, so init is the only way to create and register one.
 */
package hf.proworks.volumebooster.black.edition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class SongInfoReceiver extends BroadcastReceiver {

	public interface OnMetaChanged
	{
		void onMetaChanged(String artist, String track);
	}

	private final OnMetaChanged onMetaChanged;

	private SongInfoReceiver(OnMetaChanged onMetaChanged) {
		this.onMetaChanged = onMetaChanged;
	}

	public static void init(Context context, OnMetaChanged onMetaChanged) {
		// The receiver is registered on the given context and no reference to it is kept, so
		// nothing here can unregister it.
		context.registerReceiver(new SongInfoReceiver(onMetaChanged), new IntentFilter("com.android.music.metachanged"));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// getStringExtra gives null for an extra the broadcast lacks, so either argument may be
		// null.
		onMetaChanged.onMetaChanged(intent.getStringExtra("artist"), intent.getStringExtra("track"));
	}
}
