/*
 * Connects CancelByCodeActivity to its layout: bind finds six required views by id and casts each
 * into the matching activity field. Four of them get click listeners that forward to the
 * activity's handlers, and unbind sets all six fields back to null. Field names and ids differ in
 * places, so header_menu holds the right-hand button and header_logo_show holds the logo view.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.R;

public class CancelByCodeActivity$$ViewBinder<T extends CancelByCodeActivity> implements ViewBinder<T>{

	@Override
	public void bind(Finder finder, final T target, Object source) {
		// findRequiredView fails with the given description when the id is missing from the
		// inflated layout, so the layout and this field list must change together.
		View menuView = (View) finder.findRequiredView(source, R.id.cancelbycode_right_bn, "field 'header_menu' and method 'headerMenuClick'");
		target.header_menu = finder.castView(menuView, R.id.cancelbycode_right_bn, "field 'header_menu'");
		menuView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed through, cast to ImageButton, because headerMenuClick
				// positions its popup relative to that button.
				target.headerMenuClick((ImageButton) p0);
			}
		});
		View saleSupportView = (View) finder.findRequiredView(source, R.id.cancelbycode_salesupport_show, "field 'cancelbycode_salesupport_show' and method 'cancelByCodeSaleSupportBnClick'");
		target.cancelbycode_salesupport_show = finder.castView(saleSupportView, R.id.cancelbycode_salesupport_show, "field 'cancelbycode_salesupport_show'");
		saleSupportView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancelByCodeSaleSupportBnClick();
			}
		});
		View nextView = (View) finder.findRequiredView(source, R.id.cancelbycode_next_bn, "field 'cancelbycode_next_bn' and method 'cancelTradeNextBnClickHandler'");
		target.cancelbycode_next_bn = finder.castView(nextView, R.id.cancelbycode_next_bn, "field 'cancelbycode_next_bn'");
		// Debouncing drops a second tap that arrives in quick succession, so one tap sends one
		// refund check request.
		nextView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancelTradeNextBnClickHandler();
			}
		});
		View backView = (View) finder.findRequiredView(source, R.id.cancelbycode_back_bn, "field 'cancelbycode_back_bn' and method 'backBnClickHandler'");
		target.cancelbycode_back_bn = finder.castView(backView, R.id.cancelbycode_back_bn, "field 'cancelbycode_back_bn'");
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.backBnClickHandler();
			}
		});
		// The input field and the logo get no listener; they are only looked up and stored.
		target.mhtrefundno_edit = finder.castView((View) finder.findRequiredView(source, R.id.mhtrefundno_edit, "field 'mhtrefundno_edit'"), R.id.mhtrefundno_edit, "field 'mhtrefundno_edit'");
		target.header_logo_show = finder.castView((View) finder.findRequiredView(source, R.id.cancelbycode_logo_show, "field 'header_logo_show'"), R.id.cancelbycode_logo_show, "field 'header_logo_show'");
	}

	@Override
	public void unbind(T target) {
		target.header_menu = null;
		target.cancelbycode_salesupport_show = null;
		target.cancelbycode_next_bn = null;
		target.cancelbycode_back_bn = null;
		target.mhtrefundno_edit = null;
		target.header_logo_show = null;
	}

}
