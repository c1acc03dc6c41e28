/*
 * Orders messages by ascending priority, so one with priority 6 compares below one with 10, and
 * equal priorities compare as 0.
 */
package com.lannoren.wms.ui.views.persistentmessage;

import java.util.Comparator;

/**
 * Sort by priority: LOW to HIGH
 */
class PersistentMessageComparator implements Comparator<PersistentMessage> {

    @Override
    public int compare(PersistentMessage lhs, PersistentMessage rhs) {
        return Integer.valueOf(lhs.getPriority()).compareTo(rhs.getPriority());
    }
}
