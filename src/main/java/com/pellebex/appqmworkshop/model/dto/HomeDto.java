/*
 * Adds nothing beyond passing the view type to the MultipleDto constructor.
 */
package com.pellebex.appqmworkshop.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

public class HomeDto extends MultipleDto {

    public HomeDto(int viewType) {
        super(viewType);
    }
}
