package com.cybetix.social;

import android.app.Activity;

/**
 * 微博分享
 */
public class WbShareActivity extends Activity {
}
