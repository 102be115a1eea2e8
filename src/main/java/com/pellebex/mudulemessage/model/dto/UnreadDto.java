package com.pellebex.mudulemessage.model.dto;

/**
 * The unread message count; its data is read as a DataBean.
 */
public class UnreadDto {

    public static class DataBean {
        /**
         * Count as text, e.g. "3".
         */
        private String count;

        public String getCount() {
            return count;
        }
    }
}
