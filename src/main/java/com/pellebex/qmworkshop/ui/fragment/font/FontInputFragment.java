/*
 * Edits the text of a text decoration and keeps it in step with font, color and selection events
 * from EventManager. mDecoration is the shared state: null means no text item is bound, otherwise
 * it is the item that incoming events change. The confirm button and TEXT_ITEM_DEFAULT_CONFIRM
 * post it as ADD_FONT_ITEM, creating it first if needed. Typing posts TEXT_CHANGED only while a
 * decoration is bound. ITEM_SELECTED binds a text item and loads its font, color and text into the
 * input, or clears the input for a non-text or null item.
 */
package com.pellebex.qmworkshop.ui.fragment.font;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.utils.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentFontInputBinding;
import com.pellebex.designlevel.model.dto.FontFamilyDto;

import java.io.File;

public class FontInputFragment extends BaseFragment<FragmentFontInputBinding> {
    private DecorationDto mDecoration;

    public static Fragment newInstance(){
        return new FontInputFragment();
    }

    @Override
    protected Class<FragmentFontInputBinding> getBindingClass() {
        return FragmentFontInputBinding.class;
    }


    @Override
    protected void initView() {
        super.initView();
        mBinding.etInput.setTextSize(14.0f);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivFontConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String content = mBinding.etInput.getText().toString();
                // Creates an empty decoration when none is bound, so the confirm button always
                // posts a non-null item, holding whatever color an earlier FONT_COLOR event
                // stored.
                checkText();
                mDecoration.setText(content);
                EventManager.post(new Event("ADD_FONT_ITEM", mDecoration));
            }
        });
        mBinding.tvFontTemp.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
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
                // With nothing bound there is no item to update live, so unconfirmed typing is not
                // broadcast.
                if (mDecoration == null){
                    return;
                }
                Log.e("TAG", "文本变化" + s);
                EventManager.post(new Event("TEXT_CHANGED", s.toString()));
            }
        });
    }

    private void checkText(){
        if (mDecoration == null){
            mDecoration = new DecorationDto();
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        String key = event.getKey();
        switch (key){
            case "FONT_FAMILY":
                // A font is applied only to a bound decoration, unlike a color, which creates one.
                if (mDecoration == null){
                    return;
                }
                FontFamilyDto family = event.getData();
                checkText();
                File fontFile = family.getFontFile();
                // A family without a font file leaves both the decoration and the input typeface
                // unchanged.
                if (fontFile != null) {
                    mDecoration.setFontPath(fontFile.getAbsolutePath());
                    mDecoration.setFontId(family.getId());
                    Typeface typeface = Typeface.createFromFile(fontFile);
                    mBinding.etInput.setTypeface(typeface);
                }
                break;
            case "FONT_COLOR":
                String color = event.getData();
                // Creating the decoration here means that a color picked before confirming is kept
                // for the new text, and that later typing starts posting TEXT_CHANGED.
                checkText();
                mDecoration.setTextColor(color);
                mBinding.etInput.setTextColor(Color.parseColor(color));
                break;
            case "FONT_CLEAR_CONTENT":
                mBinding.etInput.setText("");
                break;
            case "ITEM_SELECTED":
                DecorationDto decoration = event.getData();
                // The decoration is bound before setText runs, so the TextWatcher posts
                // TEXT_CHANGED with the loaded text. In the non-text branch it is cleared first,
                // so clearing the input posts nothing.
                mDecoration = decoration;
                if (mDecoration == null || !mDecoration.isText()){
                    mDecoration = null;
                    mBinding.etInput.setText("");
                    return;
                }
                String textColor = mDecoration.getTextColor();
                File file = mDecoration.getFontFile();
                // A missing or deleted font file falls back to the default typeface, so the
                // previous item's font does not carry over.
                if (file != null && file.exists()) {
                    Typeface typeface = Typeface.createFromFile(file);
                    mBinding.etInput.setTypeface(typeface);
                }else {
                    mBinding.etInput.setTypeface(null);
                }
                mBinding.etInput.setTextColor(Color.parseColor(textColor));
                mBinding.etInput.setText(mDecoration.getText());
                break;
            case "TEXT_ITEM_DEFAULT_CONFIRM":
                // Adds a new text item only when none is bound, including one created by an
                // earlier FONT_COLOR event; otherwise the event is ignored.
                if (mDecoration == null) {
                    String text = mBinding.etInput.getText().toString();
                    checkText();
                    mDecoration.setText(text);
                    EventManager.post(new Event("ADD_FONT_ITEM", mDecoration));
                }
                break;
                default:
                    break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_input;
    }

    @Override
    protected boolean bindEvent() {
        // Returning true registers the fragment for EventManager, so onEventComing receives
        // events.
        return true;
    }
}
