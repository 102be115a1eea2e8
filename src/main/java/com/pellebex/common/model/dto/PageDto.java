/*
 * Keeps total, page size and page index as strings and serves them as ints through
 * MultiplePageAdapter.IPage, parsing on each getter call via CheckUtils or NumberUtils. Setters
 * return this so calls can be chained. Only the total page count is stored once it has been
 * derived; every other value is re-parsed from its string.
 */
package com.pellebex.common.model.dto;

import com.cybetix.moduleutils.utils.NumberUtils;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.utils.CheckUtils;

/**
 * 分页实体类 - {@link MultiplePageAdapter.IPage}
 *
 */
public class PageDto implements MultiplePageAdapter.IPage {
    private String total; // 总条目数
    private String pagesize; // 分页大小
    private String page; // 当前页索引
    private int totalPage = -1; // 总页数,作为是否计算标识

    public PageDto() {
    }

    public PageDto(String pagesize, String page) {
        total = total;
        this.pagesize = pagesize;
        this.page = page;
    }

    public PageDto(String total, String pagesize, String page) {
        this.total = total;
        this.pagesize = pagesize;
        this.page = page;
    }

    public int getTotal() {
        return CheckUtils.parseInt(total);
    }

    public PageDto setTotal(String total) {
        this.total = total;
        return this;
    }

    public int getPagesize() {
        return CheckUtils.parseInt(pagesize);
    }

    public PageDto setPagesize(String pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    @Override
    public int getTotalPage() {
        // Derived once and then cached, so setTotal or setPagesize after the first call leave it
        // unchanged. This is ceiling division: total 25 and pagesize 10 give 25/10 = 2 with
        // remainder 5, so 3 pages. A page size of 0 yields 0 pages rather than a division by zero.
        if(totalPage < 0) {
            if (getPagesize() != 0) {
                totalPage = getTotal() / getPagesize();
                totalPage = getTotal() % getPagesize() == 0 ? totalPage : totalPage + 1;
            } else {
                totalPage = 0;
            }
        }
        return totalPage;
    }

    @Override
    public int getPageSize() {
        return NumberUtils.toInt(pagesize);
    }

    @Override
    public int getPage() {
        return CheckUtils.parseInt(page);
    }

    @Override
    public int getTotalSize() {
        return NumberUtils.toInt(total);
    }

    public PageDto setPage(String page) {
        this.page = page;
        return this;
    }

    @Override
    public String toString() {
        return "PageDto{" +
                "total='" + total + '\'' +
                ", pagesize='" + pagesize + '\'' +
                ", page='" + page + '\'' +
                '}';
    }
}
