package com.pellebex.modulecool.model.dto;

/**
 * A material category: its id and tab title.
 */
public class MaterialClassifyDto {
    private String cid;
    private String name;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
