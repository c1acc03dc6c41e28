/*
 * Colors the BDO number and client last name in a delivery order row according to the order's
 * delivery time, and sets the weight of the name. The four colors are resolved once, in the
 * constructor. The vip flag set through setVip changes the result of later decorate calls, so set
 * it before rows are bound.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.decorators;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lannoren.wms.R;
import com.lannoren.wms.domain.model.DeliveryTimeCalculator;
import com.lannoren.wms.ui.adapters.deliveryorders.DeliveryViewHolder;
import com.lannoren.wms.ui.adapters.deliveryorders.IDeliveryOrderDecorator;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;

public class DeliveryOrderTimeDecorator implements IDeliveryOrderDecorator {
    private final int redColor;
    private final int yellowColor;
    private final int greyColor;
    private final int blueColor;
    /**
     * A flag on the decorator, separate from the order's own VIP status: when true, it swaps blue
     * for grey and stops the name from being bold.
     */
    private boolean vip;

    public DeliveryOrderTimeDecorator(Context context) {
        redColor = ContextCompat.getColor(context, R.color.redError);
        yellowColor = ContextCompat.getColor(context, R.color.yellow);
        greyColor = ContextCompat.getColor(context, R.color.darkGray3);
        blueColor = ContextCompat.getColor(context, R.color.veryLightBlue);
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    @Override
    public void decorate(DeliveryOrderViewModel model, DeliveryViewHolder viewHolder, int position) {
        // The value stays -1 unless the model is VIP; the calculator's time is read only for VIP
        // models.
        Long deliveryTime = -1L;
        DeliveryTimeCalculator timeCalculator = model.getTimeCalculator();
        if (model.isVip()) {
            deliveryTime = model.getTimeCalculator().getDeliveryTime();
        }

        if (model.isVip()) {
            // A null or negative time skips the exceeded and reaching checks, and the row falls
            // back to blue, or to grey when the vip flag is set.
            if (deliveryTime != null && deliveryTime >= 0) {
                // Exceeding is checked before reaching, so an order that is past due shows red
                // even if it also counts as reaching.
                if (timeCalculator.isExceedingDeliveryTime()) {
                    setItemColor(viewHolder, redColor, true);
                } else if (timeCalculator.isReachingDeliveryTime()) {
                    setItemColor(viewHolder, yellowColor, true);
                } else if (!vip) {
                    setItemColor(viewHolder, blueColor, true);
                } else {
                    setItemColor(viewHolder, greyColor, true);
                }
            } else if (!vip) {
                setItemColor(viewHolder, blueColor, true);
            } else {
                setItemColor(viewHolder, greyColor, true);
            }
        } else {
            // Non-VIP models always get grey at normal weight, whatever the vip flag says.
            setItemColor(viewHolder, greyColor, false);
        }
    }

    private void setItemColor(DeliveryViewHolder viewHolder, int color, boolean typefaceBold) {
        TextView bdoNumber = viewHolder.getBdoNumber();
        TextView deliveryClientLastName = viewHolder.getDeliveryClientLastName();
        // The name is bold only when the caller asks for it and the vip flag is off. For example,
        // red with vip set gives red text at normal weight.
        deliveryClientLastName.setTypeface(null, typefaceBold && !vip ? Typeface.BOLD : Typeface.NORMAL);
        bdoNumber.setTextColor(color);
        deliveryClientLastName.setTextColor(color);
    }
}
