/*
 * Base class for input rules; subclasses decide validity and may set the value that getValue
 * returns.
 */
package com.bramelio.pospay.view.materialedit.validation;

public abstract class Validator {
    protected String value;
    public Validator() {
    }

    public String getValue() {
        return this.value;
    }

    public abstract boolean validate(CharSequence editable, boolean isEmpty);
}
