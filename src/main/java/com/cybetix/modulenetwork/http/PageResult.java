/*
 * Extends JsonResult with a separate page value of type P.
 */
package com.cybetix.modulenetwork.http;

/**
 * 请求 返回对象
 */
public class PageResult<T, P> extends JsonResult<T> {
    P page;

    public P getPage() {
        return page;
    }

    public void setPage(P page) {
        this.page = page;
    }
}
