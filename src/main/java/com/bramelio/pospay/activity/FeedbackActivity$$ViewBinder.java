/*
 * Connects FeedbackActivity's view fields and click handlers to views in its inflated layout using
 * ButterKnife's Finder. bind looks up each view by ID, casts it to the field's type and assigns
 * it, then attaches debounced click listeners that call back into the activity. unbind clears the
 * same six fields. Because every lookup is required, bind needs the layout to exist first.
 */
package com.bramelio.pospay.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.bramelio.pospay.R;

public class FeedbackActivity$$ViewBinder<T extends com.bramelio.pospay.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the ID is absent. The string names
    // the field and, where there is one, the handler method.
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedback_content'");
    target.feedback_content = finder.castView(view, R.id.feedback_content, "field 'feedback_content'");
    view = finder.findRequiredView(source, R.id.feedback_back_bn, "field 'feedback_back_bn' and method 'backBnClickHandler'");
    target.feedback_back_bn = finder.castView(view, R.id.feedback_back_bn, "field 'feedback_back_bn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backBnClickHandler();
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_contact, "field 'feedback_contact'");
    target.feedback_contact = finder.castView(view, R.id.feedback_contact, "field 'feedback_contact'");
    // The field header_menu is bound to the feedback_right_bn ID, not to an ID with its own name.
    view = finder.findRequiredView(source, R.id.feedback_right_bn, "field 'header_menu' and method 'headerMenuClick'");
    target.header_menu = finder.castView(view, R.id.feedback_right_bn, "field 'header_menu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // castParam converts the clicked View to the ImageButton that headerMenuClick takes as
          // its parameter. headerMenuClick uses it to place the popup.
          target.headerMenuClick(finder.<android.widget.ImageButton>castParam(p0, "doClick", 0, "headerMenuClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'feedBackCommitBnClick'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.feedBackCommitBnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_logo_show, "field 'header_logo_show'");
    target.header_logo_show = finder.castView(view, R.id.feedback_logo_show, "field 'header_logo_show'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views.
    target.feedback_content = null;
    target.feedback_back_bn = null;
    target.feedback_contact = null;
    target.header_menu = null;
    target.btn_commit = null;
    target.header_logo_show = null;
  }
}
