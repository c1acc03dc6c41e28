/*
 * Builds the filter criteria offered for delivery orders in a given state. Each criterion pairs a
 * fixed string id with a label read from the injected Android context. Callers pass a
 * DeliveryOrder.State to provide to get the list, or to hasItems to learn whether any criteria
 * apply to that state.
 */
package com.lannoren.wms.ui.filter.criterion;

import android.content.Context;
import android.support.annotation.StringRes;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderCriterionProvider {
  private final Context context;

  /**
   * Criterion ids; one id can appear under several states, as FILTER_BY_BDO does for both Sweep
   * and Distribution.
   */
  public static final String FILTER_BY_AIRLINE = "byAirline";
  public static final String FILTER_BY_BDO = "byBDO";
  public static final String FILTER_BY_LAST_NAME = "byLastName";
  public static final String FILTER_BY_CITY = "byCity";
  public static final String FILTER_BY_ZIP_CODE = "byZipCode";
  public static final String FILTER_BY_REGION = "byRegion";
  public static final String FILTER_BY_DELIVERY_TIME = "byDeliveryTime";
  public static final String FILTER_BY_SERVICE_LEVEL = "byServiceLevel";

  @Inject
  public DeliveryOrderCriterionProvider(Context context) {
    this.context = context;
  }

  /**
   * Builds a fresh list on each call, in the order added below: Sweep gets three criteria,
   * Distribution two and Unassigned five, of which only the delivery-time one is typed Date. A
   * null state or any other state yields an empty list.
   */
  public List<FilterCriterion> provide(DeliveryOrder.State state){
    List<FilterCriterion> filterCriteria = new ArrayList<>();
    if (state != null) {
      switch (state) {
        case Sweep: {
          filterCriteria.add(new FilterCriterion(FILTER_BY_AIRLINE, getString(R.string.deliveryOrders_filter_by_airline)));
          filterCriteria.add(new FilterCriterion(FILTER_BY_BDO, getString(R.string.deliveryOrders_filter_by_bdo)));
          filterCriteria.add(new FilterCriterion(FILTER_BY_LAST_NAME, getString(R.string.deliveryOrders_filter_by_last_name)));
          break;
        }
        case Distribution: {
          filterCriteria.add(new FilterCriterion(FILTER_BY_BDO, getString(R.string.deliveryOrders_filter_by_bdo)));
          filterCriteria.add(new FilterCriterion(FILTER_BY_LAST_NAME, getString(R.string.deliveryOrders_filter_by_last_name)));
          break;
        }
        case Unassigned: {
          filterCriteria.add(new FilterCriterion(FILTER_BY_CITY, getString(R.string.deliveryOrders_filter_by_city)));
          filterCriteria.add(new FilterCriterion(FILTER_BY_ZIP_CODE, getString(R.string.deliveryOrders_filter_by_zip_code)));
          filterCriteria.add(new FilterCriterion(FILTER_BY_REGION, getString(R.string.deliveryOrders_filter_by_region)));
          // Uses the three-argument constructor so this criterion is Date; every other criterion
          // here defaults to Text.
          filterCriteria.add(new FilterCriterion(FILTER_BY_DELIVERY_TIME, getString(R.string.deliveryOrders_filter_by_delivery_time), FilterCriterion.Type.Date));
          filterCriteria.add(new FilterCriterion(FILTER_BY_SERVICE_LEVEL, getString(R.string.deliveryOrders_filter_by_delivery_service_level)));
          break;
        }
      }
    }
    return filterCriteria;
  }

  /**
   * Builds the whole list and resolves every label just to test emptiness; for example,
   * Distribution gives two items and so true, while null gives false.
   */
  public boolean hasItems(DeliveryOrder.State state) {
    return !provide(state).isEmpty();
  }

  private String getString(@StringRes int stringResource) {
    return context.getString(stringResource);
  }
}
