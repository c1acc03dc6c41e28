/*
 * Lets the user pick a driver from a filterable, pull-to-refresh list loaded through a use case,
 * with the current user offered as an entry built from arguments. newInstance stores that user's
 * id and name; onCreateDialog binds the layout, wires refresh, filtering and the empty-state
 * label, and starts the first load. Picking the current user notifies the parent fragment at once,
 * while any other driver first needs a yes in a confirmation alert. The chosen driver is delivered
 * only when the parent fragment implements OnDriverDialogListener.
 */
package com.lannoren.wms.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDriversUseCase;
import com.lannoren.wms.ui.IAlertService;
import com.lannoren.wms.ui.adapters.DriverAdapter;
import com.lannoren.wms.ui.filter.FilterView;
import com.lannoren.wms.ui.views.AlertButton;

import java.util.List;

public class DriverPickerDialog extends BaseDialogFragment {

    /**
     * Argument keys for the current user; both must be present for getSelfDriver to build its
     * entry.
     */
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";

    @Inject
    DriverAdapter driverAdapter;

    @BindView(R.id.rvDriverList)
    RecyclerView rvDrivers;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swlRefresh;

    @BindView(R.id.filterView)
    FilterView filterView;

    @BindView(R.id.tvNoDrivers)
    TextView tvNoDrivers;

    @Inject
    GetDriversUseCase getDriversUseCase;

    @Inject
    @Named("Dialog")
    IAlertService alertService;

    @Inject
    ILoggerService logger;

    /**
     * Implemented by the parent fragment, not the activity, to receive the chosen driver.
     */
    public interface OnDriverDialogListener {
        void onDriverSelected(Driver driver);
    }

    /**
     * Throws if selfDriver is null, since its id and name are read at once.
     */
    public static DriverPickerDialog newInstance(User selfDriver) {
        DriverPickerDialog fragment = new DriverPickerDialog();
        Bundle args = new Bundle();
        args.putString(USER_ID, selfDriver.getId());
        args.putString(USER_NAME, selfDriver.getFullName());
        fragment.setArguments(args);
        return fragment;
    }

    private void getData() {
        // A load already running makes this call do nothing, so repeated refresh pulls do not
        // stack requests.
        if (!getDriversUseCase.isExecuting()) {
            setRefreshing(true);
            getDriversUseCase.execute(new DefaultSubscriber<List<Driver>>() {

                @Override
                public void onCompleted() {
                    setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    setRefreshing(false);
                    logger.error(e, "Error while receiving drivers list");
                }

                @Override
                public void onNext(List<Driver> drivers) {
                    super.onNext(drivers);
                    // The current user is passed with each fresh list, so that entry is rebuilt
                    // every time the list reloads.
                    driverAdapter.setItems(getSelfDriver(), drivers);
                }
            });
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.driver_pricker_dialog, null);
        // Binds the annotated fields to this view; swlRefresh, rvDrivers, filterView and
        // tvNoDrivers are null before this call.
        ButterKnife.bind(this, view);
        swlRefresh.setOnRefreshListener(this::getData);
        rvDrivers.setAdapter(driverAdapter);
        filterView.setFilterable(driverAdapter);
        // The adapter reports whether it holds items, and the empty label is shown only when it
        // holds none.
        driverAdapter.setDataAvailabilityListener((itemsAvailable) -> tvNoDrivers.setVisibility(itemsAvailable ? View.INVISIBLE : View.VISIBLE));
        driverAdapter.setOnItemClickListener(driver -> {
            // Picking oneself needs no confirmation
            if (driver.getId().equals(getArguments().getString(USER_ID))) {
                if (getParentFragment() instanceof OnDriverDialogListener) {
                    ((OnDriverDialogListener) getParentFragment()).onDriverSelected(driver);
                }
                dismiss();
            } else
                alertService.showSuccess(null, getString(R.string.driverPickerDialog_assign),
                        new AlertButton(getString(R.string.common_alerts_yes), view1 -> {
                            if (getParentFragment() instanceof OnDriverDialogListener) {
                                ((OnDriverDialogListener) getParentFragment()).onDriverSelected(driver);
                            }
                            dismiss();
                        }),
                        new AlertButton(getString(R.string.common_alerts_no), v -> dismiss()));
        });

        // Loads the list as soon as the dialog is built, without waiting for a refresh pull.
        getData();
        return new AlertDialog.Builder(getContext()).setView(view)
                .setNeutralButton(R.string.common_alerts_cancel, (dialog1, which) -> dismiss()).create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the load subscription so its callbacks do not touch views after they are
        // destroyed.
        getDriversUseCase.unsubscribe();
    }

    private void setRefreshing(boolean refreshing) {
        // Posting through the refresh layout runs the change on the UI thread, whichever thread
        // calls this.
        swlRefresh.post(() -> swlRefresh.setRefreshing(refreshing));
    }

    private Driver getSelfDriver() {
        // Returns null when the arguments lack either key; otherwise builds a Driver from the
        // stored id and name plus a localized hint string.
        if (getArguments() != null && getArguments().containsKey(USER_ID) && getArguments().containsKey(USER_NAME))
            return new Driver(getArguments().getString(USER_ID), getArguments().getString(USER_NAME), getContext().getString(R.string.common_alerts_youHint));
        else
            return null;
    }
}
