/*
 * The constructor installs a MaterialEditFocusListener as the real focus listener.
 * setOnFocusChangeListener only stores the caller's listener for that listener to call, so outside
 * code never replaces it. The package-private fields and methods are the state and steps the focus
 * listener uses: it reads the flags, drives the two lazily built animators, and calls
 * prepareFloatingLabel, updateState and validate.
 */
package com.bramelio.pospay.view.materialedit;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bramelio.pospay.view.materialedit.validation.LengthCounter;
import com.bramelio.pospay.view.materialedit.validation.Validator;

import java.util.ArrayList;
import java.util.List;

/**
 * EditText whose focus changes, through MaterialEditFocusListener, move an optional floating
 * label and run its validators; other focus listeners are called after it.
 */
public class MaterialEditText extends EditText {

    boolean floatingLabelEnabled = false;
    boolean labelFocusAnimationEnabled = false;
    boolean floatingLabelShown = false;
    boolean autoValidate = false;
    OnFocusChangeListener outerFocusChangeListener;

    /**
     * validate runs these in insertion order.
     */
    final List<Validator> validators = new ArrayList<Validator>();
    LengthCounter lengthCounter;
    int charactersCount;

    /**
     * Starts as the hint from the layout attributes and keeps the last non-empty hint, so the
     * label text survives when the hint is cleared.
     */
    private CharSequence tempHint;
    /**
     * Both fractions run from 0 to 1 under the animators, and each setter redraws the view.
     */
    private float floatingLabelFraction;
    private float focusFraction;
    private ObjectAnimator labelAnimator;
    private ObjectAnimator labelFocusAnimator;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        tempHint = getHint();
        super.setOnFocusChangeListener(new MaterialEditFocusListener(this));
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        outerFocusChangeListener = listener;
    }

    public void setFloatingLabelFraction(float fraction) {
        floatingLabelFraction = fraction;
        invalidate();
    }

    public void setFocusFraction(float fraction) {
        focusFraction = fraction;
        invalidate();
    }

    ObjectAnimator getLabelAnimator() {
        if (labelAnimator == null) {
            // ObjectAnimator finds setFloatingLabelFraction by this property name, so renaming the
            // setter or the string stops the animation without a compile error.
            labelAnimator = ObjectAnimator.ofFloat(this, "floatingLabelFraction", 0f, 1f);
        }
        return labelAnimator;
    }

    ObjectAnimator getLabelFocusAnimator() {
        if (labelFocusAnimator == null) {
            labelFocusAnimator = ObjectAnimator.ofFloat(this, "focusFraction", 0f, 1f);
        }
        return labelFocusAnimator;
    }

    /**
     * Keeps the hint as the label text before the hint is cleared.
     */
    void prepareFloatingLabel() {
        if (getHint() != null && getHint().length() > 0) {
            tempHint = getHint();
        }
    }

    CharSequence getTempHint() {
        return tempHint;
    }

    /**
     * Counts the characters with the length counter, or plainly when none is set.
     */
    void updateState() {
        // Without a counter the count is the plain char length, so a surrogate pair counts as 2.
        charactersCount = lengthCounter != null ? lengthCounter.count(getText()) : getText().length();
    }

    /**
     * Shows the message of the first validator that fails; true when all pass.
     */
    boolean validate() {
        CharSequence text = getText();
        for (Validator validator : validators) {
            // The second argument tells the validator whether the text is empty. The first failure
            // sets the field error to that validator's getValue() and stops the loop.
            if (!validator.validate(text, text.length() == 0)) {
                setError(validator.getValue());
                return false;
            }
        }
        // All validators passed, so any earlier error is cleared.
        setError(null);
        return true;
    }
}
