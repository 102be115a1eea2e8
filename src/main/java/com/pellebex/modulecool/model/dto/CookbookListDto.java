package com.pellebex.modulecool.model.dto;

import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * One page of the cookbook (the dishes known so far) plus paging info.
 */
public class CookbookListDto {
    private PageDto page;
    private List<CookbookDto> data;

    public PageDto getPage() {
        return page;
    }

    public List<CookbookDto> getData() {
        return data;
    }
}
