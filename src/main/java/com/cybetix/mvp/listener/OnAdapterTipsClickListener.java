/*
 * Single-method callback that receives the clicked item's View as its only argument.
 */
package com.cybetix.mvp.listener;

import android.view.View;

public interface OnAdapterTipsClickListener {
    void onTipsClicked(View itemView);
}
