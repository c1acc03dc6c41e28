/*
 * Supplies a Filter for each FilterCriterion, plus a reset; CriterionFilterView uses both.
 */
package com.lannoren.wms.ui.filter.criterion;

import android.widget.Filter;

public interface CriterionFilterable {

    Filter getFilterForCriterion(FilterCriterion criterion);
    void clear();
}
