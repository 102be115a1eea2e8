/*
 * Pairs the materials of one request with their PageDto. There are getters only, and nothing here
 * sets them.
 */
package com.pellebex.modulecool.model.dto;

import com.pellebex.common.model.dto.PageDto;

import java.util.List;

/**
 * One page of materials plus paging info.
 */
public class MaterialListDto {
    private PageDto page;
    private List<MaterialDto> data;

    public PageDto getPage() {
        return page;
    }

    public List<MaterialDto> getData() {
        return data;
    }
}
