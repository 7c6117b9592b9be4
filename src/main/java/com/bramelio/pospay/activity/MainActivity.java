/*
 * Hosts a screen of three tab pages. onCreate binds the views, puts three fragments into a
 * ViewPager tied to a tab indicator, and creates a loading dialog and a LogoutRequester that
 * reports back through onResult. Once the window gains focus and the header logo's size is known,
 * the logo and menu icons are scaled to fit it. The menu button opens a lazily built popup with
 * about and logout listeners, and the back key needs two presses within a timed window, tracked by
 * a static flag, before the app exits.
 */
package com.bramelio.pospay.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.debugoverlay.OverlayManager;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.fragment.MyShopItemFragment;
import com.bramelio.pospay.fragment.OrderItemFragment;
import com.bramelio.pospay.fragment.ShouYinItemFragment;
import com.bramelio.pospay.library.viewindicator.TabPageIndicator;
import com.bramelio.pospay.adapter.TabPagerAdapter;
import com.bramelio.pospay.requester.LogoutRequester;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.HeaderMenu;
import com.bramelio.pospay.view.LoadingDialog;

import lib.common.android.ui.util.DensityUtils;
import lib.common.android.ui.util.ImageUtils;

import java.util.ArrayList;
import java.util.Timer;

public class MainActivity extends FragmentActivity implements ResultCallback {

    @Bind(R.id.header_right_bn)
    ImageButton header_menu;
    @Bind(R.id.header_logo_show)
    ImageView header_logo_show;
    @Bind(R.id.main_viewpager) ViewPager viewPager;
    @Bind(R.id.indicator) TabPageIndicator indicator;
    private ArrayList<Fragment> fragments;
    private int logoHeight;
    private int logoWidth;
    LoadingDialog loadingDialog;

    /**
     * Static, so the flag is shared by every instance of this activity. Only the first back press
     * sets it, and MainResetFlagTask is scheduled 2000 ms later.
     */
    static Boolean backPressed = false;
    private HeaderMenu menuPopup;
    /**
     * Set once, on the first menu click, to 28% of screen width. A screen 1080 px wide gives (int)
     * 302.4 = 302.
     */
    private int menuXOffset;
    private Bitmap menuBitmap;
    private Bitmap logoBitmap;
    LogoutRequester presenter;

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed whenever the activity stops, so it never stays up while the
        // activity is hidden.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Each size is read only while it is still zero, so the first non-zero measurement is kept
        // for later focus changes.
        if (logoHeight == 0) logoHeight = header_logo_show.getHeight();
        if(logoWidth==0) logoWidth = header_logo_show.getWidth();
        // scale the images to 40% of the logo view's height
        if (logoBitmap == null) {
            float height = logoHeight * 0.4f;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bramelio_logo);

            float scale = height / bitmap.getHeight();
            logoBitmap = ImageUtils.scaleBitmap(bitmap, scale, scale);

            header_logo_show.setImageBitmap(logoBitmap);
        }

        // The menu icon is sized from the logo view's height too, so both header icons end up the
        // same height.
        if (menuBitmap == null) {
            float height = logoHeight * 0.4f;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.more_bn_bg);
            float scale = height / bitmap.getHeight();
            menuBitmap = ImageUtils.scaleBitmap(bitmap, scale, scale);

            header_menu.setImageBitmap(menuBitmap);
        }
    }

    @OnClick(R.id.header_right_bn)
    public void headerMenuClick(ImageButton img) {
        // The popup and its listeners are built on the first click and reused after that.
        if (menuPopup == null) {
            menuXOffset = (int) (ScreenUtils.getScreenSize(this)[0] * 0.28);
            menuPopup = new HeaderMenu(this);
            menuPopup.setAboutMeListener(new MainAboutMeListener(this));
            menuPopup.setLogoutListener(new MainLogoutListener(this));
        }
        int[] location = new int[2];
        img.getLocationOnScreen(location);
        // x places the popup's left edge menuXOffset px left of the button's right edge, and y
        // lifts it 7 dp above the button's top. With the button at x=980, width 100 and offset
        // 302, x = 778.
        menuPopup.showAtLocation(img, Gravity.NO_GRAVITY, location[0] - menuXOffset + img.getWidth(), location[1] -
                (int) DensityUtils.dpToPx(this, 7.0f));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        loadingDialog=new LoadingDialog(this);
        presenter = new LogoutRequester(this,loadingDialog);
        indicator.setVisibility(View.VISIBLE);
        String[] titles = getResources().getStringArray(R.array.tab_title);
        // Page indexes 0 to 2 follow the order of these adds, and the titles from tab_title are
        // passed to the adapter with them.
        fragments = new ArrayList<>(3);
        fragments.add(new ShouYinItemFragment());
        fragments.add(new OrderItemFragment());
        fragments.add(new MyShopItemFragment());
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(tabPagerAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps both other pages alive, whichever of the three is current.
        viewPager.setOffscreenPageLimit(2);
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    /**
     * 处理两次返回退出程序
     */
    private void handleBackPress() {
        // On the first press the flag is set, a toast is shown and a new Timer schedules the reset
        // task. A second press while the flag is still true finishes the activity and ends the
        // process with System.exit(0).
        if (!backPressed) {
            backPressed = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer timer = new Timer();
            timer.schedule(new MainResetFlagTask(this),
                    2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, returns false, and super.onKeyDown is never called.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onResult(TaskResult taskResult) {
        // Every result goes to EventLogger and the debug overlay before dispatch, including
        // results this switch ignores.
        EventLogger.log(taskResult);
        OverlayManager debugOverlay = OverlayManager.getInstance(this);
        debugOverlay.log(taskResult.toString());
        // Only LOGOUT results are handled, by a new MainLogoutCallback for each one. Other
        // function codes are only logged.
        switch (taskResult.funcCode) {
            // 处理注销任务
            case LOGOUT:
                new MainLogoutCallback(this).onResult(taskResult);
                break;
        }
    }
}
