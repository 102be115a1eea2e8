/*
 * A marker type with no members, used to pass each platform's login result.
 */
package com.cybetix.social.auth;

public interface ISocialInfo {
}
