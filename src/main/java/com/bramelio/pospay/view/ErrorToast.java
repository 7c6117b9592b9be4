/*
 * Builds a centered toast from a custom layout whose padding and text size scale with the first
 * value of ScreenUtils.getScreenSize. Callers set the text through setMessage and then show it.
 */
package com.bramelio.pospay.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramelio.pospay.R;
import com.bramelio.pospay.utils.ScreenUtils;

public class ErrorToast extends Toast {


    TextView messageView ;

    public ErrorToast(Context context) {
        super(context) ;
        int[] screenSize = ScreenUtils.getScreenSize(context);
        // Half of that first screen value is the base for padding and text size. For example, 1080
        // gives 540, so horizontal padding is 108, vertical padding is 54 and text size is 27.
        int tlash_whole_display_size = (int)(screenSize[0]*0.5);
        View errorToastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        LinearLayout toastLout = (LinearLayout) errorToastView.findViewById(R.id.errortoast_lout);
        toastLout.setPadding((int) (0.2 * tlash_whole_display_size), (int) (0.1 * tlash_whole_display_size), (int) (0.2 * tlash_whole_display_size), (int) (0.1 * tlash_whole_display_size));
        messageView=(TextView) errorToastView.findViewById(R.id.error_show);
        messageView.setTextSize((int) (0.05 * tlash_whole_display_size));
        this.setView(errorToastView);
        this.setDuration(2000);
        this.setGravity(Gravity.CENTER, 0, 0);

    }

 /**
  * Returns this so the call can be chained before show().
  */
 public ErrorToast setMessage(String errorDetatilMsg) {
  this.messageView.setText(errorDetatilMsg);
  return this;}

    @Override
    public void show() {
        super.show();
    }
}
