/*
 * Carries one page of design works as DecorationDto items, together with the page info and the
 * reuse price. The price stays the server's string. All three fields are plain get/set pairs with
 * no checks.
 */
package com.pellebex.designworks.model.dto;

import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

/**
 * One page of design works, plus what reusing a work costs (reusemoney).
 */
public class DecorationWorkDto {

    private PageDto page;
    private List<DecorationDto> data;
    private String reusemoney;

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public List<DecorationDto> getData() {
        return data;
    }

    public void setData(List<DecorationDto> data) {
        this.data = data;
    }

    public String getReusemoney() {
        return reusemoney;
    }

    public void setReusemoney(String reusemoney) {
        this.reusemoney = reusemoney;
    }
}
