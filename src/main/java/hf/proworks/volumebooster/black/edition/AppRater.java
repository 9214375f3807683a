/*
 * Decides when to show a rating dialog and remembers the answer in the "MTPVolAds" preferences.
 * doRate counts launches, checks the thresholds and the stored time, and shows the dialog through
 * showRateDialog. Its result is false only on the call that shows the dialog. The "dontshowagain"
 * flag, set by the dialog's rate button, makes every later call return true at once.
 */
package hf.proworks.volumebooster.black.edition;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class AppRater 
{
    private final static int DAYS_UNTIL_PROMPT = 0;
    private final static int LAUNCHES_UNTIL_PROMPT = 0;
     
    /**
     * Per-instance guard: once the dialog has been shown, later doRate calls on the same object
     * return true without touching the counters.
     */
    private Boolean showDialog = true;
    private Context context;
    private SharedPreferences prefs;
     
    public AppRater(Context context) 
    {
        this.context = context;
        prefs = context.getSharedPreferences("MTPVolAds", 0);
    }  

    public Boolean doRate() 
    {
    	Boolean stopExternal=true;
    	if (!showDialog)
    		return stopExternal;
    	if (prefs.getBoolean("dontshowagain", false)) { return stopExternal; } 
    	
        SharedPreferences.Editor editor = prefs.edit();
         
        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        editor.commit();
         
        // With both thresholds at 0 this never returns, and the next check passes unless the
        // stored time lies in the future, so the first call per instance shows the dialog; e.g.
        // launch_count goes from 0 to 1, 0 > 1 is false, the dialog is shown and the result is
        // false.
        if (LAUNCHES_UNTIL_PROMPT>launch_count) { return false; }
         
        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT)) {
                showRateDialog(editor);
                
                //save datetime of last rate dialog fired   
                editor.putLong("date_firstlaunch", System.currentTimeMillis());
                editor.commit();
                showDialog=false;
                stopExternal=false;
                
            }
        }
        
        return stopExternal;
    }   
     
    /**
     * Builds a title-less dialog from rate_dialog: only the rate button writes state, the later
     * button just dismisses, and the third button is hidden.
     */
    public void showRateDialog(final SharedPreferences.Editor editor) 
    {
    	
    	final Dialog dialog = new Dialog(context);
        
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.rate_dialog);
                
        // Rate button
        Button iloveitButton = (Button) dialog.findViewById(R.id.i_love_it);
        iloveitButton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                // Opens the store page for this app's own package; the activity starts before the
                // flag below is saved.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                context.startActivity(goToMarket);
                
                //save rating
                SharedPreferences.Editor editor = prefs.edit();
                // Once this is committed, doRate returns true at its first preference check on
                // every later call.
                editor.putBoolean("dontshowagain", true);
                
                editor.commit();
                
                dialog.dismiss();
            }
        });
         
        // Maybe later button
        Button laterButton = (Button) dialog.findViewById(R.id.maybe_later);
        laterButton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
        // Another App button
        Button anotherAppBtn = (Button) dialog.findViewById(R.id.another_cool_app_btn);
        anotherAppBtn.setVisibility(View.GONE);
         
        dialog.show();
        
        
    }
}
