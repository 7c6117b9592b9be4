/*
 * Connects the invite screen's layout to InviteActivity. bind looks up each view by id, casts it
 * to the field's type and stores it on the target. It also gives five of those views a click
 * listener that calls the matching handler on the target. unbind nulls the same seven fields but
 * leaves the listeners on the views, so a click after unbind still reaches the target.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;

import com.bramelio.pospay.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails for an id absent from the layout, and the quoted description
        // names the failing member in the error message.
        target.et_userphone = finder.castView((View) finder.findRequiredView(source, R.id.et_userphone, "field 'et_userphone'"), R.id.et_userphone, "field 'et_userphone'");
        target.header_logo_show = finder.castView((View) finder.findRequiredView(source, R.id.invite_logo_show, "field 'header_logo_show'"), R.id.invite_logo_show, "field 'header_logo_show'");
        // One lookup serves both the field and the click binding, so the description names the
        // field and the method.
        View view = (View) finder.findRequiredView(source, R.id.invite_back_bn, "field 'invite_back_bn' and method 'backBnClick'");
        target.invite_back_bn = finder.castView(view, R.id.invite_back_bn, "field 'invite_back_bn'");
        // Butter Knife's debouncing listener ignores a further click that arrives before its
        // click-enable post runs, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.backBnClick();
            }
        });
        // The id and the field name differ here: invite_right_bn is stored in header_menu.
        view = (View) finder.findRequiredView(source, R.id.invite_right_bn, "field 'header_menu' and method 'headerMenuClick'");
        target.header_menu = finder.castView(view, R.id.invite_right_bn, "field 'header_menu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                // castParam casts the clicked view to ImageButton so headerMenuClick receives the
                // button as its anchor. The index arguments only feed the error message if the
                // cast fails.
                target.headerMenuClick(
                        finder.<ImageButton>castParam(p0, "onClick", 0, "headerMenuClick", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_wechat_bn, "field 'share_wechat_bn' and method 'shareWechatBnClick'");
        target.share_wechat_bn = finder.castView(view, R.id.share_wechat_bn, "field 'share_wechat_bn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.shareWechatBnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.invite_submit_bn, "field 'invite_submit_bn' and method 'InviterPhoneSubmit'");
        target.invite_submit_bn = finder.castView(view, R.id.invite_submit_bn, "field 'invite_submit_bn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.InviterPhoneSubmit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.share_friendgroup_bn, "field 'share_friendgroup_bn' and method 'shareFriendGroupBnClick'");
        target.share_friendgroup_bn = finder.castView(view, R.id.share_friendgroup_bn, "field 'share_friendgroup_bn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.shareFriendGroupBnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; nothing here removes the listeners installed by
        // bind.
        target.et_userphone = null;
        target.header_logo_show = null;
        target.invite_back_bn = null;
        target.header_menu = null;
        target.share_wechat_bn = null;
        target.invite_submit_bn = null;
        target.share_friendgroup_bn = null;
    }
}
