/*
 * Both fields are public and are read directly, without getters.
 */
package com.pellebex.moduleauth.model.bean;

/**
 * 微博用户信息 (users/show answer)
 */
public class SinaUserInfo {
    public String name;
    public String screen_name;
}
