package com.pellebex.signin.model.net;

/**
 * @ClassName: ApiConstant
 */

public class ApiConstant {
    /**
     * 签到
     */
    public static final String SIGN_IN = "/hack.php?from=app&oauth=post_qiandao";
}
