/*
 * Mutable holder for one plot entry's strings, a list of matter strings and an option flag. Three
 * constructors fill different subsets of the fields, and each field also has a getter and setter,
 * so anything a constructor skips stays null, or false for the flag, until a setter runs.
 */
package com.pellebex.qmworkshop.model.dto;

import java.util.List;

public class PlotBean {
    //背景图
    private String background;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    private boolean isOption;

    public boolean isOption() {
        return isOption;
    }

    public void setOption(boolean option) {
        isOption = option;
    }

    //构造参数
    public PlotBean(String background, String id, String icon, String content, String name, List<String> matter, String credit, String cgcredit, boolean isOption) {
        // The only constructor that sets background and isOption; the other two leave them null
        // and false.
        this.background = background;
        this.id = id;
        this.icon = icon;
        this.content = content;
        this.name = name;
        this.matter = matter;
        this.credit = credit;
        this.cgcredit = cgcredit;
        this.isOption = isOption;
    }

    /**
     * Fills every field except background and isOption.
     */
    public PlotBean(String id, String icon, String content, String name, List<String> matter, String credit, String cgcredit) {
        this.id = id;
        this.icon = icon;
        this.content = content;
        this.name = name;
        this.matter = matter;
        this.credit = credit;
        this.cgcredit = cgcredit;
    }

    private String credit;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    private String cgcredit;

    public String getCgcredit() {
        return cgcredit;
    }

    public void setCgcredit(String cgcredit) {
        this.cgcredit = cgcredit;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private List<String> matter;

    /**
     * Returns the same list the constructor or setter received, since it is stored without
     * copying, so changes through either reference are shared.
     */
    public List<String> getMatter() {
        return matter;
    }

    public void setMatter(List<String> matter) {
        this.matter = matter;
    }


    /**
     * Sets only the five core fields; credit, cgcredit and background stay null and isOption stays
     * false.
     */
    public PlotBean(String id, String icon, String content, String name, List<String> matter) {
        this.id = id;
        this.icon = icon;
        this.content = content;
        this.name = name;
        this.matter = matter;
    }

    @Override
    public String toString() {
        // Quotes each string field, renders matter through the list's own toString and prints
        // unset fields as null; an entry built with the five-argument constructor shows
        // credit='null' and isOption=false.
        return "PlotBean{" +
                "background='" + background + '\'' +
                ", id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", content='" + content + '\'' +
                ", name='" + name + '\'' +
                ", matter=" + matter +
                ", credit='" + credit + '\'' +
                ", cgcredit='" + cgcredit + '\'' +
                ", isOption=" + isOption +
                '}';
    }
}
