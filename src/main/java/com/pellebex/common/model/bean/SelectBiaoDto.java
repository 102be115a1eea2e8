package com.pellebex.common.model.bean;

import java.io.Serializable;

/**
 * One tag picked before sign-up; travels inside SelectBiaoQianDto.
 */
public class SelectBiaoDto implements Serializable {

    private String tagname;

    public String getTagname() {
        return tagname;
    }
}
