package com.pellebex.common.model.dto;

/**
 * Answer of the follow, unfollow and like calls; callers only read success or failure.
 */
public class FollowUserDto {
}
