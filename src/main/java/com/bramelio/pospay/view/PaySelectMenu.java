/*
 * Full-width popup for choosing between scan payment and passive-scan payment. The choice is
 * forwarded to a listener the caller sets, and the back button closes the popup. The constructor
 * inflates and binds the layout once and sizes the popup to a square of the first screen value.
 * Unlike PayResultWindow, it is focusable and closable by outside touches.
 */
package com.bramelio.pospay.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramelio.pospay.R;
import com.bramelio.pospay.library.percent.PercentRelativeLayout;
import com.bramelio.pospay.utils.ScreenUtils;

public class PaySelectMenu extends PopupWindow {

    /**
     * Null until setScanPayListener is called; until then clicks on the scan area are ignored.
     */
    private ScanPayCallback scanPayListener = null;



   /**
    * Null until setPassivityScanListener is called; until then clicks on the passive-scan area are
    * ignored.
    */
   private PassivityScanCallback passivityScanListener = null;


@Bind(R.id.scanpay_lout)
     PercentRelativeLayout scanpay_lout;



@Bind(R.id.selectpay_back_bn)
     ImageButton selectpay_back_bn;


@Bind(R.id.passivityscanpay_lout)
     PercentRelativeLayout passivityscanpay_lout;





    public PaySelectMenu(Context context)
    {

        super(context);

        int[] screenSize = ScreenUtils.getScreenSize(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_select_pay, null);

        // Bound once here, so showing the menu again after dismissal reuses the same views and
        // their click listeners.
        ButterKnife.bind(this, contentView);

        this.setContentView(contentView);


        this.setWidth(screenSize[0]);;
        this.setHeight(screenSize[0]);
        this.setBackgroundDrawable(new ColorDrawable());

        // Focusable lets the popup take key input such as the back key. With the empty background
        // set above, outside touches dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.payselect_popup_anim_style);
        this.setOnDismissListener(new MenuDismissListener(this));

    }


    public void setPassivityScanListener(PassivityScanCallback mPassivityScanListener)
    {

        this.passivityScanListener = mPassivityScanListener;
    }


    public void setScanPayListener(ScanPayCallback mScanPayListener)
    {

        this.scanPayListener = mScanPayListener;

    }


@OnClick(R.id.selectpay_back_bn)
     public void backShouYinHandler()
    {
        this.dismiss();
    }



/**
 * Does not dismiss the menu itself; it only forwards the click when a listener is set.
 */
@OnClick(R.id.scanpay_lout)
     public void scanPayClickHandler()
    {

        if (scanPayListener != null)
        {
            scanPayListener.onScanPay();
        }

    }


@OnClick(R.id.passivityscanpay_lout)
     public void passivityScanPayClickHandler()
    {

        if (passivityScanListener != null)
        {
            passivityScanListener.onPassivityScan();
        }



    }





}
