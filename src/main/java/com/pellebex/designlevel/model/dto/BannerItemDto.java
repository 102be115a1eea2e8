/*
 * Wraps a list of banners as one item of a multi-type list, using the viewType handed to
 * MultipleDto's constructor.
 */
package com.pellebex.designlevel.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

import java.util.List;

/**
 * The banner row of the home list.
 */
public class BannerItemDto extends MultipleDto {
    private List<BannerDto> banners;

    public BannerItemDto(int viewType, List<BannerDto> banners) {
        super(viewType);
        this.banners = banners;
    }

    public List<BannerDto> getBanners() {
        return banners;
    }
}
