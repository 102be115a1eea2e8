/*
 * Builds a pager of colour pages from the cached colour list, split into chunks of up to 14, with
 * one FontColorFragment per chunk, each handed the same mFrom value. When the cache yields no
 * list, a single page is created with null colours.
 */
package com.pellebex.designlevel.ui.fragment.font;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.view.BaseFragment;
import com.google.gson.reflect.TypeToken;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentFontPageColorBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FontPageColorFragment extends BaseFragment<FragmentFontPageColorBinding> {

    /**
     * Origin code read from the arguments and forwarded unchanged to every page.
     */
    private int mFrom;

    public static Fragment newInstance(int from) {
        FontPageColorFragment fragment = new FontPageColorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_page_color;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle argument) {
        super.init(savedInstanceState, argument);
        // Falls back to FontColorFragment.FROM_FONT when the arguments have no EXTRA_FROM.
        mFrom = argument.getInt("EXTRA_FROM", FontColorFragment.FROM_FONT);
    }

    @Override
    protected Class<FragmentFontPageColorBinding> getBindingClass() {
        return FragmentFontPageColorBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        PagerAdapter2 adapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(adapter);
        List<String> colors = JsonUtil.getList(CacheHelper.getColors(), new TypeToken<List<String>>() {
        });
        if (colors == null) {
            adapter.setPages(FontColorFragment.newInstance(mFrom, null), "");
        } else {
            // A copy is used because chunks are removed from it as their pages are built.
            CopyOnWriteArrayList<String> list = new CopyOnWriteArrayList<>(colors);
            int index = 0;
            while (list.size() > 0) {
                // Chunks hold 7 * 2 = 14 colours; for example, 30 colours give pages of 14, 14 and
                // 2, titled color0 to color2.
                List<String> c = list.subList(0, Math.min(7 * 2, list.size()));
                // The sublist is copied because the removeAll below changes the backing list,
                // which would otherwise invalidate the view.
                adapter.setPages(FontColorFragment.newInstance(mFrom, new ArrayList<>(c)), "color" + index);
                // Removes every occurrence of the chunk's colours, so a colour repeated later is
                // not paged again; each pass removes at least one entry, so the loop ends.
                list.removeAll(c);
                index++;
            }
        }
    }
}
