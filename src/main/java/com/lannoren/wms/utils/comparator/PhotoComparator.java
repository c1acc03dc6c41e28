/*
 * Sorts photos newest first; a null date on either photo throws NullPointerException.
 */
package com.lannoren.wms.utils.comparator;

import com.lannoren.wms.data.models.details.PhotoDetails;

import java.util.Comparator;
import java.util.Date;

/**
 * Comparator to sort photos descending by time
 */
public class PhotoComparator implements Comparator<PhotoDetails> {

    @Override
    public int compare(PhotoDetails lhs, PhotoDetails rhs) {
        Date lhsDate = lhs.getDate();
        Date rhsDate = rhs.getDate();

        // Comparing right to left reverses the natural Date order.
        return rhsDate.compareTo(lhsDate);
    }
}
