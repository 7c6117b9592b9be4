/*
 * ButterKnife binder for PayResultWindow. bind finds the two text views and two back buttons in
 * the inflated popup layout, stores them in the window's fields and attaches debounced listeners
 * to the buttons; unbind nulls all four fields.
 */
package com.bramelio.pospay.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bramelio.pospay.R;

public class PayResultWindow$$ViewBinder<T extends PayResultWindow> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The text views get no listener. A missing id makes findRequiredView fail with the given
    // description.
    target.pay_result_text_show = finder.castView((View) finder.findRequiredView(source, R.id.pay_result_text_show, "field 'pay_result_text_show'"), R.id.pay_result_text_show, "field 'pay_result_text_show'");
    view = finder.findRequiredView(source, R.id.payresult_back_bn, "field 'payresult_back_bn' and method 'backShouYinHandler'");
    target.payresult_back_bn = finder.castView(view, R.id.payresult_back_bn, "field 'payresult_back_bn'");
    // The small back button goes to backShouYinHandler, which only dismisses.
    view.setOnClickListener(new PayBackClickListener(this, target));
    target.pay_type_text_show = finder.castView((View) finder.findRequiredView(source, R.id.pay_type_text_show, "field 'pay_type_text_show'"), R.id.pay_type_text_show, "field 'pay_type_text_show'");
    view = finder.findRequiredView(source, R.id.pay_result_back_bigbn, "field 'pay_result_back_bigbn' and method 'backShouYinOrRevTransHandler'");
    target.pay_result_back_bigbn = finder.castView(view, R.id.pay_result_back_bigbn, "field 'pay_result_back_bigbn'");
    // The big button may instead reverse the transaction, depending on the state checked in
    // backShouYinOrRevTransHandler.
    view.setOnClickListener(new PayRevTransClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.pay_result_text_show = null;
    target.payresult_back_bn = null;
    target.pay_type_text_show = null;
    target.pay_result_back_bigbn = null;
  }
}
