/*
 * Splits the cached color list into pages of 14 and shows each page as a FontColorFragment in a
 * view pager. When the cache gives no list, a single page with the built-in palette is shown.
 */
package com.pellebex.qmworkshop.ui.fragment.font;

import androidx.fragment.app.Fragment;

import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.view.BaseFragment;
import com.google.gson.reflect.TypeToken;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentFontPageColorBinding;

import java.util.ArrayList;
import java.util.List;

public class FontPageColorFragment extends BaseFragment<FragmentFontPageColorBinding> {

    public static Fragment newInstance(){
        return new FontPageColorFragment();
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

        // JsonUtil returns null here when there is no usable cache, which selects the default page
        // below.
        List<String> list = JsonUtil.getList(CacheHelper.getColors(), new TypeToken<List<String>>(){});
        if (list == null){
            adapter.setPages(FontColorFragment.newInstance(null), "");
        }else {
            // Steps of 14 give full pages plus a shorter last page, for example 30 colors make
            // pages of 14, 14 and 2. An empty list adds no page.
            for (int i = 0; i < list.size(); i += 14) {
                List<String> p = list.subList(i, Math.min(i + 14, list.size()));
                // subList is only a view of the list, so it is copied into a new ArrayList, the
                // type that putStringArrayList requires for the fragment's arguments.
                adapter.setPages(FontColorFragment.newInstance(new ArrayList<>(p)), "");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_page_color;
    }
}
