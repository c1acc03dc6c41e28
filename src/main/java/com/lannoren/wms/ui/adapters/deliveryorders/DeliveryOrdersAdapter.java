/*
 * Presents delivery orders in a RecyclerView with sticky group headers. Each new list runs through
 * a chain whose steps are listed as the source adapter, sort, filter and a notify step. Rows shown
 * and counted come from the chain's output, but views are created and bound by the inner source
 * adapter, which holds the unprocessed list. For that reason display positions are mapped back
 * with sort.getIndexOf before delegating. Selection, incomplete marking and sort share one id
 * provider and a callbacks object, through which they trigger a full redraw.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.processing.chain.ProcessChain;
import com.lannoren.wms.utils.StringUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class DeliveryOrdersAdapter extends RecyclerView.Adapter<DeliveryViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, IDeliveryOrdersAdapter {

    private final ProcessChain<List<DeliveryOrder>> processChain;
    private final DeliveryOrdersFilter filter;

    /**
     * Orders are matched by this id in selection, incomplete marking and sorting, so two orders
     * with the same id count as one.
     */
    private final IDProvider<DeliveryOrder> deliveryOrderIdProvider = DeliveryOrder::getWmsBdoId;
    /**
     * Created before selection in field order. It only reads selection when called, so no callback
     * may run while the fields are still being set up.
     */
    private final IDeliveryOrderCallbacks callbacks = new IDeliveryOrderCallbacks() {
        @Override
        public void notifyDataSetChanged() {
            // The redraw comes first, then selection is told that its state changed, so both stay
            // in step after any data change.
            DeliveryOrdersAdapter.this.notifyDataSetChanged();
            selection.notifySelectionChanged();
        }

        @Override
        public List<DeliveryOrder> getResultList() {
            return processChain.getData();
        }
    };

    private final DeliveryOrdersAdapterInternal sourceAdapter;
    private final DeliveryOrdersIncomplete incompleteMarking
            = new DeliveryOrdersIncomplete(callbacks, deliveryOrderIdProvider);
    private final DeliveryOrdersSelection.OnCheckedChangedListener onCheckedChangedListener;
    private final DeliveryOrdersSelection selection
            = new DeliveryOrdersSelection(callbacks, deliveryOrderIdProvider);
    private final DeliveryOrdersSort sort = new DeliveryOrdersSort(deliveryOrderIdProvider);

    @Inject
    public DeliveryOrdersAdapter(Context context) {
        sourceAdapter = new DeliveryOrdersAdapterInternal(context);
        filter = new DeliveryOrdersFilter(context);

        // The position here is a display position, so the order is taken from the chain output
        // before updating selection. Only that row is then rebound.
        onCheckedChangedListener = (position, selected) -> {
            selection.setSelected(getOrderWithIndex(position), selected);
            notifyItemChanged(position);
        };

        // The notify step receives sourceAdapter::setHasData, so the adapter listener learns
        // whether the final list is empty.
        processChain = ProcessChain.withSteps(sourceAdapter,
                sort, filter,
                new DeliveryOrdersNotifyStep(callbacks, sourceAdapter::setHasData));
    }

    @Override
    public DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final DeliveryViewHolder holder = sourceAdapter.onCreateViewHolder(parent, viewType);
        // Attached once per holder; the same listener serves every order the holder later shows.
        holder.setCheckedChangedListener(onCheckedChangedListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(DeliveryViewHolder holder, int rawPosition) {
        // rawPosition indexes the chain output. If filtering hides the first order, display
        // position 0 may be source index 1.
        final DeliveryOrder deliveryOrder = getOrderWithIndex(rawPosition);
        // Map the processed position back to the index in the source adapter
        final int sourceIndex = sort.getIndexOf(deliveryOrder);

        sourceAdapter.onBindViewHolder(holder, sourceIndex);
        // Checkbox and incomplete state are set after the base bind on every bind, because holders
        // are recycled between orders.
        holder.initCheckBox(selection.getSelectionType(), selection.isSelected(deliveryOrder));
        holder.setIncomplete(incompleteMarking.isIncomplete(deliveryOrder));
    }

    @Override
    public int getItemCount() {
        return processChain.getData().size();
    }

    @Override
    public long getHeaderId(int position) {
        final DeliveryOrder deliveryOrder = getOrderWithIndex(position);
        // The sticky-header library groups adjacent rows with equal ids under one header. Ids come
        // from the sort's current group comparator, so headers follow the active grouping.
        return sort.getGroupComparator().headerId(deliveryOrder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticky_header, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int rawPosition) {
        final DeliveryOrder deliveryOrder = getOrderWithIndex(rawPosition);
        final String groupTitle = sort.getGroupComparator().groupName(deliveryOrder);

        // With a null or empty group title the header text is not set.
        if (!StringUtils.isEmptyOrNull(groupTitle)) {
            final TextView headerView = (TextView) viewholder.itemView;
            headerView.setText(groupTitle);
        }
    }

    @Override
    public void setVip(boolean vip) {
        sourceAdapter.setVip(vip);
        // Sorting is turned off while VIP mode is on, and the time decorator in the source adapter
        // gets the flag.
        sort.setSortingEnabled(!vip);
    }

    @Override
    public void setAdapterListener(IDeliveryOrdersAdapterListener adapterListener) {
        sourceAdapter.setAdapterListener(adapterListener);
    }

    @Override
    public void setDeliveryOrderList(List<DeliveryOrder> deliveryListSource) {
        // Entry point for new data: the whole chain runs, starting at the source step, and each
        // step redraws or notifies as it goes.
        processChain.process(deliveryListSource);
    }

    @Override
    public void addOrderDecorator(IDeliveryOrderDecorator decorator) {
        sourceAdapter.addOrderDecorator(decorator);
    }

    @Override
    public void removeOrderDecorator(IDeliveryOrderDecorator decorator) {
        sourceAdapter.removeOrderDecorator(decorator);
    }

    @Override
    public void removeAllOrderDecorators() {
        sourceAdapter.removeAllOrderDecorators();
    }

    public IDeliveryOrdersSelection getSelection() {
        return selection;
    }

    public IDeliveryOrdersFilter getFilter() {
        return filter;
    }

    public IDeliveryOrdersIncomplete getIncompleteMarking() {
        return incompleteMarking;
    }

    public IDeliveryOrdersSort getSort() {
        return sort;
    }

    private DeliveryOrder getOrderWithIndex(int index) {
        // index is a display position in the chain output; a value outside it throws
        // IndexOutOfBoundsException.
        return processChain.getData().get(index);
    }

    interface IDProvider<T> {
        String getId(T entry);
    }

    interface IDeliveryOrderCallbacks {
        void notifyDataSetChanged();
        List<DeliveryOrder> getResultList();
    }
}
