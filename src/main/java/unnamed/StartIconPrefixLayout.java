/*
 * Builds the strip placed at the start of a TextInputLayout: an optional start icon followed by
 * optional prefix text, both configured from the input layout's styled attributes. The constructor
 * reads the icon's tint, tint mode, drawable, description, checkable state, size and scale type,
 * then the prefix's appearance, color and text, and adds both views. Visibility changes go through
 * setStartIconVisible and updateVisibility, which show the strip when either child is visible and
 * then call the input layout's s method. updatePrefixPadding lines the prefix up with the edit
 * text's padding and runs again on every measure.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.prisavan.learnarabic.R;

public final class StartIconPrefixLayout extends LinearLayout {
    public final PrefixTextView prefixTextView;
    /**
     * Null when the attribute text is empty; a non-null value makes the prefix visible unless
     * suppressPrefix is set.
     */
    public CharSequence prefixText;
    public final CheckableImageButton startIconView;
    public ColorStateList startIconTintList;
    public View.OnLongClickListener startIconLongClickListener;
    public ImageView.ScaleType startIconScaleType;
    public PorterDuff.Mode startIconTintMode;
    /**
     * Starts at 0, so a configured size of 0 leaves the icon's minimum width and height untouched.
     */
    public int startIconSize;
    /**
     * When true, hides the prefix even though prefixText is set; it starts false.
     */
    public boolean suppressPrefix;
    public final TextInputLayout textInputLayout;

    public StartIconPrefixLayout(TextInputLayout inputLayout, MixedHolder a) {
        super(inputLayout.getContext());

        textInputLayout = inputLayout;
        // Starts hidden; updateVisibility at the end of construction decides the real state.
        setVisibility(View.GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.START));

        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);

        prefixTextView = new PrefixTextView(getContext(), null);

        // The icon's end margin is dropped only when ActivityUtils says it should be.
        if (ActivityUtils.shouldRemoveIconMargin(getContext())) {
            MarginLayoutParams startIconViewParams =
                    (MarginLayoutParams) startIconView.getLayoutParams();
            startIconViewParams.setMarginEnd(0);
        }
        // startIconLongClickListener is still null here, so both updateIconClickable calls receive
        // null while the click and long-click listeners are cleared.
        View.OnLongClickListener iconListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        IconUtils.updateIconClickable(startIconView, iconListener);

        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconUtils.updateIconClickable(startIconView, null);
        // Indices into the TextInputLayout attribute array.
        TypedArray attributes = (TypedArray) a.typedArray;
        // Tint list and mode are read before the drawable, because setStartIconDrawable applies
        // them as soon as a drawable is set.
        if (attributes.hasValue(70)) {
            startIconTintList =
                    ActivityUtils.getColorStateList(getContext(), a, 70);
        }
        if (attributes.hasValue(71)) {
            startIconTintMode =
                    TintModeUtils.parseTintMode(attributes.getInt(71, -1), null);
        }
        if (attributes.hasValue(67)) {
            setStartIconDrawable(a.getDrawable(67));
            if (attributes.hasValue(66)) {
                CharSequence contentDescription = attributes.getText(66);
                // A reference comparison: the description is set only when it is a different
                // object.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // Checkable defaults to true when attribute 65 is absent.
            startIconView.setCheckable(attributes.getBoolean(65, true));
        }
        // With no size attribute, the minimum touch-target dimension is used.
        int iconSize =
                attributes.getDimensionPixelSize(
                        68,
                        getResources()
                                .getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        // A negative size is reported as a failure and construction stops with an exception.
        if (iconSize < 0) {
            Logger2.fail("startIconSize cannot be less than 0");
            throw null;
        }
        // Minimum width and height change only when the size differs from the stored one.
        if (iconSize != startIconSize) {
            startIconSize = iconSize;
            startIconView.setMinimumWidth(iconSize);
            startIconView.setMinimumHeight(iconSize);
        }
        if (attributes.hasValue(69)) {
            startIconView.setScaleType(
                    startIconScaleType = IconUtils.toScaleType(attributes.getInt(69, -1)));
        }
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        // Resource id 0 is passed when attribute 61 is absent.
        prefixTextView.setTextAppearance(attributes.getResourceId(61, 0));
        // The color is applied after the text appearance, so it overrides any color that
        // appearance sets.
        if (attributes.hasValue(62)) {
            prefixTextView.setTextColor(a.getColorStateList(62));
        }
        CharSequence previousPrefix = attributes.getText(60);
        // Empty text is stored as null, so the prefix stays hidden, while the view still receives
        // the raw text.
        prefixText = TextUtils.isEmpty(previousPrefix) ? null : previousPrefix;
        prefixTextView.setText(previousPrefix);
        updateVisibility();
        addView(startIconView);
        addView(prefixTextView);
    }

    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            // Non-null drawable: tint is applied, the icon is shown and the tint is refreshed.
            // Null: the icon is hidden and its listeners and description are cleared.
            IconUtils.applyIconTint(
                    textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconUtils.refreshIconTint(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener onLongClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            IconUtils.updateIconClickable(startIconView, onLongClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconUtils.updateIconClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only when the visibility actually changes, so repeated calls with the same value do
        // no extra padding or layout work.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = textInputLayout.editText;
        // Nothing to line up with until the input layout has an edit text.
        if (editText == null) {
            return;
        }
        // With the icon visible the prefix needs no start padding; otherwise it takes the edit
        // text's start padding, e.g. 16 px, so the prefix starts where typed text would.
        int startPadding =
                startIconView.getVisibility() == VISIBLE
                        ? 0
                        : editText.getPaddingStart();
        prefixTextView.setPaddingRelative(
                startPadding,
                editText.getCompoundPaddingTop(),
                getContext().getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // The prefix shows only when text is set and not suppressed; the strip itself shows if
        // either the icon or the prefix does.
        int prefixVisibility = (prefixText == null || suppressPrefix) ? GONE : VISIBLE;
        setVisibility(
                startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE
                        ? VISIBLE
                        : GONE);
        prefixTextView.setVisibility(prefixVisibility);
        textInputLayout.s();
    }

    /**
     * Sums the strip's start padding, the prefix's start padding and, when the icon is visible,
     * its measured width plus end margin; e.g. 0 + 0 + 48 + 8 = 56.
     */
    public final int getPrefixAndIconWidth() {
        int iconWidth = 0;

        if (startIconView.getVisibility() == VISIBLE) {
            MarginLayoutParams lp = (MarginLayoutParams) startIconView.getLayoutParams();
            iconWidth += startIconView.getMeasuredWidth() + lp.getMarginEnd();
        }

        return getPaddingStart() + prefixTextView.getPaddingStart() + iconWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is recomputed after each measure so the prefix keeps following changes in the
        // edit text's padding.
        updatePrefixPadding();
    }

}
