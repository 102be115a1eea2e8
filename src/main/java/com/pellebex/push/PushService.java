/*
 * Registers a JPush common service subclass that adds no behavior of its own.
 */
package com.pellebex.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
