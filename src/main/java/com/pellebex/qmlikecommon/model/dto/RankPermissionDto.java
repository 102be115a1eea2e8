package com.pellebex.qmlikecommon.model.dto;

/**
 * One entry of the rank permission lists. No screen reads its fields yet.
 */
public class RankPermissionDto {
}
