/*
 * Maps each delivery-order state to its display title. All six titles are loaded from string
 * resources once, at construction, and every later lookup reads that map.
 */
package com.lannoren.wms.utils;

import android.content.Context;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.Map;
import java.util.TreeMap;

public class OrderStateViewModel {

    private Context context;
    private Map<DeliveryOrder.State, String> stateStringMap;

    public OrderStateViewModel(Context context) {
        this.context = context;

        initStateMap(context);
    }

    private void initStateMap(Context context) {
        // TreeMap orders keys by the enum's natural order; a state without an entry here makes
        // getStateTitle return null.
        stateStringMap = new TreeMap<>();
        stateStringMap.put(DeliveryOrder.State.Current, context.getString(R.string.enums_orderState_detail_current));
        stateStringMap.put(DeliveryOrder.State.Assigned, context.getString(R.string.enums_orderState_detail_assigned));
        stateStringMap.put(DeliveryOrder.State.Unassigned, context.getString(R.string.enums_orderState_detail_unassigned));
        stateStringMap.put(DeliveryOrder.State.Distribution, context.getString(R.string.enums_orderState_detail_distribution));
        stateStringMap.put(DeliveryOrder.State.Sweep, context.getString(R.string.enums_orderState_detail_sweep));
        stateStringMap.put(DeliveryOrder.State.Delivered, context.getString(R.string.enums_orderState_detail_delivered));
    }

    public String getStateTitle(DeliveryOrder.State state) {
        // A null state is handled before the lookup because TreeMap.get throws on a null key; its
        // title is read from the stored context on each call.
        if (state == null) {
            return context.getString(R.string.enums_orderState_detail_not_set);
        }
        return stateStringMap.get(state);
    }
}
