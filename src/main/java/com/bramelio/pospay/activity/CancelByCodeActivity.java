/*
 * Runs the refund step where the user types a merchant refund number and submits it for checking.
 * onCreate binds views, reads the cancel token from the launching intent, disables the next
 * button, attaches a text watcher and schedules a keyboard task. The next button sends the typed
 * number through the requester, and onResult routes returned task results to per-function
 * handlers. The first window focus change scales the header images to the logo view's height. A
 * lazily built header popup and two yes/no dialogs serve the header button, the back button and
 * the support line.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gc.materialdesign.views.ButtonFlat;
import com.bramelio.pospay.R;
import com.bramelio.pospay.activity.callback.ResultCallback;
import com.bramelio.pospay.requester.RefundCodeRequester;
import com.bramelio.pospay.library.log.EventLogger;
import com.bramelio.pospay.task.result.TaskResult;
import com.bramelio.pospay.transaction.callback.ResultHandler;
import com.bramelio.pospay.utils.ScreenUtils;
import com.bramelio.pospay.view.HeaderMenu;
import com.bramelio.pospay.view.LoadingDialog;

import lib.common.android.ui.util.ImageUtils;
import lib.common.android.ui.util.DensityUtils;

import java.util.Timer;

/**
 * 通过商户退款单号退款的流程
 */
public class CancelByCodeActivity extends Activity implements ResultCallback{

    /**
     * Created in onCreate and handed to the requester; onStop dismisses it.
     */
    LoadingDialog loadingDialog;
    RefundCodeRequester requester;
    
    /**
     * Taken from the CANCELTOKEN extra, and an empty string when that key is absent.
     */
    String cancelToken;
    
    /*************************** 页面控件绑定 ******************************************/
    // 上一页按钮
	@Bind(R.id.cancelbycode_back_bn) ImageButton cancelbycode_back_bn;
	private Bitmap backBitmap;
    
    //logo显示
	@Bind(R.id.cancelbycode_logo_show) ImageView header_logo_show;
	private int logoHeight;
	private int logoWidth;
    private Bitmap logoBitmap;
    
    // 下一步
    @Bind(R.id.cancelbycode_next_bn) Button cancelbycode_next_bn;
    
    // 右侧菜单
	@Bind(R.id.cancelbycode_right_bn) ImageButton header_menu;
	private Bitmap menuBitmap;
    
    /* 输入框 */
	@Bind(R.id.mhtrefundno_edit)
    EditText mhtrefundno_edit;
	
	/* 客服电话显示 */
	@Bind(R.id.cancelbycode_salesupport_show)
	TextView cancelbycode_salesupport_show;
	
	/* 头部菜单 */
	private HeaderMenu headerMenuPopup;
	/**
	 * Computed once, on the first menu click, as 28% of the screen width, and reused afterwards.
	 */
	private int headerMenuOffsetX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_by_code);
        loadingDialog = new LoadingDialog(this);
        requester = new RefundCodeRequester(this, loadingDialog);
        ButterKnife.bind(this);
		Intent intent = getIntent();
		// The launching intent must carry an extras bundle; only the CANCELTOKEN key itself may be
		// missing.
		Bundle bundle = intent.getExtras();
		cancelToken = bundle.getString("CANCELTOKEN","");
		
		// 关闭下一步的点击事件
		cancelbycode_next_bn.setEnabled(false);
		// 单号输入框启动键盘
		mhtrefundno_edit.addTextChangedListener(new RefundNoWatcher(this));
		mhtrefundno_edit.setFocusable(true);
		mhtrefundno_edit.setFocusableInTouchMode(true);
		mhtrefundno_edit.requestFocus();
		// The keyboard task runs once, 500 ms later, on the Timer's own background thread rather
		// than the UI thread.
		Timer timer = new Timer();
		timer.schedule(new ShowKeyboardTask(this), 500);
    }
    
    

    @Override
	protected void onStop() {
		super.onStop();
		// Runs on every stop, so leaving the screen dismisses the loading dialog and calls
		// cancelAll on the requester.
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		requester.cancelAll();
	}



	//返回按钮
    @OnClick(R.id.cancelbycode_back_bn)
    public void backBnClickHandler(){
        // Text styling is applied after show(). The accept answer goes to CancelConfirmListener,
        // which is given the dialog as well.
        final com.gc.materialdesign.widgets.Dialog dialog = new  com.gc.materialdesign.widgets.Dialog(this, "是否放弃撤销该笔交易?","");
        dialog.addCancelButton("否");
        dialog.show();
        dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        ButtonFlat c = dialog.getButtonAccept();
        c.setText("是");
        c.getTextView().setTextColor(Color.parseColor("#1E212F"));
        dialog.getButtonCancel().getTextView().setTextColor(Color.parseColor("#D50523"));
        dialog.setOnAcceptButtonClickListener(new CancelConfirmListener(this, dialog));
    }
    
    
    /**
     * Wraps the whole title in an absolute size span measured in pixels, because the dip flag is
     * false, and returns an immutable copy for use as the field hint.
     */
    private SpannedString buildHint(String title, int sizePx){
    	SpannableString ss = new SpannableString(title);
    	Object as = new AbsoluteSizeSpan(sizePx, false);
    	ss.setSpan(as, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	return new SpannedString(ss);
    }

    
    @Override
	public void onResult(TaskResult result) {
		// Every result is logged and written to the debug overlay before dispatch, even ones that
		// no handler claims.
		EventLogger.log(result);
		
		com.hannesdorfmann.debugoverlay.OverlayManager.getInstance(this).log(result.toString());
		ResultHandler callback = null;
		// Only a refund code check and a logout get a handler. Any other function code returns
		// early, which also keeps the null callback from being used.
		switch(result.funcCode){
		case CHECK_QUERY_REFUNDCODE:
			callback = new CancelCallback(this);
			break;
		case LOGOUT:
			callback = new CancelByCodeLogoutCallback(this);
			break;
		default:
			return;
		}
		callback.onResult(result);
	}
    
    /**
     * 下一步点击事件,检查扫码退款
     */
	@OnClick(R.id.cancelbycode_next_bn)
    public void cancelTradeNextBnClickHandler(){
		// Sends the field text exactly as typed, without trimming; the requester was built in
		// onCreate with this activity and the loading dialog.
		requester.requestRefundCodeCheck(mhtrefundno_edit.getText().toString());
    }
    
    

	@OnClick(R.id.cancelbycode_right_bn)
	public void headerMenuClick(ImageButton headerBtn){
		// The popup and its listeners are created on the first click only; later clicks reuse them
		// and just reposition the popup.
		if(headerMenuPopup == null){
			int screenWidth = ScreenUtils.getScreenSize(this)[0];
			headerMenuOffsetX = (int)(screenWidth * 0.28);
			headerMenuPopup = new HeaderMenu(this);
			headerMenuPopup.setAboutMeListener(new CancelAboutMeNavListener(this));
			headerMenuPopup.setLogoutListener(new CancelByCodeLogoutListener(this));
		}
		int[] xy = new int[2];
		headerBtn.getLocationOnScreen(xy);
		// Gravity.NO_GRAVITY places the popup at screen coordinates. Screen 1080 gives offset 302, so a
		// button at x 980 and 100 wide gives x 778. y is 7 dp above the button top.
		headerMenuPopup.showAtLocation(headerBtn, Gravity.NO_GRAVITY, xy[0]-headerMenuOffsetX+headerBtn.getWidth(), xy[1]-(int)DensityUtils.dpToPx(this, 7));
	}
	
	/**
	 * 客服电话操作
	 */
	@OnClick(R.id.cancelbycode_salesupport_show)
	public void cancelByCodeSaleSupportBnClick(){
		// Asks for confirmation before calling; SupportCallDialogListener acts on the answer.
		final com.gc.materialdesign.widgets.Dialog dialog = new  com.gc.materialdesign.widgets.Dialog(this, "是否拨打客服电话:\n400-555-0100","");
		dialog.addCancelButton("否");
		dialog.show();
		dialog.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		ButtonFlat c = dialog.getButtonAccept();
		c.setText("是");
		c.getTextView().setTextColor(Color.parseColor("#1E212F"));
		dialog.getButtonCancel().getTextView().setTextColor(Color.parseColor("#D50523"));
		dialog.setOnAcceptButtonClickListener(new SupportCallDialogListener(this, dialog));
	}
	
	
	 // 图标，按钮初始化
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// 控件尺寸
		if(logoHeight == 0){
			this.logoHeight = this.header_logo_show.getHeight();
		}
		if(logoWidth == 0){
			this.logoWidth = this.header_logo_show.getWidth();
		}
		
		// logo
		if(this.logoBitmap == null){
			// The logo and the menu icon both scale to 40% of the logo view's height: a 150 px
			// view gives 60 px images.
			float padding = this.logoHeight * 0.4F;
			float height = padding;
			int rimg = R.drawable.bramelio_logo;
			Bitmap b = BitmapFactory.decodeResource(this.getResources(), rimg);
			float scale1 = height / b.getHeight();
			b = ImageUtils.scaleBitmap(b, scale1, scale1);
			this.logoBitmap = b;
			this.header_logo_show.setImageBitmap(this.logoBitmap);
		}
		
		// 右侧按钮
		if(this.menuBitmap == null){
			float padding = this.logoHeight * 0.4F;
			float height = padding;
			int rimg = R.drawable.more_bn_bg;
			Bitmap b = BitmapFactory.decodeResource(this.getResources(), rimg);
			float scale1 = height / b.getHeight();
			b = ImageUtils.scaleBitmap(b, scale1, scale1);
			this.menuBitmap = b;
			this.header_menu.setImageBitmap(this.menuBitmap);
		}
		
		// 返回按钮
		if(this.backBitmap == null){
			// The back arrow uses 50% of the same logo height, which is 75 px for a 150 px view.
			float padding = this.logoHeight * 0.5F;
			float height = padding;
			int rimg = R.drawable.backwhite;
			Bitmap b = BitmapFactory.decodeResource(this.getResources(), rimg);
			float scale1 = height / b.getHeight();
			b = ImageUtils.scaleBitmap(b, scale1, scale1);
			this.backBitmap = b;
			this.cancelbycode_back_bn.setImageBitmap(this.backBitmap);
		}
		
		// 输入框高度，设置hint字体大小
		int ih = this.mhtrefundno_edit.getHeight();
		this.mhtrefundno_edit.setHint(buildHint("商户单号", (int) (ih * 0.4)));
	}
}
