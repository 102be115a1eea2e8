/*
 * Edits the text of a text decoration: the input field shows the held decoration's text, font and
 * colour, and the confirm button posts that decoration as ADD_FONT_ITEM. Incoming events drive the
 * rest: FONT_FAMILY and FONT_COLOR restyle both the field and the decoration, ITEM_SELECTED loads
 * a text decoration or drops it, FONT_CLEAR_CONTENT empties the field, and
 * TEXT_ITEM_DEFAULT_CONFIRM builds a new decoration from typed text when none is held. mDecoration
 * is the shared state across all handlers, and null means no text item is being edited.
 */
package com.pellebex.designlevel.ui.fragment.font;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentFontInputBinding;
import com.pellebex.designlevel.model.dto.FontFamilyDto;

import java.io.File;

public class FontInputFragment extends BaseFragment<FragmentFontInputBinding> {

    /**
     * The decoration being edited; while it is null, FONT_FAMILY and FONT_COLOR are ignored and
     * typing posts no TEXT_CHANGED.
     */
    private DecorationDto mDecoration;

    public static Fragment newInstance() {
        return new FontInputFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_input;
    }

    @Override
    protected Class<FragmentFontInputBinding> getBindingClass() {
        return FragmentFontInputBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.etInput.setTextSize(14);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivFontConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The text is read first and checkText then creates a decoration if none is held,
                // so confirm always posts a non-null decoration, even when the text is empty.
                String text = mBinding.etInput.getText().toString();
                checkText();
                mDecoration.setText(text);
                EventManager.post(new Event("ADD_FONT_ITEM", mDecoration));
            }
        });
        mBinding.tvFontTemp.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens a fixed route with a fixed EXTRA_TID; nothing from this fragment's state
                // is passed along.
                ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", 525998).navigation();
            }
        });
        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits to a held decoration are broadcast; text typed for a new item stays
                // local until it is confirmed.
                if (mDecoration != null) {
                    Log.e("TAG", "文本变化" + s);
                    EventManager.post(new Event("TEXT_CHANGED", s.toString()));
                }
            }
        });
    }

    /**
     * Lazily creates an empty decoration; when one is already held, it does nothing.
     */
    private void checkText() {
        if (mDecoration == null) {
            mDecoration = new DecorationDto();
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "FONT_FAMILY":
                if (mDecoration == null) {
                    return;
                }
                FontFamilyDto family = (FontFamilyDto) event.getData();
                // The null check above returned early, so this call never replaces the decoration
                // here.
                checkText();
                File fontFile = family.getFontFile();
                // Without a font file, neither the decoration nor the field's typeface changes.
                if (fontFile != null) {
                    mDecoration.setFontPath(fontFile.getAbsolutePath());
                    mDecoration.setFontId(family.getId());
                    Typeface typeFace = Typeface.createFromFile(fontFile);
                    mBinding.etInput.setTypeface(typeFace);
                }
                break;
            case "FONT_COLOR":
                if (mDecoration == null) {
                    return;
                }
                String color = (String) event.getData();
                checkText();
                // The colour string is stored on the decoration before it is parsed for the
                // field's display.
                mDecoration.setTextColor(color);
                mBinding.etInput.setTextColor(Color.parseColor(color));
                break;
            case "FONT_CLEAR_CONTENT":
                mBinding.etInput.setText("");
                break;
            case "ITEM_SELECTED":
                // Non-decoration data, null included, drops the held item; it is cleared first, so
                // the emptied field posts no TEXT_CHANGED.
                if (!(event.getData() instanceof DecorationDto)) {
                    mDecoration = null;
                    mBinding.etInput.setText("");
                    break;
                }
                mDecoration = (DecorationDto) event.getData();
                // A decoration that is not text is treated like no selection; return and break act
                // the same here, since nothing follows the switch.
                if (mDecoration == null || !mDecoration.isText()) {
                    mDecoration = null;
                    mBinding.etInput.setText("");
                    return;
                }
                String textColor = mDecoration.getTextColor();
                File typeFaceFile = mDecoration.getFontFile();
                // A missing or absent font file resets to the default typeface, so the previous
                // item's font does not carry over.
                if (typeFaceFile != null && typeFaceFile.exists()) {
                    Typeface typeFace = Typeface.createFromFile(typeFaceFile);
                    mBinding.etInput.setTypeface(typeFace);
                } else {
                    mBinding.etInput.setTypeface(null);
                }
                // An unparseable colour is only logged, and the field keeps its previous colour.
                try {
                    if (!TextUtils.isEmpty(textColor)) {
                        mBinding.etInput.setTextColor(Color.parseColor(textColor));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set last, after mDecoration is assigned, so afterTextChanged posts TEXT_CHANGED
                // with the loaded text.
                mBinding.etInput.setText(mDecoration.getText());
                break;
            case "TEXT_ITEM_DEFAULT_CONFIRM":
                // Creates an item only when none is selected and the field holds non-empty text.
                if (mDecoration != null) {
                    return;
                }
                String text = mBinding.etInput.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                checkText();
                mDecoration.setText(text);
                EventManager.post(new Event("ADD_FONT_ITEM", mDecoration));
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
