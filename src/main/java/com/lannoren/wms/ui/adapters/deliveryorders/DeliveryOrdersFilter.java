/*
 * Filters delivery orders by one chosen criterion and a text query, as one step of the processing
 * chain. getFilterForCriterion builds an Android Filter over the step's source data and keeps it
 * as the last filter. When a caller runs that filter with a query, performFiltering picks a
 * predicate by criterion id on a worker thread, and publishResults stores the matches as processed
 * data and passes them on. New data from the chain re-runs the kept filter with its last query,
 * and clear forgets the filter and passes the unfiltered data on.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Filter;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.processing.step.ListProcessStep;
import com.lannoren.wms.ui.adapters.deliveryorders.predicates.FilterByAirlinePredicate;
import com.lannoren.wms.ui.adapters.deliveryorders.predicates.FilterByBdoPredicate;
import com.lannoren.wms.ui.adapters.deliveryorders.predicates.FilterByCityPredicate;
import com.lannoren.wms.ui.adapters.deliveryorders.predicates.FilterByDeliveryTimePredicate;
import com.lannoren.wms.ui.adapters.deliveryorders.predicates.FilterByLastNamePredicate;
import com.lannoren.wms.ui.adapters.deliveryorders.predicates.FilterByRegionPredicate;
import com.lannoren.wms.ui.adapters.deliveryorders.predicates.FilterByServiceLevelPredicate;
import com.lannoren.wms.ui.adapters.deliveryorders.predicates.FilterByZipCodePredicate;
import com.lannoren.wms.ui.adapters.deliveryorders.predicates.FilterPredicate;
import com.lannoren.wms.ui.filter.criterion.DeliveryOrderCriterionProvider;
import com.lannoren.wms.ui.filter.criterion.FilterCriterion;

import java.util.ArrayList;
import java.util.List;

class DeliveryOrdersFilter extends ListProcessStep<DeliveryOrder> implements IDeliveryOrdersFilter {

    private final Context context;
    private CriterionFilter lastFilter;

    DeliveryOrdersFilter(Context context) {
        this.context = context;
    }

    @Override
    public Filter getFilterForCriterion(FilterCriterion criterion) {
        // Captures the list that getSourceData returns now. The Context is supplied through a
        // lambda only when a predicate needs it.
        lastFilter =  new CriterionFilter(criterion, getSourceData(), () -> context) {
            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults results) {
                // Android runs publishResults on the UI thread, so the processed data and the next
                // steps are updated there.
                setProcessedData(getDataFromFilterResult(results));
                notifyNext(getProcessedData());
            }

            private List<DeliveryOrder> getDataFromFilterResult(Filter.FilterResults results) {
                // A zero count gives a new empty list, which also covers results whose values were
                // never set.
                if (results != null && results.count > 0) {
                    return (List<DeliveryOrder>) results.values;
                } else return new ArrayList<>();
            }
        };
        return lastFilter;
    }

    @Override
    public void clear() {
        // With no kept filter, later process calls pass data on unfiltered.
        lastFilter = null;
        restoreProcessedData();
        notifyNext(getProcessedData());
    }

    @Override
    public void process(List<DeliveryOrder> data) {
        super.process(data);
        restoreProcessedData();
        // When a filter is kept, passing data on is left to its publishResults, so nothing is
        // notified here in that case.
        applyLastFilter(data);
    }

    private void applyLastFilter(List<DeliveryOrder> data) {
        if (lastFilter != null) {
            // Replays only if a query was filtered before. If the filter was fetched but never
            // run, nothing is passed on.
            lastFilter.filter();
        } else {
            notifyNext(data);
        }
    }

    private interface ContextSupplier {
        Context getContext();
    }

    /**
     * Abstract so that the caller decides in publishResults where the results go.
     */
    private abstract static class CriterionFilter extends Filter {
        private final String criterionId;
        private final List<DeliveryOrder> orders;
        private final ContextSupplier contextSupplier;
        /**
         * Saved in performFiltering so that filter() can run the same query again after the data
         * changes.
         */
        private String lastQuery;

        CriterionFilter(FilterCriterion criterion, List<DeliveryOrder> orders,
                               ContextSupplier contextSupplier) {
            criterionId = criterion.getId();
            this.orders = orders;
            this.contextSupplier = contextSupplier;
        }

        public void filter() {
            if (lastQuery != null) {
                filter(lastQuery);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            final String query = charSequence.toString();
            lastQuery = query;
            final FilterResults filterResults = new FilterResults();

            // An empty query returns all orders unchanged.
            if (query.isEmpty()) {
                filterResults.count = orders.size();
                filterResults.values = orders;
            } else {
                FilterPredicate<DeliveryOrder> predicate = getPredicate(query);

                // An unknown criterion id gives no predicate. The results then keep count 0 and no
                // values, and publishResults turns that into an empty list.
                if (predicate != null) {
                    List<DeliveryOrder> filteredOrders = filterWithPredicate(predicate);

                    if (!filteredOrders.isEmpty()) {
                        filterResults.count = filteredOrders.size();
                        filterResults.values = filteredOrders;
                    } else {
                        filterResults.count = 0;
                    }
                }
            }

            return filterResults;
        }

        /**
         * Linear scan that keeps the original order of the matching orders.
         */
        private List<DeliveryOrder> filterWithPredicate(@NonNull FilterPredicate<DeliveryOrder> predicate) {
            List<DeliveryOrder> filteredData = new ArrayList<>();

            for (DeliveryOrder entry : orders) {
                if (predicate.test(entry)) {
                    filteredData.add(entry);
                }
            }

            return filteredData;
        }

        private FilterPredicate<DeliveryOrder> getPredicate(String query) {
            switch (criterionId) {
                case DeliveryOrderCriterionProvider.FILTER_BY_BDO:
                    return new FilterByBdoPredicate(query);
                case DeliveryOrderCriterionProvider.FILTER_BY_LAST_NAME:
                    return new FilterByLastNamePredicate(query);
                case DeliveryOrderCriterionProvider.FILTER_BY_AIRLINE:
                    return new FilterByAirlinePredicate(query);
                case DeliveryOrderCriterionProvider.FILTER_BY_CITY:
                    return new FilterByCityPredicate(query);
                case DeliveryOrderCriterionProvider.FILTER_BY_ZIP_CODE:
                    return new FilterByZipCodePredicate(query);
                case DeliveryOrderCriterionProvider.FILTER_BY_REGION:
                    return new FilterByRegionPredicate(query);
                case DeliveryOrderCriterionProvider.FILTER_BY_DELIVERY_TIME:
                    return new FilterByDeliveryTimePredicate(query);
                case DeliveryOrderCriterionProvider.FILTER_BY_SERVICE_LEVEL:
                    // Only the service-level predicate needs a Context.
                    return new FilterByServiceLevelPredicate(query, contextSupplier.getContext());

                default:
                    return null;
            }
        }
    }
}
