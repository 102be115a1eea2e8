/*
 * Holds one category under which saved design work can be filed, as returned by the save-classify
 * endpoint, with diff support for list adapters.
 */
package com.pellebex.appqmworkshop.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

/**
 * 保存的作品分类
 */
public class DesignWorkClassifyDto implements IDiffInterface {
    private String cid;
    private String name;
    private String descrip;
    private String vieworder;
    private String creattime;

    /**
     * Items with the same cid count as the same row, so cid must be unique within one list.
     */
    @Override
    public String getDiffItemId() {
        return cid;
    }

    /**
     * Uses toString as the diff content, so every field takes part and any edit to toString also
     * changes what counts as a content change.
     */
    @Override
    public String getDiffContent() {
        return toString();
    }

    @Override
    public String toString() {
        return "DesignWorkClassifyDto{" +
                "cid='" + cid + '\'' +
                ", name='" + name + '\'' +
                ", descrip='" + descrip + '\'' +
                ", vieworder='" + vieworder + '\'' +
                ", creattime='" + creattime + '\'' +
                '}';
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getVieworder() {
        return vieworder;
    }

    public void setVieworder(String vieworder) {
        this.vieworder = vieworder;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }
}
