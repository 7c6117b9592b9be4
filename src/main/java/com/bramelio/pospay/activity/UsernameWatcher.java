/*
 * Keeps the login button in step with the username field. After each edit it records whether the
 * field is non-empty, and it enables the button only when the password flag is also set.
 */
package com.bramelio.pospay.activity;

import android.text.Editable;
import android.text.TextWatcher;

class UsernameWatcher implements TextWatcher {
    final UserLoginActivity activity;

    UsernameWatcher(UserLoginActivity userLoginActivity) {
        this.activity = userLoginActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            this.activity.usernameFilled = true;
        } else {
            this.activity.usernameFilled = false;
        }
        // Example: entering "u" as the username while the password is still empty sets
        // usernameFilled to true but keeps passwordFilled false, so the button stays disabled.
        if (this.activity.usernameFilled && this.activity.passwordFilled) {
            this.activity.btn_login.setEnabled(true);
        } else {
            this.activity.btn_login.setEnabled(false);
        }
    }

    /**
     * Only the text after the change is checked, so this callback and the on-change callback are
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
