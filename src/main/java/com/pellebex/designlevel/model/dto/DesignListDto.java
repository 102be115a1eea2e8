package com.pellebex.designlevel.model.dto;

import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

/**
 * One page of a design list plus paging info.
 */
public class DesignListDto {
    private List<DecorationDto> data;
    private PageDto page;

    public List<DecorationDto> getData() {
        return data;
    }

    public PageDto getPage() {
        return page;
    }
}
