/*
 * Runs a cashier keypad: digit and control keys build an arithmetic expression of amounts in
 * caculate_history_show, while amt_show shows the current amount with a 元 suffix. A plain amount
 * is formatted on the UI thread; an expression holding +, - or * is passed to AmountFormatTask or
 * AmountFormatTaskAlt on a new thread. The pay key opens PaySelectMenu; scan results come back
 * through onActivityResult, which starts a PayResultWindow and dims the window. Task results
 * arrive in onResult, which picks a handler by function code. pointEntered and digitCount, shared
 * by both key handlers, describe only the operand being typed.
 */
package com.bramelio.pospay.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lib.common.android.ui.util.ImageUtils;
import shared.lib.common.core.util.StringUtil;

import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.trans.FuncCode;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.requester.ViewManagingRequester;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.utils.MoneyUtils;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.JposOrderInitCallback;
import com.bramelio.pospay.view.ErrorToast;
import com.bramelio.pospay.view.LoadingDialog;
import com.bramelio.pospay.view.PayOrderCallback;
import com.bramelio.pospay.view.PayQueryCallback;
import com.bramelio.pospay.view.RevTransCallback;
import com.bramelio.pospay.view.PayResultHandler;
import com.bramelio.pospay.view.PayResultListener;
import com.bramelio.pospay.view.PayResultWindow;
import com.bramelio.pospay.view.PaySelectMenu;

import java.util.Objects;

/**
 * Acts as the ResultCallback for its requester and as the listener told when the PayResultWindow
 * closes.
 */
public class ShouYinItemFragment extends android.support.v4.app.Fragment
        implements ResultCallback, PayResultListener {

    @Bind(R.id.pay_bn)
    Button pay_bn;
    @Bind(R.id.point_bn)
    Button point_bn;
    @Bind(R.id.multi_bn)
    ImageButton multi_bn;
    @Bind(R.id.minus_bn)
    ImageButton minus_bn;
    @Bind(R.id.plus_bn)
    ImageButton plus_bn;
    @Bind(R.id.delete_bn)
    ImageButton delete_bn;
    @Bind(R.id.c_bn)
    Button c_bn;
    @Bind(R.id.zero_bn)
    Button zero_bn;
    @Bind(R.id.one_bn)
    Button one_bn;
    @Bind(R.id.two_bn)
    Button two_bn;
    @Bind(R.id.three_bn)
    Button three_bn;
    @Bind(R.id.four_bn)
    Button four_bn;
    @Bind(R.id.five_bn)
    Button five_bn;
    @Bind(R.id.six_bn)
    Button six_bn;
    @Bind(R.id.seven_bn)
    Button seven_bn;
    @Bind(R.id.eight_bn)
    Button eight_bn;
    @Bind(R.id.nine_bn)
    Button nine_bn;
    @Bind(R.id.amt_show)
    TextView amt_show;
    /**
     * Holds the raw expression as typed, e.g. "12.5+3", with no spaces or separators.
     */
    @Bind(R.id.caculate_history_show)
    EditText caculate_history_show;


    private View rootView;
    /**
     * Created in onActivityResult on first use and read by onResult; onResult calls isShowing on
     * it directly.
     */
    private PayResultWindow payResultWindow;
    PaySelectMenu paySelectMenu;

    private final String defaultAmount = "0.00";
    /**
     * The last amount typed without any operator, kept as typed, e.g. "12.5".
     */
    String lastAmount = "0.00";
    private final int maxPointDigits = 1;
    private final int maxInputDigits = 1;
    private final int maxOperators = 2;
    /**
     * Caps the digits after a point in one operand, so "3.45" takes no further digit.
     */
    private final int maxDecimalDigits = 2;

    /**
     * Counts digits typed after the point in the current operand; it is only counted while
     * pointEntered is true.
     */
    private int digitCount = 0;
    /**
     * True once the current operand has a point; a second point is then refused.
     */
    private boolean pointEntered = false;

    /**
     * Built in onCreate and handed to the requester, which onResultDismissed resets to this same
     * dialog.
     */
    LoadingDialog progressView;
    ViewManagingRequester requester;

    /**
     * When digitInputAllowed is false digit keys are ignored; when controlInputAllowed is false
     * every control key except delete is ignored.
     */
    boolean digitInputAllowed = true;
    boolean controlInputAllowed = true;

    public ShouYinItemFragment() {

    }

    /**
     * Lets the expression field scroll sideways, so a long expression stays on one line instead of
     * wrapping.
     */
    private void initCalculatorInput(){

        caculate_history_show.setMovementMethod(ScrollingMovementMethod.getInstance());
        // 设置水平滑动方向的滑动条
        caculate_history_show.setHorizontallyScrolling(true);
        // 设置水平滚动条是否显示
        caculate_history_show.setHorizontalScrollBarEnabled(true);
        // 设置是否可以获得焦点
        caculate_history_show.setFocusable(true);

    }

    /**
     * Sizes the four icon keys to 38% of a quarter of the screen width; on a 1080 px wide screen
     * that is 1080 × 0.25 × 0.38 = 102.6 px, so a 54 px wide icon gets a rate of 1.9.
     */
    private void loadKeyImages(){

        float scaleRate;
        //图标宽度为按键宽度(屏宽的1/4)的38%
        float keyWidth = ScreenUtils.getScreenSize(getActivity())[0] * 0.25F * 0.38F;

        Bitmap multi = BitmapFactory.decodeResource(getResources(), R.drawable.multi);
        scaleRate = keyWidth / multi.getWidth();
        multi_bn.setImageBitmap(ImageUtils.scaleBitmap(multi, scaleRate, scaleRate));

        // Each decoded original is recycled right after scaling, so only the scaled bitmap is kept
        // on the key.
        multi.recycle();

        Bitmap minus = BitmapFactory.decodeResource(getResources(), R.drawable.minus);
        scaleRate = keyWidth / minus.getWidth();
        // The minus icon is scaled only in width, its height scale held at 1.0.
        minus_bn.setImageBitmap(ImageUtils.scaleBitmap(minus, scaleRate, 1.0F));

        minus.recycle();

        Bitmap plus = BitmapFactory.decodeResource(getResources(), R.drawable.plus);
        scaleRate = keyWidth / plus.getWidth();
        plus_bn.setImageBitmap(ImageUtils.scaleBitmap(plus, scaleRate, scaleRate));

        plus.recycle();

        Bitmap del = BitmapFactory.decodeResource(getResources(), R.drawable.delete);
        scaleRate = keyWidth / del.getWidth();
        delete_bn.setImageBitmap(ImageUtils.scaleBitmap(del, scaleRate, scaleRate));
        del.recycle();


    }

    /**
     * The menu is made once and reused, but both listeners are set anew on every call.
     */
    private void showPaySelectMenu(){

        if (paySelectMenu == null) {
            paySelectMenu = new PaySelectMenu(this.getActivity());
        }

        paySelectMenu.setScanPayListener(new ScanQrDialogListener(this));
        paySelectMenu.setPassivityScanListener(new PassivityScanSelectListener(this));

        // A visible navigation bar lifts the menu by its height so the bar does not cover it; a
        // hidden bar or none at all gives offset 0.
        if (ScreenUtils.hasNavigationBar(this.getActivity())){
            if (ScreenUtils.isNavigationBarHidden()){
                paySelectMenu.showAtLocation((View) rootView.findViewById(R.id.souyin_root_lout), Gravity.BOTTOM, 0, 0);
            } else {
                paySelectMenu.showAtLocation((View) rootView.findViewById(R.id.souyin_root_lout), Gravity.BOTTOM, 0, ScreenUtils.getNavigationBarHeight(this.getActivity()));
            }
        }else {
            paySelectMenu.showAtLocation((View) rootView.findViewById(R.id.souyin_root_lout), Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Returns the amount in 40 dp type, a space, then 元 in 15 dp, both in amt_color; the size
     * spans pass true, so sizes are in dip.
     */
    SpannableStringBuilder formatAmount(String amount){

        final String text;

        // Double.valueOf throws NumberFormatException on non-numeric text; any value equal to
        // zero, such as "0" or "0.0", is shown as "0.00".
        if (Double.valueOf(amount).doubleValue() == 0.00){
            text = defaultAmount;
        } else {
            text = MoneyUtils.format(amount);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString amt = new SpannableString(text);
        amt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.amt_color)), 0, amt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amt.setSpan(new AbsoluteSizeSpan(40, true), 0, amt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(amt);

        // The single space separates amount from unit; onActivityResult splits on it to read the
        // amount back.
        SpannableString empty = new SpannableString(" ");
        builder.append(empty);

        SpannableString y = new SpannableString("元");
        y.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.amt_color)), 0, y.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        y.setSpan(new AbsoluteSizeSpan(15, true), 0, y.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(y);

        return builder;
    }

    /**
     * Undoes what onActivityResult set up: the requester's progress view goes back to progressView
     * and the window's 0.3 dimming is lifted.
     */
    @Override
    public void onResultDismissed() {

        requester.setView(progressView);
        setWindowAlpha(1.0f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        EventLogger.log("ShouYinItemFragment-onCreateView");

        // The layout must contain the ids used by both the @Bind fields and the key listeners, or
        // binding fails.
        rootView = inflater.inflate(R.layout.fragment_souyinitem, container, false);
        ButterKnife.bind(this, rootView);

        amt_show.addTextChangedListener(new AmountTextWatcher(this));
        // The pay key starts disabled on every new view.
        pay_bn.setEnabled(false);

        return rootView;
    }

    /**
     * Sets the alpha of the whole activity window, not only this fragment's view; 1.0 is opaque.
     */
    public void setWindowAlpha(float f){
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Request and result code 1 carry a scanned payment code, code 2 carries a transaction id; any
     * other pair, or null data, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        EventLogger.log("requestCode:"+ requestCode +"resultCode:"+ resultCode +"data:"+data);

        if (data != null) {

            // Here the result listener is set on every call, whether or not the window is new.
            if (requestCode == 1 && resultCode == 1){
                Bundle bundle = data.getExtras();
                EventLogger.log("QR_CODE:"+bundle.getString("QR_CODE"));
                if (payResultWindow==null){
                    payResultWindow = new PayResultWindow(this.getActivity(), requester);
                }
                payResultWindow.setResultListener(this);
                if(bundle.containsKey("QR_CODE")){
                    // The amount is read back from the display: "1,234.50 元" splits to "1,234.50",
                    // and removing commas gives "1234.50".
                    String amt_raw = amt_show.getText().toString().split(" ")[0].replaceAll(",", "");
                    String amt = null;
                    // Yuan become fen: 1234.50 × 100 = 123450.0, rounded to "123450"; rounding
                    // absorbs float error such as 0.29 × 100 = 28.999999999999996, which gives 29.
                    try {
                        //元转换为分
                        amt = String.valueOf(Math.round(Double.valueOf(amt_raw).doubleValue() * 100.0));
                    } catch (Exception e){
                        // amt stays null, so no payment is started, though the window is still
                        // shown below.
                        new ErrorToast(getActivity()).setMessage("金额错误，请清零后重新输入").show();
                    }
                    if (amt!=null){
                        payResultWindow.startPassivityPay(
                                amt //订单金额
                                ,
                            bundle.getString("QR_CODE") //付款码字符串
                        );
                    }

                } else {
                   new ErrorToast(getActivity()).setMessage("未收到支付码").show();
                }

                // The window is shown and the screen dimmed whether or not a payment was started.
                if (ScreenUtils.hasNavigationBar(this.getActivity())){
                    if (ScreenUtils.isNavigationBarHidden()){
                        payResultWindow.showAtLocation((View) rootView.findViewById(R.id.souyin_root_lout), Gravity.BOTTOM, 0, 0);
                    } else {
                        payResultWindow.showAtLocation((View) rootView.findViewById(R.id.souyin_root_lout), Gravity.BOTTOM, 0, ScreenUtils.getNavigationBarHeight(this.getActivity()));
                    }
                }else {
                    payResultWindow.showAtLocation((View) rootView.findViewById(R.id.souyin_root_lout), Gravity.BOTTOM, 0, 0);
                }
                setWindowAlpha(0.3f);
            }

            // In this branch the result listener is set only when the window is created here.
            if (requestCode == 2 && resultCode == 2){

                Bundle bundle = data.getExtras();
                EventLogger.log("TRANS_ID:"+bundle.getString("TRANS_ID"));

                if (payResultWindow==null){
                    payResultWindow = new PayResultWindow(this.getActivity(), requester);
                    payResultWindow.setResultListener(this);
                }
                if(bundle.containsKey("TRANS_ID")){
                    // Starts payment for an order id given by the returning activity, rather than
                    // for a scanned code.
                    payResultWindow.startPay(
                            bundle.getString("TRANS_ID") //订单号
                    );
                } else {
                    new ErrorToast(getActivity()).setMessage("未收到交易ID").show();
                }
                if (ScreenUtils.hasNavigationBar(this.getActivity())){
                    if (ScreenUtils.isNavigationBarHidden()){
                        payResultWindow.showAtLocation((View) rootView.findViewById(R.id.souyin_root_lout), Gravity.BOTTOM, 0, 0);
                    } else {
                        payResultWindow.showAtLocation((View) rootView.findViewById(R.id.souyin_root_lout), Gravity.BOTTOM, 0, ScreenUtils.getNavigationBarHeight(this.getActivity()));
                    }
                }else {
                    payResultWindow.showAtLocation((View) rootView.findViewById(R.id.souyin_root_lout), Gravity.BOTTOM, 0, 0);
                }
                setWindowAlpha(0.3f);
            }
        }

    }

    /**
     * Logs each result, then dispatches it to a handler built for its function code.
     */
    @Override
    public void onResult(TaskResult taskResult){

        EventLogger.log(taskResult);
        // Also echoes the result to the on-screen debug overlay.
        com.hannesdorfmann.debugoverlay.OverlayManager.getInstance(this.getActivity()).log(taskResult.toString());

        ResultHandler handler = null;
        FuncCode code = taskResult.funcCode;
        // Payment-flow codes are handled only while payResultWindow is showing; otherwise the
        // result is dropped. NOTIFY_BRAMELIO, LOGOUT and QUERY_PASSIVITYSCAN_CHANNEL are always
        // handled. Any code not listed is ignored.
        switch (code) {
            case NOTIFY_BRAMELIO:
                handler = new NotifyResultHandler(this);
                break;
            case SCAN_TRANS:
                if (payResultWindow.isShowing()){
                    handler = new PayResultHandler(Objects.requireNonNull(payResultWindow));
                } else {
                    return;
                }
                break;
            case SCAN_ALI_TRANS:
                if (payResultWindow.isShowing()){
                    handler = new PayResultHandler(Objects.requireNonNull(payResultWindow));
                } else {
                    return;
                }
                break;
            case SCAN_TEN_TRANS:
                if (payResultWindow.isShowing()){
                    handler = new PayResultHandler(Objects.requireNonNull(payResultWindow));
                } else {
                    return;
                }
                break;
            case QUERY_SCAN_RESULT:
                if (payResultWindow.isShowing()){
                    handler = new PayQueryCallback(Objects.requireNonNull(payResultWindow));
                } else {
                    return;
                }
                break;
            case BRAMELIO_ORDER_INIT:
                if (payResultWindow.isShowing()){
                    handler = new PayOrderCallback(Objects.requireNonNull(payResultWindow));
                } else {
                    return;
                }
                break;
            case JPOS_ORDER_INIT:
                if (payResultWindow.isShowing()){
                    handler = new JposOrderInitCallback(Objects.requireNonNull(payResultWindow));
                } else {
                    return;
                }
                break;
            case REV_TRANS:
                if (payResultWindow.isShowing()){
                    handler = new RevTransCallback(Objects.requireNonNull(payResultWindow));
                } else {
                    return;
                }
                break;
            case LOGOUT:
                handler = new LogoutResultHandler(this);
                break;
            case QUERY_PASSIVITYSCAN_CHANNEL:
                handler = new ChannelQueryCallback(this);
                break;
            default:
                return;
        }
        // Reached only after a case has assigned a handler; each other path returns first.
        handler.onResult(taskResult);
    }

    /**
     * The dialog and requester are built here, before any view exists, so they live across view
     * recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventLogger.log("ShouYinItemFragment-onCreate");

        progressView = new LoadingDialog(this.getActivity());
        requester = new ViewManagingRequester(this, progressView);

    }

    /**
     * Runs after onCreateView, so the bound views already exist when they are set up here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        EventLogger.log("ShouYinItemFragment-onActivityCreated");
        //初始化金额显示框
        amt_show.setText(formatAmount(defaultAmount));
        initCalculatorInput();
        // Needs the activity attached, because icon sizes come from its screen width.
        loadKeyImages();

    }

    @Override
    public void onResume() {
        super.onResume();
        EventLogger.log("ShouYinItemFragment-onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        EventLogger.log("ShouYinItemFragment-onPause");
    }

    /**
     * Each key's tag names its action: "+", "-", "*", ".", "pay", "delete" or "c".
     */
    @OnClick({R.id.plus_bn, R.id.minus_bn, R.id.multi_bn, R.id.point_bn, R.id.pay_bn, R.id.c_bn, R.id.delete_bn})
    public void keyBoardControlBnClick(View view) {
        String code = (String) view.getTag();

        // Delete is still accepted while control input is blocked.
        if (!controlInputAllowed && !StringUtil.equals("delete", code)){
            return;
        }

        // Every control key except "." and "pay" starts a new operand, so a later operand may take
        // its own point and its own 2 decimals. After "delete" both are set again from the operand
        // that is then last.
        if (!StringUtil.equals(".", code) && !StringUtil.equals("pay",code)) {
            pointEntered = false;
            digitCount = 0;
        }

        // An operator is appended only after a digit, so "12+" followed by "-" stays "12+" and no
        // expression can start with an operator; an empty expression just resets the display.
        if (StringUtil.equals("*", code)) {
            String cur = caculate_history_show.getText().toString();
            if (StringUtil.isEmpty(cur)) {
                lastAmount = defaultAmount;
                amt_show.setText(formatAmount(defaultAmount));
                return;
            }
            if (Character.isDigit(cur.charAt(cur.length() - 1))) {
                caculate_history_show.append(code);
            }
        }

        if (StringUtil.equals("-", code)) {

            String cur = caculate_history_show.getText().toString();
            if (StringUtil.isEmpty(cur)) {
                lastAmount = defaultAmount;
                amt_show.setText(formatAmount(defaultAmount));
                return;
            }
            if (Character.isDigit(cur.charAt(cur.length() - 1))) {
                caculate_history_show.append(code);
            }
        }

        if (StringUtil.equals("+", code)) {
            String cur = caculate_history_show.getText().toString();
            if (StringUtil.isEmpty(cur)) {
                lastAmount = defaultAmount;
                amt_show.setText(formatAmount(defaultAmount));
                return;
            }
            if (Character.isDigit(cur.charAt(cur.length() - 1))) {
                caculate_history_show.append(code);
            }
        }

        // The point follows the same digit-only rule, so neither ".5" nor "3+." can be typed.
        if (StringUtil.equals(".", code)) {
            //不允许中间再次输入点
            if (pointEntered) {
                return;
            }

            Editable cur = caculate_history_show.getText();
            if (StringUtil.isEmpty(cur.toString())) {
                lastAmount = defaultAmount;
                amt_show.setText(formatAmount(defaultAmount));
                return;
            }
            if (Character.isDigit(cur.charAt(cur.length() - 1))) {
                caculate_history_show.append(code);
                pointEntered = true;
            }
        }

        // Pay only opens the menu; it leaves the expression and the operand state alone.
        if (StringUtil.equals("pay", code)) {
            showPaySelectMenu();
        } else {
            if (StringUtil.equals("delete", code)) {
                String cur = caculate_history_show.getText().toString();
                if (StringUtil.isEmpty(cur)) {
                    lastAmount = defaultAmount;
                    amt_show.setText(formatAmount(defaultAmount));
                    return;
                }

                // Drops the last character; cur still holds the text from before the deletion.
                caculate_history_show.setText(cur.subSequence(0, cur.length() - 1));
                // The greedy match removes everything up to the last operator: "12.5+3." leaves
                // the operand "3.".
                String operand = caculate_history_show.getText().toString().replaceAll(".*[-+*]", "");
                pointEntered = operand.contains(".");
                // Counts digits after the point: "3." gives 2 − 1 − 1 = 0, and "12.5" gives 4 − 2
                // − 1 = 1.
                digitCount = pointEntered ? operand.length() - operand.indexOf('.') - 1 : 0;
                if (StringUtil.isEmpty(caculate_history_show.getText().toString())){
                    lastAmount = defaultAmount;
                    amt_show.setText(formatAmount(defaultAmount));
                    return;
                }

                //判断删除后的末位是否是运算符
                if (cur.length()>=2){
                    if (!Character.isDigit(cur.charAt(cur.length() - 2))){
                        return;
                    } else {
                        //判断输入金额中是否含有运算符
                        String tempInput = caculate_history_show.getText().toString();
                        // Any operator still present means the display is recomputed off the UI
                        // thread from the whole expression.
                        if (tempInput.contains("+") || tempInput.contains("-")|| tempInput.contains("*")){
                            //仍然是表达式运算 则需要计算
                            new Thread(new AmountFormatTask(this, tempInput)).start();
                        } else {
                            // A plain number becomes lastAmount, but the display changes only if
                            // MoneyUtils accepts it.
                            lastAmount = tempInput;
                            if (MoneyUtils.isValidAmount(lastAmount)){
                                amt_show.setText(formatAmount(lastAmount));
                            }
                        }
                    }
                }
            }
            // Clearing empties both fields; lastAmount keeps its old value.
            if (StringUtil.equals("c", code)) {
                caculate_history_show.setText("");
                amt_show.setText(formatAmount(defaultAmount));
            }
        }

    }

    /**
     * Each digit key's tag holds the digit text that is appended.
     */
    @OnClick({R.id.zero_bn, R.id.one_bn, R.id.two_bn, R.id.three_bn, R.id.four_bn, R.id.five_bn, R.id.six_bn, R.id.seven_bn, R.id.eight_bn, R.id.nine_bn})
    public void keyBoardDigitBnClick(Button button) {

        if (!digitInputAllowed){
            return;
        }

        String code = (String) button.getTag();

        // With 2 decimals already typed the key is ignored, so "3.45" stays "3.45"; the integer
        // part has no limit here.
        if (pointEntered) { //输入小数部分
            if (digitCount >= maxDecimalDigits) {
                return;
            }

            digitCount = digitCount + 1;
        }

        // The digit is appended before any check on the whole expression, then the text is read
        // back.
        caculate_history_show.append(code);
        String tempInput = caculate_history_show.getText().toString();

        if (!tempInput.endsWith(".")) {

            // An operator anywhere sends the whole expression to a new thread; otherwise it is
            // shown at once if valid.
            if (tempInput.contains("+") || tempInput.contains("-")|| tempInput.contains("*")){
                //仍然是表达式运算 则需要计算
                new Thread(new AmountFormatTaskAlt(this, tempInput)).start();
            } else {
                lastAmount = tempInput;
                if (MoneyUtils.isValidAmount(lastAmount)){
                    amt_show.setText(formatAmount(lastAmount));
                }
            }

        }
    }

    /**
     * After unbind the bound view fields are null until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventLogger.log("ShouYinItemFragment-onDestroyView");
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogger.log("ShouYinItemFragment-onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventLogger.log("ShouYinItemFragment-onDetach");
    }
}
