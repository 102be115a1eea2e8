/*
 * Previews font families: each row shows a sample glyph drawn in the font loaded from the item's
 * file, next to the font's name. The typeface is read from disk on every bind and is not cached by
 * this adapter.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designlevel.R;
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
        FontFamilyDto dto = getItem(position);
        File file = dto.getFontFile();
        // The font loads only from an existing file. If the file is missing or loading fails, the
        // TextView shows the default typeface.
        holder.mBinding.tvFontFamily.setTypeface(Typeface.DEFAULT);
        // A null file and a file that does not exist both skip loading.
        if(file != null && file.exists()) {
            try {
                // createFromFile reports a bad font file by throwing, and the catch keeps that
                // from ending the bind, so the sample text and the name below are still set.
                Typeface typeface = Typeface.createFromFile(file);
                holder.mBinding.tvFontFamily.setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every row uses the same fixed character "蔓" as its preview, so rows differ only by
        // typeface.
        holder.mBinding.tvFontFamily.setText("蔓");
        holder.mBinding.tvFontName.setText(dto.getName());
    }
}
