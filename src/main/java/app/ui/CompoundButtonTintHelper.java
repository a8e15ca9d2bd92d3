/*
 * Copies stored tint settings onto a compound button's button drawable or a checked text view's
 * check mark, and reads a compound button's styled attributes. When the second constructor builds
 * it, the same fields instead hold a provided value that getValueOrThrow reads back. On the tint
 * path, the flags and values must be set before an apply method runs.
 */
package app.ui;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper
{
    /**
     * Holds the TextView or CompositionLocal given to a constructor; each view method casts it and
     * throws ClassCastException on a mismatch.
     */
    public final Object view;
    public Object tintList = null;
    public Object tintMode = null;
    /**
     * Flags start false, so the apply methods do nothing until one is set; the flag alone decides,
     * so a set flag with a null value passes null to the drawable.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public boolean initialized;

    public void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton)view;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        if (buttonDrawable != null && (hasTintList || hasTintMode)) {
            // mutate keeps the tint from spreading to other drawables loaded from the same
            // resource.
            buttonDrawable = buttonDrawable.mutate();
            if (hasTintList) {
                buttonDrawable.setTintList((ColorStateList)tintList);
            }
            if (hasTintMode) {
                buttonDrawable.setTintMode((PorterDuff.Mode)tintMode);
            }
            // A stateful drawable is synced to the button's current drawable state before it is
            // set back, so the tint color for that state shows at once.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(buttonDrawable);
        }
    }

    public void applyCheckMarkTint() {
        AppCompatCheckedTextView compoundButton = (AppCompatCheckedTextView)view;
        Drawable checkMarkDrawable = compoundButton.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (hasTintList || hasTintMode)) {
            Drawable mutate = checkMarkDrawable.mutate();
            if (hasTintList) {
                mutate.setTintList((ColorStateList)tintList);
            }
            if (hasTintMode) {
                mutate.setTintMode((PorterDuff.Mode)tintMode);
            }
            if (mutate.isStateful()) {
                mutate.setState(compoundButton.getDrawableState());
            }
            compoundButton.setCheckMarkDrawable(mutate);
        }
    }

    public CompoundButtonTintHelper(TextView buttonView2){
        view = buttonView2;
    }

    /**
     * Returns null when hasTintList is true, else tintMode. With hasTintList false and tintMode
     * null it reaches composeRuntimeError, which is declared never to return; the throw ends that
     * branch for Java.
     */
    public Object getValueOrThrow() {
    Object defaultSection = hasTintList ? null : tintMode;

        if (hasTintList || defaultSection != null) {
            return defaultSection;
        } else {
            ComposerKt.composeRuntimeError("Unexpected form of a provided value");
            throw new kotlin.KotlinNothingValueException();
        }
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton)view;
        Context context = compoundButton.getContext();
        int[] iArr = androidx.appcompat.R.styleable.CompoundButton;
    // The array is recycled in the finally block even when a drawable load throws.
    TintTypedArray h2 = TintTypedArray.obtainStyledAttributes(context, attrs, iArr, defStyleAttr, 0);
        TypedArray typedArray = h2.getWrappedTypeArray();
        ViewCompat.saveAttributeDataForStyleable(compoundButton, context, iArr, attrs, typedArray, defStyleAttr, 0);

        try {
            // the button drawable from index 1 wins; index 0 is the fallback
            setDrawable: {
                if (typedArray.hasValue(1)) {
                    int resourceId = typedArray.getResourceId(1, 0);
                        if (resourceId != 0) {
                       try {
                            compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), resourceId));
                            break setDrawable;
                        } catch (Resources.NotFoundException ignored) {
                       }
                    }
                }

           int i;
                if (typedArray.hasValue(0) && (i = typedArray.getResourceId(0, 0)) != 0) {
                    compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.getContext(), i));
                }
            }

            // These tints go straight to the button, not into this helper's fields; an
            // unrecognised mode value becomes the null default.
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(h2.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                compoundButton.setButtonTintMode(DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            h2.recycle();
        }
    }

    /**
     * Record role: the policy goes into tintList, labelId into tintMode and the booleans into the
     * flags; initialized is set only by this constructor.
     */
    public CompoundButtonTintHelper(CompositionLocal labelElement, Object labelId, boolean properties, SnapshotMutationPolicy skipToLookaheadSize, boolean isShowing) {
        this.view = labelElement;
        this.hasTintList = properties;
        this.tintList = skipToLookaheadSize;
        this.hasTintMode = isShowing;
        this.tintMode = labelId;
        this.initialized = true;
    }

}
