/*
 * Wraps DiffUtil.calculateDiff with BaseDiffCallback. The true argument turns on move detection.
 */
package com.cybetix.mvp.utils.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class DiffManager {

    private DiffUtil.DiffResult calc(List<IDiffInterface> oldData, List<IDiffInterface> newData) {
        return DiffUtil.calculateDiff(new BaseDiffCallback<IDiffInterface>(oldData, newData), true);
    }

}
