/*
 * Previews each font in item_font_family. The fixed sample character 蔓 is drawn in the typeface
 * loaded from the DTO's font file, and the font's name is shown beside it.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemFontFamilyBinding;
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
        FontFamilyDto dto = getItem(position);
        File file = dto.getFontFile();
        // A font is only loaded from a file that exists. Otherwise the text view shows the
        // default typeface. createFromFile throws if the file is not a usable font.
        holder.mBinding.tvFontFamily.setTypeface(Typeface.DEFAULT);
        if (file != null && file.exists()) {
            // A new Typeface is built from the file on every bind, scroll rebinds included. This
            // adapter keeps no cache of loaded fonts.
            Typeface typeface = Typeface.createFromFile(file);
            holder.mBinding.tvFontFamily.setTypeface(typeface);
        }
        // The sample text is the same on every row, so rows differ only by typeface and name.
        holder.mBinding.tvFontFamily.setText("蔓");
        holder.mBinding.tvFontName.setText(dto.getName());
    }
}
