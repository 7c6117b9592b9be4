/*
 * Loading indicator with no title that the user cannot cancel: it inflates a fixed layout, sizes
 * its window to a square from the screen size and makes the window background transparent.
 */
package com.bramelio.pospay.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bramelio.pospay.R;
import com.bramelio.pospay.utils.ScreenUtils;

public class LoadingDialog extends AlertDialog {
    private Context context;
    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        // Android requires window features to be requested before the content view is set, so this
        // runs here rather than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
    }
    public void setMessage(String message){
        // Intentionally does nothing: the loading dialog shows no message text.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载视图
        setContentView(R.layout.loading_layout);
        int[] widths = ScreenUtils.getScreenSize(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Both sides use half of the first value from getScreenSize; if that value is 1080, the
        // window is 540 by 540.
        lp.width = (int) (0.5 * widths[0]);
        lp.height= (int) (0.5 * widths[0]);
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        // Back presses cannot close it, so the caller must dismiss it.
        setCancelable(false);
    }
}
