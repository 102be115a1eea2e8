/*
 * Base for diffable items that must expose a string value.
 */
package com.pellebex.designlevel.ui.adapter;

import com.cybetix.mvp.utils.diff.IDiffInterface;

public abstract class ISingleItem implements IDiffInterface {
    public abstract String getValue();
}
