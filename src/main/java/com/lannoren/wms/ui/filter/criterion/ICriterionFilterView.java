/*
 * View contract: set criteria and a filterable target, then show, hide or toggle the filters.
 */
package com.lannoren.wms.ui.filter.criterion;

import java.util.List;

public interface ICriterionFilterView {
   void setFilterItems (List<FilterCriterion> items);
   void setFilterable (CriterionFilterable filterable);
   void showFilters();
   void hideFilters();
   void toggleFilters();
}
