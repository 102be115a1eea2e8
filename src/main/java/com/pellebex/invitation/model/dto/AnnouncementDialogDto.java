package com.pellebex.invitation.model.dto;

/**
 * The announcement shown in a dialog.
 */
public class AnnouncementDialogDto {

    public static class DataBean {
        /**
         * HTML text of the announcement.
         */
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
