/*
 * Connects the views in the cancel-trade screen's layout to the fields of a CancelTradeActivity
 * and gives four of those views click listeners. bind finds each view by id, casts it to the
 * field's widget type and stores it on the target. For clickable views it then sets a listener
 * built from this binder and the target. unbind later clears every field that bind set.
 */
package com.bramelio.pospay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bramelio.pospay.R;

public class CancelTradeActivity$$ViewBinder<T extends CancelTradeActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Holds each view that needs both a field and a listener; the logo and password views get
        // no listener, so they are looked up inline instead.
        View view;
        // Each description string names the field, and the method where there is one, so a missing
        // id gives a readable failure.
        view = (View) finder.findRequiredView(source,
                R.id.canceltrade_salesupport_show,
                "field 'canceltrade_salesupport_show' " +
                        "and method 'cancelTradeSaleSupportBnClick'");
        target.canceltrade_salesupport_show = (TextView) finder
                .castView(view,
                        R.id.canceltrade_salesupport_show,
                        "field 'canceltrade_salesupport_show'");
        view.setOnClickListener(
                new CancelTradeSupportListener(this, target));
        // The field name and the layout id differ here: header_logo_show is filled from
        // cancelresult_logo_show.
        target.header_logo_show = (ImageView) finder
                .castView(finder
                                .findRequiredView(source,
                                        R.id.cancelresult_logo_show,
                                        "field 'header_logo_show'"),
                        R.id.cancelresult_logo_show,
                        "field 'header_logo_show'");
        target.userpasswd_edit = (EditText) finder
                .castView(finder
                                .findRequiredView(source,
                                        R.id.userpasswd_edit,
                                        "field 'userpasswd_edit'"),
                        R.id.userpasswd_edit, "field 'userpasswd_edit'");
        view = (View) finder.findRequiredView(source,
                R.id.cancelresult_right_bn,
                "field 'header_menu' and method 'headerMenuClick'");
        target.header_menu = (ImageButton) finder
                .castView(view,
                        R.id.cancelresult_right_bn,
                        "field 'header_menu'");
        // Unlike the other three listeners, the header menu listener is also given the finder.
        view.setOnClickListener(
                new CancelTradeHeaderMenuListener(this, target, finder));
        view = (View) finder
                .findRequiredView(source,
                        R.id.canceltrade_next_bn,
                        "field 'canceltrade_next_bn' " +
                                "and method 'cancelTradeNextClickHandler'");
        target.canceltrade_next_bn = (Button) finder
                .castView(view,
                        R.id.canceltrade_next_bn,
                        "field 'canceltrade_next_bn'");
        view.setOnClickListener(
                new CancelTradeNextListener(this, target));
        view = (View) finder
                .findRequiredView(source,
                        R.id.cancelresult_back_bn,
                        "field 'cancelresult_back_bn' " +
                                "and method 'backBnClickHandler'");
        target.cancelresult_back_bn = (ImageButton) finder
                .castView(view,
                        R.id.cancelresult_back_bn,
                        "field 'cancelresult_back_bn'");
        view.setOnClickListener(
                new CancelTradeBackListener(this, target));
    }

    /**
     * The fields are set to null so the activity no longer references its views; the listeners
     * that bind attached stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.canceltrade_salesupport_show = null;
        target.header_logo_show = null;
        target.userpasswd_edit = null;
        target.header_menu = null;
        target.canceltrade_next_bn = null;
        target.cancelresult_back_bn = null;
    }
}
