/*
 * Wraps one page of HomeGameDataBean tasks with their PageDto paging info. There are no defaults,
 * so page and data stay null until they are set.
 */
package com.pellebex.designworks.model.dto;

import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * One page of game tasks plus paging info.
 */
public class HomeGameTaskDto {

    private PageDto page;
    private List<HomeGameDataBean> data;

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public List<HomeGameDataBean> getData() {
        return data;
    }

    public void setData(List<HomeGameDataBean> data) {
        this.data = data;
    }
}
