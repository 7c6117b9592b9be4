/*
 * ButterKnife binder for HeaderMenu. bind looks up the about-me and logout views in the inflated
 * content, stores them in the menu's fields and attaches debounced click listeners that call the
 * menu's handlers; unbind only clears the two fields.
 */
package com.bramelio.pospay.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bramelio.pospay.R;

public class HeaderMenu$$ViewBinder<T extends HeaderMenu> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the layout lacks the id, so the layout
    // must contain both buttons.
    view = finder.findRequiredView(source, R.id.header_menu_aboutme_bn, "field 'aboutme_tv' and method 'aboutMeBnClickHandler'");
    target.aboutme_tv = finder.castView(view, R.id.header_menu_aboutme_bn, "field 'aboutme_tv'");
    view.setOnClickListener(new AboutMeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.header_menu_logout_bn, "field 'logout_tv' and method 'logoutBnClickHandler'");
    target.logout_tv = finder.castView(view, R.id.header_menu_logout_bn, "field 'logout_tv'");
    view.setOnClickListener(new LogoutClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.aboutme_tv = null;
    target.logout_tv = null;
  }
}
