package com.cybetix.modulenetwork.http;

/**
 * 自定义接口接口
 */
public interface Api {
}
