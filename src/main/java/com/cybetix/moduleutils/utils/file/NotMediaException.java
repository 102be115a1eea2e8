/*
 * Checked exception carrying only a message; saveImageToMedia throws it for null media.
 */
package com.cybetix.moduleutils.utils.file;

public class NotMediaException extends Exception {
    public NotMediaException(String message) {
        super(message);
    }
}
