/*
 * Adds no state or behaviour of its own; every member comes from DecorationDto.
 */
package com.pellebex.levelgame.model.dto;

import com.pellebex.designcommon.model.dto.DecorationDto;

public class StoneDto extends DecorationDto {


}
