package com.pellebex.qmlikecommon.model.dto;

/**
 * The calendar post response; its data is read as a DataBean.
 */
public class CalendarPostDto {

    /**
     * No screen reads its fields yet.
     */
    public static class DataBean {
    }
}
