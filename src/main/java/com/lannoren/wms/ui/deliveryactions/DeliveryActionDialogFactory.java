/*
 * Builds a dialog listing the delivery actions that a state object offers, and tapping an entry
 * runs that entry's callback method. The order of the rows is the order in which makeItems
 * returned them.
 */
package com.lannoren.wms.ui.deliveryactions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.inject.Inject;
import com.lannoren.wms.R;

import java.util.List;

public class DeliveryActionDialogFactory {
    private final Context context;

    @Inject
    public DeliveryActionDialogFactory(Context context){
        this.context = context;
    }

    public Dialog create(IDeliveryActionsState state, final IDeliveryActionCallback callback) {
        List<DeliveryActionItem> items = state.makeItems(callback, context);
        final ArrayAdapter<DeliveryActionItem> arrayAdapter = new ArrayAdapter<>
                (context, android.R.layout.simple_list_item_1, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        /**
         * Если список пуст, показываем сообщение об ошибке вместо списка действий
         */
        if (items.isEmpty()) {
            builder.setMessage(R.string.deliveryDetails_error_checkRequired);
            // The empty listener only lets OK dismiss the dialog.
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {});
        }
        else {
            // which is the tapped row's position in the adapter, so it indexes straight into the
            // items list.
            builder.setAdapter(arrayAdapter, (dialog, which) -> arrayAdapter.getItem(which).performAction());
        }
        return builder.create();
    }

    //region Inner
    interface IDeliveryAction {
        void perform();
    }

    public static class DeliveryActionItem {
        private final String title;
        private final IDeliveryAction action;

        public DeliveryActionItem(String title, IDeliveryAction action) {
            this.title = title;
            this.action = action;
        }

        public void performAction(){
            action.perform();
        }

        /**
         * ArrayAdapter with simple_list_item_1 shows each item through toString, so this title is
         * the visible row text.
         */
        @Override
        public String toString() {
            return title;
        }
    }
    //endregion

}
