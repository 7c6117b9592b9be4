/*
 * Binds the keypad fragment's 19 view fields from a root view, then attaches a click listener to
 * each of the 17 keys. Each key is found, cast to its field's type, stored on the target and given
 * a listener that holds this binder and the target; digit keys also get the Finder. unbind clears
 * the same 19 fields, so the target holds no views until bind runs again.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bramelio.pospay.R;

/**
 * T is bound to ShouYinItemFragment so the fields it assigns are reachable from the same package.
 */
public class ShouYinItemFragment$$ViewBinder<T extends ShouYinItemFragment> implements ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when an id is missing from source, quoting the
   * description string, so the layout must contain every id used here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.point_bn, "field 'point_bn' and method 'keyBoardControlBnClick'");
    // castView casts the found view to the field's declared type (Button here) and fails with the
    // given description if the types differ.
    target.point_bn = finder.castView(view, R.id.point_bn, "field 'point_bn'");
    // Control-key listeners take only this binder and the target; digit-key listeners, as on the
    // next key, also take the finder.
    view.setOnClickListener(new KeyBoardControlClick1(this, target));
    view = finder.findRequiredView(source, R.id.eight_bn, "field 'eight_bn' and method 'keyBoardDigitBnClick'");
    target.eight_bn = finder.castView(view, R.id.eight_bn, "field 'eight_bn'");
    view.setOnClickListener(new KeyBoardDigitClick7(this, target, finder));
    view = finder.findRequiredView(source, R.id.multi_bn, "field 'multi_bn' and method 'keyBoardControlBnClick'");
    target.multi_bn = finder.castView(view, R.id.multi_bn, "field 'multi_bn'");
    view.setOnClickListener(new KeyBoardControlClick4(this, target));
    // The two display fields get no listener; they are only read and written by the fragment.
    target.caculate_history_show = finder.castView(finder.findRequiredView(source, R.id.caculate_history_show, "field 'caculate_history_show'"), R.id.caculate_history_show, "field 'caculate_history_show'");
    view = finder.findRequiredView(source, R.id.pay_bn, "field 'pay_bn' and method 'keyBoardControlBnClick'");
    target.pay_bn = finder.castView(view, R.id.pay_bn, "field 'pay_bn'");
    // pay_bn and plus_bn each get their own new instance of the same listener class.
    view.setOnClickListener(new ControlKeyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.five_bn, "field 'five_bn' and method 'keyBoardDigitBnClick'");
    target.five_bn = finder.castView(view, R.id.five_bn, "field 'five_bn'");
    view.setOnClickListener(new DigitKeyClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.plus_bn, "field 'plus_bn' and method 'keyBoardControlBnClick'");
    target.plus_bn = finder.castView(view, R.id.plus_bn, "field 'plus_bn'");
    view.setOnClickListener(new ControlKeyClickListener(this, target));
    target.amt_show = finder.castView(finder.findRequiredView(source, R.id.amt_show, "field 'amt_show'"), R.id.amt_show, "field 'amt_show'");
    view = finder.findRequiredView(source, R.id.c_bn, "field 'c_bn' and method 'keyBoardControlBnClick'");
    target.c_bn = finder.castView(view, R.id.c_bn, "field 'c_bn'");
    // The clear key uses a listener class of its own, apart from the other control keys.
    view.setOnClickListener(new ControlKeyClickListenerAlt(this, target));
    view = finder.findRequiredView(source, R.id.six_bn, "field 'six_bn' and method 'keyBoardDigitBnClick'");
    target.six_bn = finder.castView(view, R.id.six_bn, "field 'six_bn'");
    view.setOnClickListener(new DigitKeyClickListenerAlt(this, target, finder));
    view = finder.findRequiredView(source, R.id.seven_bn, "field 'seven_bn' and method 'keyBoardDigitBnClick'");
    target.seven_bn = finder.castView(view, R.id.seven_bn, "field 'seven_bn'");
    view.setOnClickListener(new DigitKeyClickListenerSecond(this, target, finder));
    view = finder.findRequiredView(source, R.id.three_bn, "field 'three_bn' and method 'keyBoardDigitBnClick'");
    target.three_bn = finder.castView(view, R.id.three_bn, "field 'three_bn'");
    view.setOnClickListener(new KeyBoardDigitClick1(this, target, finder));
    view = finder.findRequiredView(source, R.id.one_bn, "field 'one_bn' and method 'keyBoardDigitBnClick'");
    target.one_bn = finder.castView(view, R.id.one_bn, "field 'one_bn'");
    view.setOnClickListener(new KeyBoardDigitClick2(this, target, finder));
    view = finder.findRequiredView(source, R.id.four_bn, "field 'four_bn' and method 'keyBoardDigitBnClick'");
    target.four_bn = finder.castView(view, R.id.four_bn, "field 'four_bn'");
    view.setOnClickListener(new KeyBoardDigitClick3(this, target, finder));
    view = finder.findRequiredView(source, R.id.minus_bn, "field 'minus_bn' and method 'keyBoardControlBnClick'");
    target.minus_bn = finder.castView(view, R.id.minus_bn, "field 'minus_bn'");
    view.setOnClickListener(new KeyBoardControlClick2(this, target));
    view = finder.findRequiredView(source, R.id.zero_bn, "field 'zero_bn' and method 'keyBoardDigitBnClick'");
    target.zero_bn = finder.castView(view, R.id.zero_bn, "field 'zero_bn'");
    view.setOnClickListener(new KeyBoardDigitClick4(this, target, finder));
    view = finder.findRequiredView(source, R.id.nine_bn, "field 'nine_bn' and method 'keyBoardDigitBnClick'");
    target.nine_bn = finder.castView(view, R.id.nine_bn, "field 'nine_bn'");
    view.setOnClickListener(new KeyBoardDigitClick5(this, target, finder));
    view = finder.findRequiredView(source, R.id.two_bn, "field 'two_bn' and method 'keyBoardDigitBnClick'");
    target.two_bn = finder.castView(view, R.id.two_bn, "field 'two_bn'");
    view.setOnClickListener(new KeyBoardDigitClick6(this, target, finder));
    // delete_bn is bound last; lookup order does not matter because each lookup reads only source.
    view = finder.findRequiredView(source, R.id.delete_bn, "field 'delete_bn' and method 'keyBoardControlBnClick'");
    target.delete_bn = finder.castView(view, R.id.delete_bn, "field 'delete_bn'");
    view.setOnClickListener(new KeyBoardControlClick3(this, target));
  }

  /**
   * Nulls every field bind assigned, in the same order; listeners stay set on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.point_bn = null;
    target.eight_bn = null;
    target.multi_bn = null;
    target.caculate_history_show = null;
    target.pay_bn = null;
    target.five_bn = null;
    target.plus_bn = null;
    target.amt_show = null;
    target.c_bn = null;
    target.six_bn = null;
    target.seven_bn = null;
    target.three_bn = null;
    target.one_bn = null;
    target.four_bn = null;
    target.minus_bn = null;
    target.zero_bn = null;
    target.nine_bn = null;
    target.two_bn = null;
    target.delete_bn = null;
  }
}
