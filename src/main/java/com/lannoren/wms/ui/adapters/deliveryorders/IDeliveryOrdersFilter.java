/*
 * Makes the delivery orders filter filterable by criteria.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import com.lannoren.wms.ui.filter.criterion.CriterionFilterable;

public interface IDeliveryOrdersFilter extends CriterionFilterable {}
