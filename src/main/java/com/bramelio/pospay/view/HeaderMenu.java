/*
 * Popup menu with about-me and logout entries whose clicks are forwarded to optional listeners set
 * by the caller. The constructor inflates the layout, binds its views through ButterKnife and
 * sizes the popup to a square of 28% of the first screen value. Dismissal unbinds the views again.
 */
package com.bramelio.pospay.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramelio.pospay.R;
import com.bramelio.pospay.utils.ScreenUtils;

public class HeaderMenu extends PopupWindow{



    /**
     * Stays null until setLogoutListener is called; until then logout clicks are ignored.
     */
    private LogoutListener logoutListener = null;

    private AboutMeListener aboutMeListener = null;

@Bind(R.id.header_menu_aboutme_bn)
    TextView aboutme_tv;


@Bind(R.id.header_menu_logout_bn)
    TextView logout_tv;








    public HeaderMenu(Context mContext)
    {
        super(mContext);

        int[] screenSize = ScreenUtils.getScreenSize(mContext);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.header_menu_layout,null);

        // Binding here wires the click listeners onto the buttons. After dismissal, unbind clears
        // the fields but leaves those listeners on the views.
        ButterKnife.bind(this,contentView);

        this.setContentView(contentView);//设置内容view

        // An empty ColorDrawable background, together with setOutsideTouchable, lets a touch
        // outside the popup dismiss it.
        ColorDrawable dw = new ColorDrawable();

        this.setBackgroundDrawable(dw);

        this.setOutsideTouchable(true);

        // Width and height are both derived from the first screen value. For example, 1080 * 0.28
        // = 302.4 gives 302 for each.
        int popupw = (int) (screenSize[0]*0.28);

        int popuph = (int) (screenSize[0]*0.28);


        this.setWidth(popupw);

        this.setHeight(popuph);


        this.setAnimationStyle(android.R.style.Animation_Dialog);

        this.setOnDismissListener(new HeaderMenuDismissListener(this));
    }

    public void setAboutMeListener(AboutMeListener mAboutMeListener){
        this.aboutMeListener = mAboutMeListener;
    }

    public void setLogoutListener(LogoutListener mLogoutListener)
    {

        this.logoutListener = mLogoutListener;
    }

/**
 * Does nothing when no about-me listener is set.
 */
@OnClick(R.id.header_menu_aboutme_bn)
     public void aboutMeBnClickHandler()
    {
        if (aboutMeListener != null)
        {
            aboutMeListener.onAboutMeClick();
        }
    }



@OnClick(R.id.header_menu_logout_bn)
     public void logoutBnClickHandler()
    {
        if (logoutListener != null)
        {
            logoutListener.onLogoutClick();
        }
    }

}
