/*
 * Starts AboutMeActivity over InviteActivity when the about-me callback fires, leaving the invite
 * screen open beneath it.
 */
package com.bramelio.pospay.activity;

import android.content.Intent;

import com.bramelio.pospay.view.AboutMeListener;

class InviteAboutListener implements AboutMeListener{
  	final InviteActivity activity;

    	InviteAboutListener(InviteActivity activity) {
        	this.activity = activity;
    	}

    	@Override
    	public void onAboutMeClick() {
        	Intent intent = new Intent(activity, AboutMeActivity.class);
        	activity.startActivity(intent);
    	}
}
