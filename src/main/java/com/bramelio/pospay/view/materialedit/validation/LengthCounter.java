/*
 * Strategy that returns a length measure for the given text.
 */
package com.bramelio.pospay.view.materialedit.validation;

public abstract class LengthCounter {
    public abstract int count(CharSequence editable);
}
