/*
 * Shared base for the app's content screens. It adds the main options menu, asks for confirmation
 * before leaving on the back key, and handles the settings, version check, recommend and about
 * menu items. Subclasses get all of this by extending it instead of Activity.
 */
package com.ixtenia.riddle.children;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.riddle.childrenhmg.R;
import com.ixtenia.riddle.utils.FileUtils;
import com.ixtenia.riddle.utils.UpdateChecker;

public class BaseActivity extends Activity {
 	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean consumed = false;

		// Only the first back event is handled (repeat count 0), so holding the key does not stack
		// dialogs. Returning true keeps the default back action from finishing the activity;
		// leaving is left to the dialog's OK listener.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			builder.setMessage(getString(R.string.FriendlyReminderMessage));
			builder.setTitle(getString(R.string.FriendlyReminderTitle));
			builder.setPositiveButton(getString(R.string.ok), new SaveProgressListener(this));
			builder.setNegativeButton(getString(R.string.cancel), new DismissListener(BaseActivity.this));
			AlertDialog alert = builder.create();
			alert.show();
			consumed = true;
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU) {
			this.openOptionsMenu();
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}

		return consumed;
	}
	
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean consumed;
        Intent intent;
        AlertDialog dialog;
        switch (item.getItemId()) {
            case R.id.setting:
                intent = new Intent(BaseActivity.this, SettingActivity.class);
                startActivity(intent);
                consumed = true;
                break;
            // The update check runs only when a network is available; otherwise a long toast is
            // shown and nothing else happens.
            case R.id.checkVesion:
                UpdateChecker updater = new UpdateChecker(this);
                if (!UpdateChecker.isNetworkAvailable(updater.context)) {
                    Toast.makeText(updater.context, "请检查网络是否可用！", Toast.LENGTH_LONG).show();
                } else {
                	updater.checkUpdate();
                }
                
                consumed = true;
                break;
            case R.id.recommend:
                this.shareApp();
                consumed = true;
                break;
            // Shows the same readme as the about tab, in a dialog whose second button recommends
            // the app.
            case R.id.about: 
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle(R.string.aboutDialogTitle);
                CharSequence aboutMsgString = FileUtils.readSpannable(this, getResources().openRawResource(R.raw.readme));
                builder.setMessage(aboutMsgString);
                builder.setPositiveButton(R.string.close, new NoOpDialogListener(BaseActivity.this));
                builder.setNegativeButton(R.string.recommend, new BaseDialogListener(this));
                dialog = builder.create();
                dialog.show();
                // The message TextView is looked up after show(), because the dialog builds its
                // views when it is shown. Setting the movement method makes the readme links
                // tappable inside the dialog.
                TextView tv = (TextView)dialog.findViewById(android.R.id.message);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                consumed = true;
                break;
            default:
                consumed = super.onMenuItemSelected(featureId, item);
        }
        
        return consumed;
    }
    
   
    /**
     * Opens the SMS composer with no recipient ("smsto:" is empty) and the recommendation text
     * already in the body.
     */
    void shareApp() {
        Uri uri = Uri.parse("smsto:");
        
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", getString(R.string.recommendFriendMessage));
        startActivity(intent);
    }
}
