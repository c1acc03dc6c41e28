/*
 * Keeps one DeliveryChain in a static field shared by every fragment of this type, so each step
 * fragment moves the same chain forward or back. next advances the chain and drops it once it
 * reports being last. After that, next and back do nothing until setDeliveryChain installs a new
 * chain.
 */
package com.lannoren.wms.ui.fragments.deliverychain;

import com.lannoren.wms.ui.ICustomizableBackListener;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.fragments.BaseFragment;

public class DeliveryChainFragment extends BaseFragment implements ICustomizableBackListener {

    private static DeliveryChain deliveryChain;

    @Override
    public boolean onCustomizedBackPressed() {
        // A customized back press always steps the chain back and returns false.
        back();
        return false;
    }

    protected static void setDeliveryChain(DeliveryChain deliveryChain) {
        DeliveryChainFragment.deliveryChain = deliveryChain;
    }

    protected static DeliveryChain getDeliveryChain() {
        return deliveryChain;
    }

    protected void next() {
        if (deliveryChain != null) {
            deliveryChain.next();
            // isLast is checked after advancing, so reaching the final step releases the shared
            // chain.
            if (deliveryChain.isLast()) {
                deliveryChain = null;
            }
        }
    }

    protected void back() {
        if (deliveryChain != null) {
            deliveryChain.previous();
        }
    }

}
