/*
 * Wires MyShopItemFragment's views: bind looks up three required views by id in the source, casts
 * each into its fragment field and attaches click handlers to the invite and help views; unbind
 * nulls those same three fields.
 */
package com.bramelio.pospay.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.R;

public class MyShopItemFragment$$ViewBinder<T extends MyShopItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is absent, so binding fails at once
    // when the layout lacks the view.
    view = finder.findRequiredView(source, R.id.rl_invite, "field 'rl_invite' and method 'inviteBtnClick'");
    target.rl_invite = finder.castView(view, R.id.rl_invite, "field 'rl_invite'");
    view.setOnClickListener(new InviteClickListener(this, target));
    // The rl_help id fills the rl_feedback field, so the description names rl_feedback while the
    // lookup uses rl_help.
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rl_feedback' and method 'feedbackBtnClick'");
    target.rl_feedback = finder.castView(view, R.id.rl_help, "field 'rl_feedback'");
    // Anonymous debounced listener, unlike the named InviteClickListener; it calls
    // feedbackBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.feedbackBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
  }

  @Override public void unbind(T target) {
    target.rl_invite = null;
    target.rl_feedback = null;
    target.tv_address = null;
  }
}
