/*
 * Focus listener for MaterialEditText's floating label: on each focus change it runs the focus
 * animator, shows or hides the label, refreshes state and validation, redraws, then passes the
 * event on.
 */
package com.bramelio.pospay.view.materialedit;

import android.text.TextUtils;
import android.view.View;

class MaterialEditFocusListener implements View.OnFocusChangeListener {
    final MaterialEditText editText;

    MaterialEditFocusListener(MaterialEditText editText) {
        this.editText = editText;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (editText.floatingLabelEnabled && editText.labelFocusAnimationEnabled) {
            if (hasFocus) {
                editText.getLabelFocusAnimator().start();
            } else {
                editText.getLabelFocusAnimator().reverse();
            }
        }

        if (editText.floatingLabelEnabled) {
            if (hasFocus) {
                // The label is shown at most once per focus gain, and the hint is cleared so it
                // does not overlap the label; if the label animator has started, reversing it
                // turns a running hide back into a show.
                if (editText.floatingLabelShown != true) {
                    editText.floatingLabelShown = true;
                    editText.prepareFloatingLabel();
                    editText.setHint("");
                    if (editText.getLabelAnimator().isStarted()) {
                        editText.getLabelAnimator().reverse();
                    } else {
                        editText.getLabelAnimator().start();
                    }
                }
            } else {
                // When focus is lost, the label stays if there is text and hides only for an empty
                // field, restoring the stored hint.
                if (editText.floatingLabelShown == true && TextUtils.isEmpty(editText.getText())) {
                    editText.floatingLabelShown = false;
                    editText.getLabelAnimator().reverse();
                    editText.setHint(editText.getTempHint());
                }
            }
            editText.updateState();
            if (editText.autoValidate == true) {
                editText.validate();
            } else {
                editText.setError(null);
            }
            editText.postInvalidate();
        }
        // The outer listener is called even when the floating label is disabled.
        if (editText.outerFocusChangeListener != null) {
            editText.outerFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }
}
