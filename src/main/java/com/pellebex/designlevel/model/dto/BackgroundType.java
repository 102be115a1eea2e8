package com.pellebex.designlevel.model.dto;

import com.pellebex.designlevel.ui.adapter.ISingleItem;

/**
 * A background layout a designer can pick (landscape, portrait, square, two floors), by id.
 */
public class BackgroundType extends ISingleItem {
    private int id;
    private String name;

    public BackgroundType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getValue() {
        return name;
    }

    @Override
    public String getDiffItemId() {
        return String.valueOf(id);
    }

    @Override
    public String getDiffContent() {
        return name;
    }
}
