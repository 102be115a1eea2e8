package com.pellebex.designlevel.ui;

import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

/**
 * What the layer panel asks of the designer hosting it: the decorations highest layer first, and
 * selecting one of them on the canvas.
 */
public interface IDesignerActivity {

    List<DecorationDto> getLayerItems();

    void refresh(IBaseSelectableItem item);
}
