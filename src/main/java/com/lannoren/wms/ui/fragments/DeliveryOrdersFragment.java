/*
 * Shows delivery orders for one order state or for the VIP or sync-error group, and lets the user
 * sort, filter, select orders and apply batch status changes or assign them to a driver. Each
 * resume reloads the current user and the order list into the injected adapter. The user decides
 * whether batch selection is allowed, and the user's permissions build the delivery-action popup.
 * Selection changes come back through onSelectionChanged to enable the deliver button and the
 * select-all and select-none items. Action callbacks confirm through a dialog and run the
 * batch-update use case, whose subscribers return uiState to normal.
 */
package com.lannoren.wms.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.AssignOrderUpdate;
import com.lannoren.wms.data.models.AssignOrdersUpdate;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderGroup;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.DeliveryOrdersBatchUpdate;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.data.permissions.IUserPermissions;
import com.lannoren.wms.data.permissions.UserPermissions;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.AssignOrdersUseCase;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDeliveryOrdersUseCase;
import com.lannoren.wms.domain.interactor.GetUserUseCase;
import com.lannoren.wms.domain.interactor.UpdateDeliveryOrdersBatchUseCase;
import com.lannoren.wms.ui.DefaultErrorDispatcher;
import com.lannoren.wms.ui.DetailsMode;
import com.lannoren.wms.ui.IAlertService;
import com.lannoren.wms.ui.adapters.deliveryorders.DeliveryOrdersAdapter;
import com.lannoren.wms.ui.adapters.deliveryorders.IDeliveryOrdersAdapter;
import com.lannoren.wms.ui.adapters.deliveryorders.IDeliveryOrdersSelection;
import com.lannoren.wms.ui.deliveryactions.DeliveryActionDialogFactory;
import com.lannoren.wms.ui.deliveryactions.DeliveryActionsStateBatch;
import com.lannoren.wms.ui.deliveryactions.IDeliveryActionCallback;
import com.lannoren.wms.ui.dialogs.DriverPickerDialog;
import com.lannoren.wms.ui.filter.criterion.CriterionFilterView;
import com.lannoren.wms.ui.filter.criterion.DeliveryOrderCriterionProvider;
import com.lannoren.wms.ui.views.AlertButton;
import com.lannoren.wms.utils.OrderStateViewModel;
import com.lannoren.wms.utils.comparator.DeliveryOrderAirlineComparator;
import com.lannoren.wms.utils.comparator.DeliveryOrderAirportComparator;
import com.lannoren.wms.utils.comparator.DeliveryOrderBdoComparator;
import com.lannoren.wms.utils.comparator.DeliveryOrderCityComparator;
import com.lannoren.wms.utils.comparator.DeliveryOrderClientLastNameComparator;
import com.lannoren.wms.utils.comparator.DeliveryOrderRegionComparator;
import com.lannoren.wms.utils.comparator.DeliveryOrderServiceLevelComparator;
import com.lannoren.wms.utils.comparator.DeliveryOrderTimeComparator;
import com.lannoren.wms.utils.comparator.DeliveryOrderZipCodeComparator;
import com.lannoren.wms.utils.comparator.IDeliveryOrderGroupComparator;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter's selection, the delivery action items and the driver picker dialog all call back
 * into this fragment through the three interfaces it implements.
 */
public class DeliveryOrdersFragment extends BaseFragment implements
        IDeliveryOrdersSelection.OnSelectionChangedListener,
        IDeliveryActionCallback,
        DriverPickerDialog.OnDriverDialogListener {
    /**
     * Holds the serialized DeliveryOrder.State. Only newInstance sets it, so VIP and error
     * instances read it back as null.
     */
    private static final String ARG_STATE = "orderState";
    private static final String ARG_TYPE = "type";

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swlRefresh;
    @BindView(R.id.rvDeliveryList)
    RecyclerView rvDeliveryList;
    @BindView(R.id.btnDeliver)
    ImageButton btnDeliver;
    @BindView(R.id.btnSort)
    ImageButton btnSort;
    @BindView(R.id.tlNoResults)
    TextView tlNotResults;
    @BindView(R.id.stateActionsLayout)
    LinearLayout stateActionsLayout;
    @BindColor(R.color.lightBlue)
    int colorEnabled;
    @BindColor(R.color.gray)
    int colorDisabled;
    @BindView(R.id.filterView)
    CriterionFilterView criterionFilterView;

    /**
     * Null for VIP and error lists. Several checks treat null as a list with no single state, and
     * isSelectionEnabled refuses selection when it is null.
     */
    private DeliveryOrder.State orderState;
    private DeliveryOrderGroup.OrderType orderType;

    @Inject
    DeliveryOrdersAdapter adapter;
    @Inject
    GetDeliveryOrdersUseCase getDeliveryOrdersUseCase;
    @Inject
    GetUserUseCase getUserUseCase;
    @Inject
    UpdateDeliveryOrdersBatchUseCase updateDeliveryOrdersUseCase;
    @Inject
    DefaultErrorDispatcher defaultErrorDispatcher;
    @Inject
    ILoggerService logger;
    @Inject
    @Named("Dialog")
    IAlertService alertService;
    @Inject
    DeliveryOrderCriterionProvider filtersProvider;
    @Inject
    AssignOrdersUseCase assignOrdersUseCase;


    /**
     * Set only in GetUserSubscriber.onNext. That same method builds the delivery popup, so
     * onAssign, which reads this field and is reached through that popup, runs after it is set.
     */
    private User userData;

    /**
     * STATE_UPDATE covers a running batch update. While it holds, selection is disabled and the
     * refresh spinner is shown.
     */
    private enum UIState {
        STATE_NORMAL,
        STATE_UPDATE
    }

    private UIState uiState;

    private LinearLayoutManager linearLayoutManager;

    private MenuItem selectAllItem;
    private MenuItem selectNoneItem;
    private MenuItem filterItem;

    private PopupMenu popupSortMenu;
    private PopupMenu popupDeliveryMenu;

    /**
     * Kept in the same order as the items added to popupDeliveryMenu, so a popup item's index
     * picks its action.
     */
    List<DeliveryActionDialogFactory.DeliveryActionItem> deliveryActionItems;

    /**
     * Menu id of the sort entry currently shown in bold. The 0 is never used as an id, because
     * removal is skipped while lastSpan is still null.
     */
    private int lastAppliedSort = 0;
    private StyleSpan lastSpan = null;

    /**
     * True when the user may batch-update this list. It stays false until the user has loaded.
     */
    private boolean batchUpdate;

    public static DeliveryOrdersFragment newInstance(final DeliveryOrder.State state) {
        final DeliveryOrdersFragment deliveryOrdersFragment = new DeliveryOrdersFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_STATE, state);
        args.putString(ARG_TYPE, DeliveryOrderGroup.OrderType.TYPE_NORMAL.getId());
        deliveryOrdersFragment.setArguments(args);
        return deliveryOrdersFragment;
    }

    /**
     * No state argument is stored, so orderState is null. This list gets the VIP title, no sort
     * button and no selection.
     */
    public static DeliveryOrdersFragment newInstanceVIP() {
        DeliveryOrdersFragment deliveryOrdersFragment = new DeliveryOrdersFragment();

        Bundle args = new Bundle();
        args.putString(ARG_TYPE, DeliveryOrderGroup.OrderType.TYPE_VIP.getId());
        deliveryOrdersFragment.setArguments(args);

        return deliveryOrdersFragment;
    }

    /**
     * Like the VIP instance this has no state, so the list is titled as sync errors and selection
     * stays off.
     */
    public static DeliveryOrdersFragment newInstanceError() {
        DeliveryOrdersFragment deliveryOrdersFragment = new DeliveryOrdersFragment();

        Bundle args = new Bundle();
        args.putString(ARG_TYPE, DeliveryOrderGroup.OrderType.TYPE_ERROR.getId());
        deliveryOrdersFragment.setArguments(args);

        return deliveryOrdersFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // getSerializable returns null when no state was stored, as for VIP and error instances.
        orderState = (DeliveryOrder.State) args.getSerializable(ARG_STATE);
        orderType = DeliveryOrderGroup.OrderType.withId(args.getString(ARG_TYPE));

        super.onCreate(savedInstanceState);

        // Without this call the fragment would never receive onCreateOptionsMenu, and the select
        // and filter items would stay null.
        setHasOptionsMenu(true);
    }

    public DeliveryOrder.State getOrderState() {
        return orderState;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_orders, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting the work to the view's queue runs the spinner and the load after the current
        // frame. refreshList is called even if the layout has gone.
        swlRefresh.post(() -> {
            if (swlRefresh != null) {
                swlRefresh.setRefreshing(true);
            }
            refreshList();
        });
        // Resets uiState in case a batch update was cut off by onPause. The user is then fetched
        // again, so batch rights and the delivery menu are rebuilt.
        setUiState(UIState.STATE_NORMAL);
        initBatchAvailability();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loads, user lookups and batch updates still running are dropped here. onResume reloads
        // the list and the user.
        getDeliveryOrdersUseCase.unsubscribe();
        getUserUseCase.unsubscribe();
        updateDeliveryOrdersUseCase.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        // Only the view's destruction drops the assignment subscription, so an assignment started
        // before a pause can still report back.
        assignOrdersUseCase.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.orders_batch_action_mode_menu, menu);

        // These items stay null until the menu is created. setActionsEnabled and
        // checkFilterVisibility therefore null-check them.
        selectAllItem = menu.findItem(R.id.action_select_all);
        selectNoneItem = menu.findItem(R.id.action_select_none);
        filterItem = menu.findItem(R.id.action_filter);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        checkFilterVisibility();
    }

    private void initTitle() {
        getNavigator().setTitle(getTitle());
    }

    /**
     * Error and VIP lists have fixed titles. TYPE_NORMAL and a null type have no case and fall
     * through to the title for orderState.
     */
    private String getTitle() {
        if (orderType != null) {
            switch (orderType) {
                case TYPE_ERROR:
                    return getString(R.string.enums_orderState_syncError);
                case TYPE_VIP:
                    return getString(R.string.enums_orderState_detail_vip);
            }
        }
        return new OrderStateViewModel(getContext()).getStateTitle(orderState);
    }

    /**
     * Only the entries that suit the current state are made visible. Any non-null state gets the
     * BDO entry, and Delivered gets nothing else. The sort button is hidden anyway for lists that
     * are not normal.
     */
    private void initSortMenu() {
        popupSortMenu = new PopupMenu(getContext(), btnSort);
        popupSortMenu.getMenuInflater().inflate(R.menu.orders_batch_action_mode_popup_sort_menu, popupSortMenu.getMenu());
        final Menu menu = popupSortMenu.getMenu();

        if (orderState != null) {
            menu.findItem(R.id.sortByBDOID).setVisible(true);

            switch (orderState) {
                case Unassigned:
                    menu.findItem(R.id.sortByCity).setVisible(true);
                    menu.findItem(R.id.sortByZipCode).setVisible(true);
                    menu.findItem(R.id.sortByRegion).setVisible(true);
                    menu.findItem(R.id.sortByTime).setVisible(true);
                    menu.findItem(R.id.sortByServiceLevel).setVisible(true);
                    break;
                case Assigned:
                    menu.findItem(R.id.sortByTime).setVisible(true);
                    menu.findItem(R.id.sortByClientLastName).setVisible(true);
                    menu.findItem(R.id.sortByServiceLevel).setVisible(true);
                    break;
                case Current:
                    menu.findItem(R.id.sortByClientLastName).setVisible(true);
                    menu.findItem(R.id.sortByTime).setVisible(true);
                    menu.findItem(R.id.sortByServiceLevel).setVisible(true);
                    break;
                case Distribution:
                    menu.findItem(R.id.sortByClientLastName).setVisible(true);
                    menu.findItem(R.id.sortByAirline).setVisible(true);
                    menu.findItem(R.id.sortByAirport).setVisible(true);
                    break;
                case Sweep:
                    menu.findItem(R.id.sortByClientLastName).setVisible(true);
                    menu.findItem(R.id.sortByAirline).setVisible(true);
                    menu.findItem(R.id.sortByAirport).setVisible(true);
                    break;
            }
        }

        // Registers the click handler and marks the BDO entry as the active sort.
        popupSortMenuItemClick();
    }

    /**
     * Moves the bold style from the previous sort entry to the one with this id. On the first call
     * lastSpan is null, so only the new entry is bolded. Later, for example going from BDO to
     * city, the BDO title is copied together with its spans, lastSpan is removed from the copy,
     * and the copy is written back before city is bolded.
     */
    private void highlightCurrentSort(int id) {
        final Menu menu = popupSortMenu.getMenu();

        if (lastSpan != null) {
            final Spannable spannable = new SpannableString(menu.findItem(lastAppliedSort).getTitle());
            spannable.removeSpan(lastSpan);
            menu.findItem(lastAppliedSort).setTitle(spannable);
        }

        lastAppliedSort = id;
        lastSpan = new StyleSpan(Typeface.BOLD);

        final Spannable spannable = new SpannableString(menu.findItem(lastAppliedSort).getTitle());
        spannable.setSpan(lastSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        menu.findItem(lastAppliedSort).setTitle(spannable);
    }

    private void popupSortMenuItemClick() {
        highlightCurrentSort(R.id.sortByBDOID);
        // The click is always consumed. An id with no comparator changes neither the highlight nor
        // the sort.
        popupSortMenu.setOnMenuItemClickListener(item -> {
            final IDeliveryOrderGroupComparator comparator = getComparator(item.getItemId());

            if (comparator != null) {
                highlightCurrentSort(item.getItemId());
                adapter.getSort().setComparator(comparator);
            }

            return true;
        });
    }

    /**
     * Returns a fresh comparator for each sort menu id, or null for any other id. The time
     * comparator is the only one that needs the Context.
     */
    private IDeliveryOrderGroupComparator getComparator(int id) {
        switch (id) {
            case R.id.sortByClientLastName:
                return new DeliveryOrderClientLastNameComparator();
            case R.id.sortByAirline:
                return new DeliveryOrderAirlineComparator();
            case R.id.sortByAirport:
                return new DeliveryOrderAirportComparator();
            case R.id.sortByCity:
                return new DeliveryOrderCityComparator();
            case R.id.sortByRegion:
                return new DeliveryOrderRegionComparator();
            case R.id.sortByServiceLevel:
                return new DeliveryOrderServiceLevelComparator();
            case R.id.sortByTime:
                return new DeliveryOrderTimeComparator(getContext());
            case R.id.sortByBDOID:
                return new DeliveryOrderBdoComparator();
            case R.id.sortByZipCode:
                return new DeliveryOrderZipCodeComparator();
            default:
                return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select_all:
                adapter.getSelection().selectAll();
                return true;
            case R.id.action_select_none:
                adapter.getSelection().selectNone();
                return true;
            case R.id.action_filter:
                criterionFilterView.toggleFilters();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //region Selection
    @Override
    public void onSelectionChanged(final int selectedCount) {
        // The deliver button needs selection to be allowed and at least one selected order. The
        // menu items only need selection to be allowed.
        setButtonsEnabled(isSelectionEnabled() && (selectedCount > 0), selectedCount);
        setActionsEnabled(isSelectionEnabled(), selectedCount);
    }

    @Override
    public void onMarkAsPickedUp() {
        // Each action callback maps to a target state and a status type for the batch update. For
        // example, unable-to-deliver and unable-to-reach send orders back to Assigned, while
        // attempted delivery sends them to Delivered.
        updateSelectedOrders(DeliveryOrder.State.Distribution, DeliveryOrderUpdate.StatusType.STATUS_BAG_PICKED_UP_FROM_BSO);
    }

    @Override
    public void onAssign() {
        // A user who is not a dispatcher assigns the selected orders to themselves through the
        // confirmed batch path. A dispatcher first picks a driver, and the result arrives in
        // onDriverSelected.
        if (!userData.isDispatcher())
            updateSelectedOrders(DeliveryOrder.State.Assigned, DeliveryOrderUpdate.StatusType.STATUS_BAGGAGE_ASSIGNED_TO_DRIVER);
        else {
            DriverPickerDialog dialog = DriverPickerDialog.newInstance(userData);
            dialog.show(getChildFragmentManager(), "driverPickerDialog");
        }
    }

    @Override
    public void onMarkAsAtDistributionCenter() {
        updateSelectedOrders(DeliveryOrder.State.Unassigned, DeliveryOrderUpdate.StatusType.STATUS_BAGGAGE_AT_DISTRIBUTION_CENTER);
    }

    @Override
    public void onUnassign() {
        updateSelectedOrders(DeliveryOrder.State.Unassigned, DeliveryOrderUpdate.StatusType.STATUS_UNASSIGN_DRIVER);
    }

    @Override
    public void onMarkAsOutForDelivery() {
        updateSelectedOrders(DeliveryOrder.State.Current, DeliveryOrderUpdate.StatusType.STATUS_BAGGAGE_OUT_FOR_DELIVERY);
    }

    @Override
    public void onMarkAsDelivered() {
        updateSelectedOrders(DeliveryOrder.State.Delivered, DeliveryOrderUpdate.StatusType.STATUS_DELIVERED);
    }

    @Override
    public void onMarkAsUnableToDeliver() {
        updateSelectedOrders(DeliveryOrder.State.Assigned, DeliveryOrderUpdate.StatusType.STATUS_UNABLE_TO_DELIVER_BAG);
    }

    @Override
    public void onUnableToReach() {
        updateSelectedOrders(DeliveryOrder.State.Assigned, DeliveryOrderUpdate.StatusType.STATUS_UNABLE_TO_REACH_PASSENGER);
    }

    @Override
    public void onAttemptedDelivery() {
        updateSelectedOrders(DeliveryOrder.State.Delivered, DeliveryOrderUpdate.StatusType.STATUS_ATTEMPTED_DELIVERY_INV);
    }

    //endregion

    @OnClick(R.id.btnDeliver)
    void onDeliver() {
        // btnDeliver is enabled only when isSelectionEnabled holds, and that needs batchUpdate.
        // batchUpdate is set in the same onNext that builds this popup, so the popup exists
        // whenever the button can be pressed.
        popupDeliveryMenu.show();
    }

    @OnClick(R.id.btnSort)
    void onSort() {
        popupSortMenu.show();
    }

    /**
     * Tints the button with the bound enabled or disabled color so its look follows its state. It
     * does nothing while the view is not bound.
     */
    private void setButtonEnabled(final ImageButton button, final boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
            button.setColorFilter(enabled ? colorEnabled : colorDisabled);
        }
    }

    private void initUI() {
        initTitle();
        // Sorting is applied only to normal lists, which are also the only lists that show the
        // sort button.
        adapter.setVip(isVip());
        adapter.getSort().setSortingEnabled(isNormal());
        btnSort.setVisibility(isNormal() ? View.VISIBLE : View.GONE);
        linearLayoutManager = new LinearLayoutManager(getContext());

        rvDeliveryList.setLayoutManager(linearLayoutManager);
        adapter.setAdapterListener(new IDeliveryOrdersAdapter.IDeliveryOrdersAdapterListener() {
            @Override
            public void onDeliveryItemClicked(final int position, final DeliveryOrder data) {
                onOrderDetailsRequested(data);
            }

            @Override
            public void onDataChanged(final boolean hasData) {
                // INVISIBLE keeps the empty-result label's layout space while it is hidden.
                tlNotResults.setVisibility(hasData ? View.INVISIBLE : View.VISIBLE);
            }
        });
        adapter.getSelection().setOnSelectionChangedListener(this);

        rvDeliveryList.setAdapter(adapter);
        // The sticky header decoration takes its headers from the same adapter that supplies the
        // rows.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        rvDeliveryList.addItemDecoration(headersDecor);

        swlRefresh.setOnRefreshListener(this::refreshList);
        // Starts disabled. It is enabled only by setButtonsEnabled once orders are selected.
        setButtonEnabled(btnDeliver, false);

        initSortMenu();
        initBatchAvailability();
        initFilters();
    }

    /**
     * Rebuilt on each user load. DeliveryActionsStateBatch chooses the actions from orderState,
     * the VIP flag and the permissions, and each item's toString becomes the popup title.
     */
    private void initDeliveryMenu(final IUserPermissions permissions) {
        popupDeliveryMenu = new PopupMenu(getContext(), btnDeliver);

        final DeliveryActionsStateBatch deliveryActions = new DeliveryActionsStateBatch(orderState, isVip(), permissions);

        deliveryActionItems = deliveryActions.makeItems(this, getContext());

        for (int i = 0; i < deliveryActionItems.size(); i++) {
            popupDeliveryMenu.getMenu().add(deliveryActionItems.get(i).toString());
        }

        popupDeliveryMenuItemClick();
    }

    private void popupDeliveryMenuItemClick() {
        popupDeliveryMenu.setOnMenuItemClickListener(item -> {
            // Finds the clicked item's index by identity and runs the action at the same index in
            // deliveryActionItems. Two actions with equal titles still map to their own entries.
            for (int i = 0; i < popupDeliveryMenu.getMenu().size(); i++) {
                if (popupDeliveryMenu.getMenu().getItem(i) == item) {
                    deliveryActionItems.get(i).performAction();
                }
            }
            return true;
        });
    }

    private void initBatchAvailability() {
        // initUI and onResume both call this when a view is created. The isExecuting check keeps
        // the second call from starting another user load.
        if (!getUserUseCase.isExecuting()) {
            getUserUseCase.execute(new GetUserSubscriber());
        }
    }

    private void initFilters() {
        checkFilterVisibility();
        criterionFilterView.setFilterable(adapter.getFilter());
        criterionFilterView.setFilterItems(filtersProvider.provide(orderState));
        criterionFilterView.setFiltersCallback(new CriterionFilterView.FiltersCallback() {
            @Override
            public void onFiltersShow() {
                getNavigator().setTitle(getString(R.string.deliveryOrders_filter_title));
            }

            @Override
            public void onFiltersHidden() {
                initTitle();
                getNavigator().hideKeyBoard(criterionFilterView);
            }
        });
    }

    /**
     * A null type, which withId may give for an unknown id, counts as normal.
     */
    public boolean isNormal() {
        return orderType == null || (orderType == DeliveryOrderGroup.OrderType.TYPE_NORMAL);
    }

    private boolean isVip() {
        return orderType != null && (orderType == DeliveryOrderGroup.OrderType.TYPE_VIP);
    }

    public void refreshList() {
        // A load that is still running is not restarted. The spinner set by onResume is then
        // cleared by that running load's onCompleted or onError.
        if (!getDeliveryOrdersUseCase.isExecuting()) {
            getDeliveryOrdersUseCase.execute(new DeliveryOrderSubscriber(),
                    new GetDeliveryOrdersUseCase.Params(orderState, orderType));
        }
    }

    private void onOrderDetailsRequested(final DeliveryOrder order) {
        // Clears incomplete-order marks before leaving for the details screen.
        adapter.getIncompleteMarking().clear();
        getNavigator().showDeliveryDetailsEdit(order, DetailsMode.Default);
    }

    private void updateSelectedOrders(final DeliveryOrder.State targetState, final DeliveryOrderUpdate.StatusType statusType) {
        updateSelectedOrdersWithCompleteCheck(targetState, statusType);
    }

    private void updateSelectedOrdersWithCompleteCheck(final DeliveryOrder.State targetState, final DeliveryOrderUpdate.StatusType statusType) {
        // The batch holds the selection as it is now, before any dialog is shown. For example, in
        // Sweep with three selected orders of which one is incomplete, the proceed dialog appears.
        // Proceed updates all three, and cancel only marks the incomplete one in the adapter. With
        // no incomplete orders a yes or no confirmation is shown, and "no" does nothing.
        final List<DeliveryOrder> selectedOrders = adapter.getSelection().getSelectedOrders();

        final List<DeliveryOrder> incompleteOrders = getIncompleteOrders(selectedOrders);
        final DeliveryOrdersBatchUpdate orders = new DeliveryOrdersBatchUpdate(selectedOrders, targetState, statusType);

        if (incompleteOrders.isEmpty()) {
            alertService.showSuccess(null, getString(R.string.common_alerts_areYouSureYouWantToContinue),
                    new AlertButton(getString(R.string.common_alerts_yes), view -> updateDeliveryOrdersBatch(orders)),
                    new AlertButton(getString(R.string.common_alerts_no), view -> {
                    }));
        } else {
            showOrdersIncompleteDialog(() -> updateDeliveryOrdersBatch(orders),
                    () -> adapter.getIncompleteMarking().setIncomplete(incompleteOrders));
        }
    }

    private void updateDeliveryOrdersBatch(final DeliveryOrdersBatchUpdate orders) {
        // Does nothing while an update is running or when the batch has no state. Otherwise it
        // enters STATE_UPDATE before executing, which disables selection until a subscriber resets
        // it.
        if (!updateDeliveryOrdersUseCase.isExecuting() && orders.getState() != null) {
            setUiState(UIState.STATE_UPDATE);
            updateDeliveryOrdersUseCase.execute(new UpdateDeliveryOrdersBatchUpdateSubscriber(), orders);
        }
    }

    private void setUiState(final UIState state) {
        // uiState must be stored first, because isSelectionEnabled below reads it.
        uiState = state;

        final boolean selectionEnabled = isSelectionEnabled();
        final int selectionCount = adapter.getSelection().getSelectedItemsCount();

        // The spinner serves as the progress indicator for a batch update and goes off when the
        // state returns to normal.
        swlRefresh.setRefreshing(state == UIState.STATE_UPDATE);
        setButtonsEnabled(selectionEnabled && adapter.getSelection().hasSelectedItems(), selectionCount);
        adapter.getSelection().setSelectionType(getSelectionType());
        setActionsEnabled(selectionEnabled, selectionCount);
    }

    /**
     * The state action bar shows only on normal lists. With exactly one selected order,
     * checkBottomItemsVisibility may scroll to the last row.
     */
    private void setButtonsEnabled(final boolean enable, final int selectedCount) {
        if (stateActionsLayout != null) {
            stateActionsLayout.setVisibility(isNormal() ? View.VISIBLE : View.GONE);
        }

        if (enable && selectedCount == 1) {
            checkBottomItemsVisibility();
        }

        if (enable && (selectedCount > 0)) {
            setButtonEnabled(btnDeliver, true);
        } else {
            setButtonEnabled(btnDeliver, false);
        }
    }

    /**
     * With 5 orders, 3 selected shows only select-all, and 5 selected shows only select-none. With
     * 0 orders both are hidden, because 0 < 0 is false and the count check fails.
     */
    private void setActionsEnabled(final boolean selectionEnabled, final int selectedItemsCount) {
        if (selectAllItem != null) {
            selectAllItem.setVisible(selectionEnabled && selectedItemsCount < adapter.getItemCount());
        }
        if (selectNoneItem != null) {
            selectNoneItem.setVisible(selectionEnabled && (adapter.getItemCount() > 0) && selectedItemsCount == adapter.getItemCount());
        }
    }

    /**
     * All three must hold: a concrete order state, no running update, and batch rights loaded for
     * the user.
     */
    private boolean isSelectionEnabled() {
        return (orderState != null) && uiState == UIState.STATE_NORMAL && batchUpdate;
    }

    private IDeliveryOrdersSelection.SelectionType getSelectionType() {
        return isSelectionEnabled() ? IDeliveryOrdersSelection.SelectionType.SELECTION_ENABLED :
                IDeliveryOrdersSelection.SelectionType.SELECTION_NONE;
    }

    /**
     * Only the Sweep list checks whether orders are complete. Every other state returns an empty
     * list, so the plain confirmation is shown.
     */
    private List<DeliveryOrder> getIncompleteOrders(List<DeliveryOrder> orders) {
        final List<DeliveryOrder> result = new ArrayList<>();

        if (DeliveryOrder.State.Sweep == orderState) {
            for (final DeliveryOrder order : orders) {
                if (!order.checkComplete()) {
                    result.add(order);
                }
            }
        }

        return result;
    }

    /**
     * Proceed runs the update. Cancel does more than dismiss the dialog: it marks the incomplete
     * orders through markListener.
     */
    private void showOrdersIncompleteDialog(final UpdateRequestedListener updateListener, final MarkIncompleteListener markListener) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.deliveryOrders_dialog_incomplete_message)
                .setPositiveButton(R.string.deliveryOrders_dialog_incomplete_proceed, (dialog, which) -> updateListener.onUpdateRequested())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> markListener.onMarkIncomplete())
                .show();
    }

    interface UpdateRequestedListener {
        void onUpdateRequested();
    }

    interface MarkIncompleteListener {
        void onMarkIncomplete();
    }

    private class UpdateDeliveryOrdersBatchUpdateSubscriber extends DefaultSubscriber<Void> {
        @Override
        public void onCompleted() {
            super.onCompleted();
            // The batch-updated orders are removed from the adapter locally, without reloading the
            // list.
            adapter.getSelection().removeSelectedItems();
            setUiState(UIState.STATE_NORMAL);
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            setUiState(UIState.STATE_NORMAL);
            logger.error(e, "Orders batch update error");

            // swlRefresh is handed to the dispatcher as the view it reports the error against.
            defaultErrorDispatcher.dispatch(e, swlRefresh);
        }
    }

    private class DeliveryOrderSubscriber extends DefaultSubscriber<List<DeliveryOrder>> {
        @Override
        public void onNext(List<DeliveryOrder> ordersList) {
            // Replaces the whole list. The select menu items are refreshed because their
            // visibility depends on the item count.
            adapter.setDeliveryOrderList(ordersList);

            setActionsEnabled(isSelectionEnabled(), adapter.getSelection().getSelectedItemsCount());
        }

        @Override
        public void onError(Throwable e) {
            // The spinner has to be stopped here, because onCompleted does not run after an error.
            swlRefresh.setRefreshing(false);
            logger.error(e, "Get orders failed");

            defaultErrorDispatcher.dispatch(e, swlRefresh);
        }

        @Override
        public void onCompleted() {
            if (swlRefresh != null) {
                swlRefresh.setRefreshing(false);
            }
        }
    }

    private class GetUserSubscriber extends DefaultSubscriber<User> {
        @Override
        public void onNext(User user) {
            super.onNext(user);

            userData = user;
            // Batch updates need the user's right to them and are never allowed on the Current
            // list. A null state passes this check, but isSelectionEnabled still blocks it.
            batchUpdate = user.isBatchAvailable() && (orderState == null || orderState != DeliveryOrder.State.Current);

            // Applied again because batchUpdate may have changed after setUiState last ran.
            adapter.getSelection().setSelectionType(getSelectionType());

            initDeliveryMenu(new UserPermissions(user));
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            // On failure batchUpdate keeps its earlier value, false on the first load, and the
            // delivery popup is not built.
            logger.error(e, "Error getting user to check if batch updates available");
        }
    }

    private void checkBottomItemsVisibility() {
        // When the last adapter item is already the last visible one, the list scrolls so that it
        // is fully in view.
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();

        if (lastItem == adapter.getItemCount() - 1) {
            if (rvDeliveryList != null) {
                rvDeliveryList.scrollToPosition(lastItem);
            }
        }
    }

    private void checkFilterVisibility() {
        // Shown only when the provider has filters for this state. For VIP and error lists the
        // item keeps its inflated visibility.
        if (filterItem != null && orderState != null) {
            filterItem.setVisible(filtersProvider.hasItems(orderState));
        }
    }

    /**
     * Builds an assignment that carries each selected order's id and last-modified value, targeted
     * at the given driver.
     */
    private AssignOrdersUpdate buildAssignOrdersUpdate(final String driverId) {
        List<DeliveryOrder> selectedOrders = adapter.getSelection().getSelectedOrders();

        final AssignOrdersUpdate assignOrders = new AssignOrdersUpdate(new ArrayList<>(), driverId);
        for (DeliveryOrder order : selectedOrders) {
            assignOrders.addOrder(
                    new AssignOrderUpdate(order.getWmsBdoId(), order.getLastModified()));
        }

        return assignOrders;
    }

    @Override
    public void onDriverSelected(Driver driver) {
        // Picking oneself goes through the confirmed batch update. Any other driver is assigned
        // directly with no confirmation, and nothing happens while an assignment is still running.
        if (driver.getId().equals(userData.getId())) {
            updateSelectedOrders(DeliveryOrder.State.Assigned, DeliveryOrderUpdate.StatusType.STATUS_BAGGAGE_ASSIGNED_TO_DRIVER);
        } else if (!assignOrdersUseCase.isExecuting()) {
            assignOrdersUseCase.execute(new AssignOrdersSubscriber(), buildAssignOrdersUpdate(driver.getId()));

        }
    }

    private class AssignOrdersSubscriber extends DefaultSubscriber<Void> {
        @Override
        public void onCompleted() {
            // On success a toast is shown, the assigned orders are removed from the adapter, and
            // the state returns to normal.
            super.onCompleted();
            Toast.makeText(getContext(),
                    getString(R.string.deliveryOrders_toast_assignOnDriver),
                    Toast.LENGTH_SHORT).show();
            adapter.getSelection().removeSelectedItems();
            setUiState(UIState.STATE_NORMAL);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            logger.error(e, "Orders assign error");
            // The state is reset before the error is dispatched, so selection works again even if
            // the dispatcher shows a dialog.
            setUiState(UIState.STATE_NORMAL);

            defaultErrorDispatcher.dispatch(e, swlRefresh);
        }
    }
}
