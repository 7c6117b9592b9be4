/*
 * Connects AboutMeActivity to its layout views: bind looks up three required views by id and
 * stores them in the activity's fields. It also wires the back button's clicks to the activity's
 * close handler, and unbind clears those fields again. bind must run after the content view is
 * set, because each lookup fails when its id is absent.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.R;

public class AboutMeActivity$$ViewBinder<T extends AboutMeActivity> implements ViewBinder<T>{

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View backView = (View) finder.findRequiredView(source, R.id.aboutme_back_bn, "field 'aboutme_back_bn' and method 'aboutMeBackBnClickHandler'");
		target.aboutme_back_bn = finder.castView(backView, R.id.aboutme_back_bn, "field 'aboutme_back_bn'");
		// DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
		// finishes the activity only once.
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.aboutMeBackBnClickHandler();
			}
		});
		target.aboutme_logo_show = finder.castView((View) finder.findRequiredView(source, R.id.aboutme_logo_show, "field 'aboutme_logo_show'"), R.id.aboutme_logo_show, "field 'aboutme_logo_show'");
		target.aboutme_shadow_logo_show = finder.castView((View) finder.findRequiredView(source, R.id.aboutme_shadow_logo_show, "field 'aboutme_shadow_logo_show'"), R.id.aboutme_shadow_logo_show, "field 'aboutme_shadow_logo_show'");
	}

	@Override
	public void unbind(T target) {
		target.aboutme_back_bn = null;
		target.aboutme_logo_show = null;
		target.aboutme_shadow_logo_show = null;
	}

}
