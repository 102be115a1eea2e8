/*
 * Bridges image taps from page script to the big-photo viewer: script passes the tapped URL and a
 * comma-joined URL list, and the viewer opens at that image.
 */
package com.pellebex.invitation.ui.adapter;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * 图片点击Js对象类
 */
public class ImageJavascriptInterface {
    private Context mContext;

    public ImageJavascriptInterface(Context context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public void openImage(String clickImageUrl, String imageUrls) { //点击图片回调方法
        //imageUrls的值是所有图片的urls，并以“，”分割
        String[] images = imageUrls.split(",");
        ArrayList<String> arrayList = new ArrayList<>();
        int position = 0;
        // Index 0 of the split is skipped, so positions shift by one. With "x,a,b" the list is
        // [a,b] and tapping b gives position 1; no match leaves position 0, and a duplicated URL
        // takes its last index.
        for (int i = 1; i < images.length; i++) {
            arrayList.add(images[i]);
            if (clickImageUrl.equals(images[i])) {
                position = i - 1;
            }
        }
        ARouter.getInstance().build("/common/BigPhotoActivity").withInt("POSITION", position)
                .withStringArrayList("imageUrls", arrayList).navigation();
    }
}
