package com.pellebex.account.model.dto;

import com.pellebex.common.model.auth.UserInfo;

/**
 * 友链好友: a user entry, so the friend lists can also be shown by UserInfo adapters.
 */
public class FriendDto extends UserInfo {
}
