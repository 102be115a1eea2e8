package com.pellebex.common.model.bean;

/**
 * Phone binding of the current account; authmobile is empty when no phone is bound.
 */
public class ThirdBindPhoneDto {

    private String authmobile;

    public String getAuthmobile() {
        return authmobile;
    }

    @Override
    public String toString() {
        return "ThirdBindPhoneDto{" +
                "authmobile='" + authmobile + '\'' +
                '}';
    }
}
