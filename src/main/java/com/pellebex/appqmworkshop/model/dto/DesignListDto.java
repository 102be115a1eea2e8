package com.pellebex.appqmworkshop.model.dto;

import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

/**
 * 设计列表，一页素材及分页信息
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
