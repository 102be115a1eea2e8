/*
 * Callbacks for follow, unfollow and avatar taps, generic over the item passed back.
 */
package com.pellebex.common.listener;

public interface FollowUserListener<T> {
    void onFollow(T v);
    void onUnFollow(T v);
    void onUserAvatarClicked(T u);
}
