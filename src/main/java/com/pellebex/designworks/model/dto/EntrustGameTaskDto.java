/*
 * Carries paging info, a list of EntrustGameDataBean items and a string named doing, each through
 * a plain getter and setter, with no logic of its own.
 */
package com.pellebex.designworks.model.dto;

import com.pellebex.common.model.dto.PageDto;

import java.util.List;

public class EntrustGameTaskDto {

    private PageDto             page;
    private List<EntrustGameDataBean> data;
    private String doing;

    public String getDoing() {
        return doing;
    }

    public void setDoing(String doing) {
        this.doing = doing;
    }

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public List<EntrustGameDataBean> getData() {
        return data;
    }

    public void setData(List<EntrustGameDataBean> data) {
        this.data = data;
    }
}
