/*
 * Full-width popup that runs one payment attempt and shows its progress and outcome. startPay
 * follows an existing transaction by querying its result, while startPassivityPay first creates an
 * order and leaves the next step to PayOrderCallback. Both cancel earlier requests, inflate a
 * fresh layout and reset the shared state. The callbacks write transPending, transId and
 * queryTaskId and call the show methods, and the big back button uses that state to choose between
 * reversing and closing.
 */
package com.bramelio.pospay.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramelio.pospay.R;
import com.bramelio.pospay.trans.ScanMode;
import com.bramelio.pospay.requester.ViewManagingRequester;
import com.bramelio.pospay.entity.event.OrderQueryEvent;
import com.bramelio.pospay.utils.ScreenUtils;
import com.pnikosis.materialishprogress.LoadingWheel;

public class PayResultWindow extends PopupWindow{

    Activity activity;

    /**
     * Set only by startPassivityPay; startPay sets it to null. Non-null marks the passive flow for
     * the reversal check.
     */
    String payCode;

    private boolean dismissed = false;

     boolean  passivityScan = false;

    /**
     * Order amount; PayOrderCallback passes it on to the scan transaction request.
     */
    String  orderAmount;

    private View contentView;

    /**
     * PayResultDismissListener calls this on dismissal without a null check, so set it through
     * setResultListener before the window can close.
     */
    PayResultListener resultListener;

    /**
     * Looked up in the layout by each start method, so the show methods need a start call first.
     */
    LoadingWheel loadingWheel;

    /**
     * Task id of the latest order or query request, which the big back button cancels when it does
     * not reverse. PayQueryCallback replaces it whenever it issues a new query.
     */
    int queryTaskId;

    String transId;

    String nowPayOrderNo;

    /**
     * True while a transaction may still complete. PayOrderCallback sets it after ordering and
     * PayQueryCallback sets it on timeout or wait; it is cleared on error, on success and at each
     * start.
     */
    boolean transPending = false;

    /**
     * Issues every request of this window and is also handed to PayResultDismissListener, which
     * cancels all of them on dismissal.
     */
    ViewManagingRequester payController;

@Bind(R.id.pay_result_text_show)
    TextView pay_result_text_show;

@Bind(R.id.payresult_back_bn)
     ImageButton payresult_back_bn;


@Bind(R.id.pay_type_text_show)
     TextView pay_type_text_show;

@Bind(R.id.pay_result_back_bigbn)
     Button pay_result_back_bigbn;






/**
 * Sizes the popup to a square of the first screen value and keeps it unfocusable, so outside
 * touches do not close it. The content view is set later by the start methods, not here.
 */
public PayResultWindow(Activity mActivity,
                       ViewManagingRequester mPayController) {
        super(mActivity);

    this.activity = mActivity;
        int[] screenSize = ScreenUtils.getScreenSize(mActivity);

        this.payController = mPayController;

        this.setWidth(screenSize[0]);
        this.setHeight(screenSize[0]);
        this.setAnimationStyle(R.style.payselect_popup_anim_style);
        this.setBackgroundDrawable(new ColorDrawable());


         this.setFocusable(false);
         this.setOutsideTouchable(false);
        this.setOnDismissListener(new PayResultDismissListener(this,mPayController));//设置setOnDismissListener接口

        }





    /**
     * Needs loadingWheel and the text view bound by a start method.
     */
    final void showPaySuccess(){
        loadingWheel.showSuccess();

        this.pay_result_text_show.setText("交易成功");
        // Success also posts an OrderQueryEvent; the plain message path does not.
        de.greenrobot.event.EventBus.getDefault().post(new OrderQueryEvent());

    }


    /**
     * Stops the spinner without a success mark; the callbacks use it for timeouts, errors and
     * missing reply fields.
     */
    final void showMessage(String msg)
    {   loadingWheel.stopSpinning();
        this.pay_result_text_show.setText(msg);


    }

    final void showCancelFailed()
    {

        loadingWheel.stopSpinning();
         this.pay_result_text_show.setText("交易取消失败");
    }
    /**
     * Works like showCancelFailed, but also posts an OrderQueryEvent, as showPaySuccess does.
     */
    final void showCancelSuccess()
    {

        loadingWheel.stopSpinning();
         this.pay_result_text_show.setText("交易取消成功");

        de.greenrobot.event.EventBus.getDefault().post(new OrderQueryEvent());

    }
    public void setResultListener(PayResultListener resultListener)
    {
        this.resultListener = resultListener;
    }





/**
 * Follows an existing transaction. The reset leaves payCode null and passivityScan false, so the
 * big back button only cancels and closes, and success triggers no follow-up request.
 */
public void startPay(String payTransId)
{
    // Requests of a previous attempt on this window are cancelled before its state is reset.
    this.payController.cancelAll();
    this.payController.clearView();
    // A fresh layout is inflated on each start and rebound through ButterKnife, because dismissal
    // unbinds the fields.
    contentView = LayoutInflater.from(activity).inflate(R.layout.popup_pay_result, null);
    ButterKnife.bind(this,contentView);

     loadingWheel =(LoadingWheel) contentView.findViewById(R.id.pay_result_img_show);

    this.setContentView(contentView);

    this.pay_result_text_show.setText("交易中...");

    this.transPending = false;

    this.dismissed   = false;

    this.passivityScan = false;
    // transId is cleared and then set from the argument, so a null argument leaves it null.
    this.transId  = null;
    this.payCode = null;

    this.transId = payTransId;

    // The query's id is kept so the big back button can cancel it.
    queryTaskId  =  payController.requestScanResult(payTransId);
}








    /**
     * Passive scan: creates an order for the amount; PayOrderCallback then starts
     * the payment. Setting payCode enables the reversal path of the big back button.
     */
    public void startPassivityPay(String orderAmount,String payCode)
    {this.payController.cancelAll();
        this.payController.clearView();

        contentView= LayoutInflater.from(activity).inflate(R.layout.popup_pay_result, null);
        ButterKnife.bind(this,contentView);
        loadingWheel= (LoadingWheel)contentView.findViewById(R.id.pay_result_img_show);

        this.setContentView(contentView);
        this.pay_result_text_show.setText("交易中...");

        this.transPending = false;

        this.dismissed   = false;

        // With passivityScan true, PayQueryCallback makes its follow-up request on success.
        this.passivityScan = true;
        this.transId  = null;

        this.orderAmount = orderAmount ;

        this.payCode = payCode;

        // queryTaskId holds the order request here, so a big-button press before the order reply
        // cancels order creation.
        queryTaskId  =   this.payController.requestJposOrderInit(this.orderAmount ,
                ScanMode.USER_PASSIVITY_SCAN.getCode(),
                null)  ;}



@OnClick(R.id.payresult_back_bn)
     public void backShouYinHandler()
    {
        this.dismiss();
    }



@OnClick(R.id.pay_result_back_bigbn)
     public void backShouYinOrRevTransHandler()
    {   //被扫交易待处理时冲正，否则取消查询并关闭弹窗

        // Example: in the passive flow after PayOrderCallback succeeds, payCode, transPending and
        // transId are all set, so it reverses. After a success or an error, transPending is false,
        // so it cancels and closes. startPay leaves payCode null and always takes the second
        // branch.
        if(payCode != null && transPending && transId != null)
        {
            // All requests, including the running query, are cancelled before the reversal
            // request, and the window stays open showing the reversal text.
            payController.cancelAll();
            payController.requestRevTrans(transId);
            this.pay_result_text_show.setText("正在冲正");
        }
        else{
            // Dismissing also runs PayResultDismissListener, which cancels all remaining requests.
            payController.cancelTask(queryTaskId);
            this.dismiss();
        }



    }

}
