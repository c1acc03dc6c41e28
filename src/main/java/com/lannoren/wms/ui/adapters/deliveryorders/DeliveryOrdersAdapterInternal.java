/*
 * Holds the unprocessed delivery-order list and does the actual row inflation and binding, while
 * also serving as the first step of a processing chain. Setting a list, directly or through
 * process, copies it into its own list, redraws, and hands the list to the chain's next step once
 * a chain has been set. Each bound row gets a new view model, then passes through every decorator
 * in insertion order, starting with the built-in time decorator.
 */
package com.lannoren.wms.ui.adapters.deliveryorders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.processing.chain.IProcessChain;
import com.lannoren.wms.data.processing.step.IProcessStep;
import com.lannoren.wms.ui.adapters.deliveryorders.decorators.DeliveryOrderTimeDecorator;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class DeliveryOrdersAdapterInternal extends RecyclerView.Adapter<DeliveryViewHolder>
        implements IDeliveryOrdersAdapter, IProcessStep<List<DeliveryOrder>> {

    private static final int ITEM_DELIVERY = 100;
    private IDeliveryOrdersAdapterListener adapterListener;
    /**
     * Owned by this class; its contents are replaced on each set, so getData always returns this
     * same list object.
     */
    private List<DeliveryOrder> deliveryListSource = new ArrayList<>();

    private final LayoutInflater inflater;
    private final DeliveryOrderTimeDecorator time;
    private final Context context;
    /**
     * LinkedHashSet keeps decorators in the order they were added and ignores a second add of the
     * same one. removeAllOrderDecorators also removes the time decorator added in the constructor.
     */
    private Set<IDeliveryOrderDecorator> decorators = new LinkedHashSet<>();

    private IProcessChain<List<DeliveryOrder>> processChain;

    public DeliveryOrdersAdapterInternal(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        time = new DeliveryOrderTimeDecorator(context);
        decorators.add(time);
    }

    @Override
    public int getItemCount() {
        return deliveryListSource.size();
    }

    @Override
    public void setVip(boolean vip) {
        time.setVip(vip);
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so every holder can bind any order.
        return ITEM_DELIVERY;
    }

    @Override
    public DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cv_delivery_order_item, parent, false);
        return new DeliveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeliveryViewHolder holder, int position) {

        final DeliveryOrder deliveryOrder = deliveryListSource.get(position);
        final DeliveryOrderViewModel model = new DeliveryOrderViewModel(context, deliveryOrder);
        holder.bindData(model);

        for (IDeliveryOrderDecorator decorator : decorators) {
            // Decorators get the model, the holder and the source position after bindData, so each
            // can change what bindData set.
            decorator.decorate(model, holder, position);
        }

        // Reassigned on every bind because holders are recycled. It captures the source position
        // and order used for this bind.
        holder.itemView.setOnClickListener((view) -> {
            if (adapterListener != null) {
                adapterListener.onDeliveryItemClicked(position, deliveryOrder);
            }
        });
    }

    @Override
    public void setAdapterListener(IDeliveryOrdersAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public void setDeliveryOrderList(List<DeliveryOrder> deliveryListSource) {
        this.deliveryListSource.clear();
        this.deliveryListSource.addAll(deliveryListSource);
        // The caller's list is passed on, not the internal copy.
        notifyNext(deliveryListSource);
    }

    @Override
    public void addOrderDecorator(IDeliveryOrderDecorator decorator) {
        decorators.add(decorator);
    }

    @Override
    public void removeOrderDecorator(IDeliveryOrderDecorator decorator) {
        decorators.remove(decorator);
    }

    @Override
    public void removeAllOrderDecorators() {
        decorators.clear();
    }

    @Override
    public void notifyNext(List<DeliveryOrder> data) {
        // Redraws this adapter as well, even when it serves only as a step in the chain.
        notifyDataSetChanged();

        // Without a chain the list is stored and redrawn but goes no further.
        if (processChain != null) {
            processChain.notifyNext(this, data);
        }
    }

    @Override
    public void process(List<DeliveryOrder> data) {
        setDeliveryOrderList(data);
    }

    @Override
    public List<DeliveryOrder> getData() {
        return deliveryListSource;
    }

    @Override
    public void setProcessChain(IProcessChain<List<DeliveryOrder>> processChain) {
        this.processChain = processChain;
    }

    void setHasData(boolean hasData) {
        // Called by the notify step with whether the final list is non-empty; it is dropped when
        // no listener is set.
        if (adapterListener != null) {
            adapterListener.onDataChanged(hasData);
        }
    }
}
