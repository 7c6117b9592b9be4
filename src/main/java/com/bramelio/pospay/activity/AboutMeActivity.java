/*
 * Shows a static about screen whose images are decoded and scaled at runtime to fit the measured
 * views. onCreate inflates the layout and binds the view fields. The first window focus change
 * then reads the view sizes and sets a scaled logo, back arrow and shadow logo, each built once
 * and cached in its Bitmap field.
 */
package com.bramelio.pospay.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramelio.pospay.R;

import lib.common.android.ui.util.ImageUtils;

public class AboutMeActivity extends Activity {
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_me);		
		ButterKnife.bind(this);
	}
    
    //返回按钮点击事件
    @OnClick(R.id.aboutme_back_bn)
    public void aboutMeBackBnClickHandler(){
    	this.finish();
    }
    
    @Bind(R.id.aboutme_back_bn)
    ImageButton aboutme_back_bn;
    
    // logo显示
    @Bind(R.id.aboutme_logo_show)
    ImageView aboutme_logo_show;
    private Bitmap logoBitmap;
    private int logoHeight;
    private int logoWidth;
    
    // 影子图标
    @Bind(R.id.aboutme_shadow_logo_show)
    ImageView aboutme_shadow_logo_show;
    private int shadowLogoWidth;
    private Bitmap shadowLogoBitmap;
    
    // 返回按钮图标
    private Bitmap backBitmap;

    //图标
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// 控件尺寸
		if(logoHeight == 0){
			this.logoHeight = this.aboutme_logo_show.getHeight();
		}
		if(logoWidth == 0){
			this.logoWidth = this.aboutme_logo_show.getWidth();
		}
		if(shadowLogoWidth == 0 ){
			this.shadowLogoWidth = this.aboutme_shadow_logo_show.getWidth();
		}
		
		// logo
		if(this.logoBitmap == null){
			// The logo is scaled uniformly to 40% of the logo view's height: a 200 px view gives
			// 80 px, so a 400 px tall drawable scales by 0.2 in both axes.
			float padding = this.logoHeight * 0.4F;
			float height = padding;
			int rimg = R.drawable.bramelio_logo;
			Bitmap b = BitmapFactory.decodeResource(this.getResources(), rimg);
			float scale1 = height / b.getHeight();
			b = ImageUtils.scaleBitmap(b, scale1, scale1);
			this.logoBitmap = b;
			this.aboutme_logo_show.setImageBitmap(this.logoBitmap);
		}
		
		
		// 返回按钮
		if(this.backBitmap == null){
			// The back arrow is sized from the logo view's height, not its own, at 50%: a 200 px
			// logo view gives a 100 px arrow.
			float padding = this.logoHeight * 0.5F;
			float height = padding;
			int rimg = R.drawable.backwhite;
			Bitmap b = BitmapFactory.decodeResource(this.getResources(), rimg);
			float scale1 = height / b.getHeight();
			b = ImageUtils.scaleBitmap(b, scale1, scale1);
			this.backBitmap = b;
			this.aboutme_back_bn.setImageBitmap(this.backBitmap);
		}
		
		// 影子图标
		if(this.shadowLogoBitmap == null){
			// The shadow logo is fitted by width instead, to 73.4% of its own view's width: a 500
			// px wide view gives about 367 px.
			float padding = this.shadowLogoWidth * 0.734f;
			float width = padding;
			int rimg = R.drawable.colours_logo;
			Bitmap b = BitmapFactory.decodeResource(this.getResources(), rimg);
			float scale1 = width / b.getWidth();
			b = ImageUtils.scaleBitmap(b, scale1, scale1);
			this.shadowLogoBitmap = b;
			this.aboutme_shadow_logo_show.setImageBitmap(shadowLogoBitmap);
		} 
		
	}
}
