package com.pellebex.modulecool.model.dto;

import com.cybetix.mvp.utils.diff.IDiffInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * One shelf row of the market: up to four materials; an empty row is a bare shelf.
 */
public class MaterialItemDto implements IDiffInterface {
    private final List<MaterialDto> materials;

    public MaterialItemDto() {
        this(new ArrayList<>());
    }

    public MaterialItemDto(List<MaterialDto> materials) {
        this.materials = materials;
    }

    public List<MaterialDto> getMaterials() {
        return materials;
    }

    // A row is told by the mids it holds.
    @Override
    public String getDiffItemId() {
        StringBuilder mids = new StringBuilder();
        for (MaterialDto material : materials) {
            mids.append(material.getMid()).append(',');
        }
        return mids.toString();
    }

    @Override
    public String getDiffContent() {
        return getDiffItemId();
    }
}
