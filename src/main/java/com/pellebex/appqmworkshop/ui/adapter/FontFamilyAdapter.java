/*
 * Shows each available font as a sample glyph drawn in that font, with the font's name beside it.
 * The glyph uses the font's own file when it exists on disk, and the default typeface otherwise.
 */
package com.pellebex.appqmworkshop.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.ItemFontFamilyBinding;
import com.pellebex.designlevel.model.dto.FontFamilyDto;

import java.io.File;
import java.util.List;

public class FontFamilyAdapter extends SingleDiffAdapter<FontFamilyDto, ItemFontFamilyBinding> {

    public FontFamilyAdapter(Context context, Object tag) {
        super(context, tag);

    }

    @Override
    protected ViewHolder<ItemFontFamilyBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemFontFamilyBinding.bind(getItemView(parent, R.layout.item_font_family)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemFontFamilyBinding> holder, int position, List<Object> payloads) {
        FontFamilyDto item = getItem(position);
        File fontFile = item.getFontFile();
        // The font's own typeface is used only when the font file exists. With a null or absent
        // file, the view falls back to the default typeface.
        if(fontFile != null && fontFile.exists()) {
            // Typeface.createFromFile reads the file on every bind and is not cached here. It
            // throws if the file cannot be parsed as a font.
            holder.mBinding.tvFontFamily.setTypeface(Typeface.createFromFile(fontFile));
        } else {
            holder.mBinding.tvFontFamily.setTypeface(Typeface.DEFAULT);
        }
        // Every row draws the same character, so fonts are compared on one glyph.
        holder.mBinding.tvFontFamily.setText("蔓");
        holder.mBinding.tvFontName.setText(item.getName());
    }
}
