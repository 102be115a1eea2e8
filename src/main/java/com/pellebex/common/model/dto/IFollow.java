/*
 * Exposes one user id; FollowContract's presenter and view callbacks pass it around.
 */
package com.pellebex.common.model.dto;

public interface IFollow {

    String getUserId();
}
