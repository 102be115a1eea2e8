/*
 * Builds a horizontal row holding a fixed label followed by a borderless, single-line text field.
 * The constructor reads the key, hint and inputType attributes first, then init adds the label and
 * the field as children in that order, so the label sits on the left. Callers read the typed text
 * through getText.
 */
package com.pellebex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cybetix.moduleutils.utils.UiUtils;
import com.pellebex.common.R;

public class RegisterEditText extends LinearLayout {
    private final Context mContext;
    private CharSequence mKey;
    private CharSequence mHint;
    private int mInputType;
    private TextView mKeyText;
    private EditText mEditText;

    public RegisterEditText(Context context) {
        this(context, null);
    }

    public RegisterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegisterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Attributes come from the RegisterEditText styleable, with defStyleAttr as the fallback
        // style; the TypedArray is recycled right after the three reads.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.RegisterEditText, defStyleAttr, 0);
        mKey = typedArray.getString(R.styleable.RegisterEditText_key);
        mHint = typedArray.getString(R.styleable.RegisterEditText_hint);
        // Without an inputType attribute, the field gets InputType.TYPE_NULL.
        mInputType = typedArray.getInt(R.styleable.RegisterEditText_inputType, InputType.TYPE_NULL);
        typedArray.recycle();

        // init must run last because the child builders read mKey, mHint and mInputType.
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        addKeyText();
        addEditText();
    }

    private void addKeyText() {
        mKeyText = new TextView(mContext);
        mKeyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mKeyText.setTextColor(ContextCompat.getColor(mContext, R.color.signupInputKeyColor));
        mKeyText.setText(mKey);
        mKeyText.setGravity(Gravity.CENTER_VERTICAL);

        // The label fills the row's height and centres its text vertically, so it lines up with
        // the field beside it.
        LayoutParams keyLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        keyLayoutParams.leftMargin = UiUtils.dip2px(14);

        addView(mKeyText, keyLayoutParams);
    }

    private void addEditText() {
        mEditText = new EditText(mContext);
        // Clearing the background here and zeroing the padding below strip the default EditText
        // frame, so only the text and hint show beside the label.
        mEditText.setBackgroundDrawable(null);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mEditText.setTextColor(ContextCompat.getColor(mContext, R.color.signupInputKeyColor));
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setSingleLine();
        mEditText.setHint(mHint);
        mEditText.setHintTextColor(Color.parseColor("#ababab"));
        mEditText.setInputType(mInputType);
        mEditText.setPadding(0, 0, 0, 0);

        // A MATCH_PARENT width lets the field take whatever horizontal space the label leaves in
        // the row.
        LayoutParams editParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editParams.leftMargin = editParams.rightMargin;
        editParams.gravity = Gravity.CENTER_VERTICAL;

        addView(mEditText, editParams);
    }

    /**
     * Returns the field's live Editable rather than a snapshot, so later edits show through the
     * returned object.
     */
    public CharSequence getText() {
        return mEditText.getText();
    }

}
