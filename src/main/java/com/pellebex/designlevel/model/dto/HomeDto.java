/*
 * List item model that only passes its item type on to MultipleDto.
 */
package com.pellebex.designlevel.model.dto;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

public class HomeDto extends MultipleDto {

    public HomeDto(int itemType) {
        super(itemType);
    }

}
