package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): called when a pull down is
 * released past the threshold.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
