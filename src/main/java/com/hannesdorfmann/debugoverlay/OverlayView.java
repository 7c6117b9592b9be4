/*
 * Builds a translucent overlay window holding a scrolling log list and a close button, and adds it
 * to the window manager as soon as it is constructed. The window spans the screen width and is
 * pinned to the bottom of the display, and messages appended through addMessage appear at the
 * bottom of the list. remove takes the window away again.
 */
package com.hannesdorfmann.debugoverlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * This view has 2 childs:
 * <li/>one is the close button  with absolute Layout params set
 * <li/>one is the list of log messages
 */
@SuppressLint("NewApi")
class OverlayView extends FrameLayout {

    private WindowManager windowManager;
    private LogAdapter adapter;

    private ImageView closeButton;
    private ListView listView;

    @SuppressLint("NewApi")
    public OverlayView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);

        // Overlay height is 30% of the screen height, at most the display height
        int[] screenSize = getScreenSize(context);
        // With heightPixels of 1920 this gives (int)(1920 * 0.3) = 576 px.
        int height = (int) (screenSize[1] * 0.3); // 0.3 means 30%

        if (height >= size.y) {
            height = size.y;
        }

        // At 480 dpi this is 480 / 160 * 40 = 120 px.
        int closeButtonsize = dpToPx(context, 40);

        // Init and set close button
        closeButton = new ImageView(context);
        closeButton.setImageResource(OverlayDefaults.DefaultDrawableIds.ic_close_circle);
        LayoutParams closeLayoutParams = new LayoutParams(closeButtonsize, closeButtonsize, Gravity.TOP | Gravity.RIGHT);
        closeButton.setLayoutParams(closeLayoutParams);


        // Init adapter and listview
        adapter = new LogAdapter(context);
        listView = new ListView(context);
        // Semi-transparent black background behind the messages.
        listView.setBackgroundColor(Color.parseColor("#64000000"));
        // Together with stacking from the bottom, the list scrolls to each new message as it is
        // added.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setStackFromBottom(true);
        listView.setAdapter(adapter);
        FrameLayout.LayoutParams listLayoutParams = new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Half the button size, so the close button sits half above the list's top edge.
        listLayoutParams.topMargin = closeButtonsize / 2;
        listView.setLayoutParams(listLayoutParams);


        this.addView(listView);
        // The button is added after the list so FrameLayout draws it on top.
        this.addView(closeButton);


        // Not focusable, so key input keeps going to the windows beneath the overlay.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                height,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = 0;
        // Places the window's top edge height pixels above the display bottom, for example 1920 -
        // 576 = 1344.
        params.y = size.y - height;
        windowManager.addView(this, params);
    }


    private int dpToPx(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * dp);
    }

    /**
     * Returns width then height in pixels from the default display's metrics.
     */
    public static int[] getScreenSize(Context context) {
        int[] retval = new int[2];

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        retval[0] = metrics.widthPixels;
        retval[1] = metrics.heightPixels;

        return retval;
    }


    void remove() {
        windowManager.removeView(this);
    }

    void addMessage(String message) {
        adapter.getItems().add(message);
        adapter.notifyDataSetChanged();
    }

    View getCloseButton() {
        return closeButton;
    }

}
