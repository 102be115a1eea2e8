/*
 * Holds five text fields, donenums, neednums, doneprice, endtime and tip, with plain getters and
 * setters. Nothing is parsed or checked here, so numbers and times stay strings for callers to
 * convert, and each field is null until set.
 */
package com.pellebex.designlevel.model.dto;

public class InviteDto {

    private String donenums;
    private String neednums;
    private String doneprice;
    private String endtime;
    private String tip;

    public String getDonenums() {
        return donenums;
    }

    public void setDonenums(String donenums) {
        this.donenums = donenums;
    }

    public String getNeednums() {
        return neednums;
    }

    public void setNeednums(String neednums) {
        this.neednums = neednums;
    }

    public String getDoneprice() {
        return doneprice;
    }

    public void setDoneprice(String doneprice) {
        this.doneprice = doneprice;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
