package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.R;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.utils.StringUtils;

/**
 * Base class for delivery order comparator
 */
public class DeliveryOrderAbstractComparator {

    /**
     * Flag indicating report ascending and descending order
     */
    protected boolean isReverse;

    /**
     * Comparator with ascending order
     */
    protected DeliveryOrderAbstractComparator() {
        isReverse = false;
    }

    protected DeliveryOrderAbstractComparator(boolean isReverse) {
        this.isReverse = isReverse;
    }

    /**
     * Compare strings and reorder it according order (isReverse)
     */
    protected int compareAndReorder(String str1, String str2) {
        // When exactly one side is null or empty, that side sorts last in ascending order; order()
        // flips this along with the rest when reversed.
        if (isNullOrEmpty(str1) ^ isNullOrEmpty(str2)) {
            return order(isNullOrEmpty(str1) ? 1 : -1);
        }

        // Both sides are null or empty here, so they count as equal.
        if (isNullOrEmpty(str1)) {
            return 0;
        }

        return order(str1.compareToIgnoreCase(str2));
    }

    /**
     * Group name meters to concatenate all string to single group
     */
    protected String groupNameWithFirstLetter(String str) {
        if (isNullOrEmpty(str)) {
            return WMSApp.getInstance().getString(R.string.deliveryOrders_menu_undefined);
        }

        // Only the first character is used, upper-cased, so "smith" and "Stone" both give "S".
        return str.substring(0, 1).toUpperCase();
    }

    protected String groupNameWithWord(String str) {
        if (isNullOrEmpty(str)) {
            return WMSApp.getInstance().getString(R.string.deliveryOrders_menu_undefined);
        }

        return str;
    }

    /**
     * Order integer value (basic comparator result for reverse)
     */
    protected int order(int value) {
        return isReverse ? value * -1 : value;
    }

    private boolean isNullOrEmpty(String str) {
        return StringUtils.isEmptyOrNull(str);
    }

    /**
     * Empty input maps to Integer.MAX_VALUE; otherwise the absolute hash of the upper-cased
     * string is used, so "a" and "A" both give 65.
     */
    protected int getHash(String str){
        int result = StringUtils.isEmptyOrNull(str) ? Integer.MAX_VALUE : str.toUpperCase().hashCode();
        return Math.abs(result);
    }

}
