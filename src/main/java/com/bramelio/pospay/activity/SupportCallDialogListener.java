/*
 * Turns the accept tap of the support dialog into a dialer launch. The number comes from the
 * dialog's own title, so whoever builds the dialog must put it after a newline.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

/**
 * "是" of the call-support dialog: closes it and opens the dialer on the number its title shows.
 */
class SupportCallDialogListener implements View.OnClickListener {
    final Activity activity;
    private final Dialog dialog;

    SupportCallDialogListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The title reads "是否拨打客服电话:\n<number>".
        String title = this.dialog.getTitleTextView().getText().toString();
        // Example: title "A\nB" gives tel:B. With no newline, indexOf returns -1, so substring(0)
        // uses the whole title.
        this.activity.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + title.substring(title.indexOf('\n') + 1))));
    }
}
