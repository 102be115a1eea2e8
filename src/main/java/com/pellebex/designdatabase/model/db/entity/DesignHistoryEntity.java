/*
 * A greenDAO entity recording one viewed design work, with a generated row id, the work's pid, its
 * title and a creation time. Rows are created and read through the generated DAO registered in
 * DaoMaster.
 */
package com.pellebex.designdatabase.model.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A design work the user has viewed: its pid, title and when (epoch milliseconds).
 */
@Entity
public class DesignHistoryEntity {
    /**
     * A null id on insert lets the database assign one.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * pid carries no unique constraint here, so viewing the same work twice can store two rows
     * unless the caller updates the existing one.
     */
    private String pid;
    private String title;
    /**
     * Boxed Long, so an unset time reads back null, not 0.
     */
    private Long createTime;

    public DesignHistoryEntity() {
    }

    /**
     * Arguments follow field order; id is normally null for a new row.
     */
    public DesignHistoryEntity(Long id, String pid, String title, Long createTime) {
        this.id = id;
        this.pid = pid;
        this.title = title;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
