/*
 * Base for fragments that show one delivery order's details: identifiers, state, client, address,
 * timing, optional VIP flight info, a horizontal photo strip and a vertical baggage item list. The
 * order ID comes from the ARG_ORDER_ID argument and goes to the injected presenter in onCreate.
 * onViewCreated attaches the adapters, hands this view to the presenter, and then either requests
 * a load or redraws details the presenter already holds. The presenter reports back through
 * setData, setDistance, showLoading and showError. The distance subscription is registered in
 * onResume and disposed in onPause, and subclasses supply the layout through onCreateView.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.ui.DefaultErrorDispatcher;
import com.lannoren.wms.ui.adapters.BaggageItemsAdapter;
import com.lannoren.wms.ui.adapters.DeliveryOrderDetailsPhotoAdapter;
import com.lannoren.wms.ui.fragments.BaseFragment;
import com.lannoren.wms.ui.fragments.ImagesDialogFragment;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;
import com.lannoren.wms.ui.views.ProgressView;

import java.util.Locale;

public abstract class DeliveryOrderDetailsBaseFragment extends BaseFragment implements DeliveryOrderDetailsView {

    /**
     * Whoever creates a subclass must put the order ID under this key, because onCreate reads it
     * from the arguments.
     */
    static final String ARG_ORDER_ID = "order_id";

    @BindView(R.id.tlOrderIdVal)
    TextView tlOrderIdVal;

    /**
     * The field name differs from the bound id (tvDistance); the binding class uses the id.
     */
    @BindView(R.id.tvDistance)
    TextView tlDistance;

    @BindView(R.id.tlStateNameVal)
    TextView tlStateNameVal;

    @BindView(R.id.tlClientNameVal)
    TextView tlClientNameVal;

    @BindView(R.id.tlPickUpAtVal)
    TextView tlPickUpAtVal;

    @BindView(R.id.tlAddressVal)
    TextView tlAddressVal;

    @BindView(R.id.tlItemsCountVal)
    TextView tlItemsCountVal;

    @BindView(R.id.tlDeliveryTimeVal)
    TextView tlDeliveryTimeVal;

    @BindView(R.id.tlSignatureWaivedVal)
    TextView tlSignatureWaivedVal;

    @BindView(R.id.tlCommunityAccessCodeVal)
    TextView tlCommunityAccessCodeVal;

    @BindView(R.id.tlAdditionalRequestsVal)
    TextView tlAdditionalRequestsVal;

    @BindView(R.id.rvDeliveryPhotos)
    RecyclerView rvDeliveryPhotos;

    @BindView(R.id.rvDeliveryBaggageItemList)
    RecyclerView rvDeliveryBaggageItemList;

    @BindView(R.id.llVendorInfo)
    LinearLayout llVendorInfo;

    @BindView(R.id.pvLoading)
    ProgressView pvLoading;

    @BindView(R.id.tlServiceLevelVal)
    TextView tvServiceLevel;

    @BindView(R.id.tvAirlineCode)
    TextView tvAirlineCode;
    @BindView(R.id.tvFlightNo)
    TextView tvFlightNo;
    @BindView(R.id.tvScheduledArrival)
    TextView tvScheduledArrivalTime;
    @BindView(R.id.tvActualArrival)
    TextView tvActualArrivalTime;
    @BindView(R.id.tvFlightStatus)
    TextView tvFlightStatus;
    @BindView(R.id.tvPnr)
    TextView tvPnr;

    /**
     * The presenter keeps the loaded details, which lets onViewCreated redraw from
     * getDeliveryOrderDetails without fetching again.
     */
    @Inject
    DeliveryOrderDetailsPresenter presenter;

    @Inject
    DeliveryOrderDetailsPhotoAdapter baggagePhotoPvAdapter;

    @Inject
    BaggageItemsAdapter baggageItemsAdapter;

    @Inject
    DefaultErrorDispatcher defaultErrorDispatcher;

    @Inject
    ILoggerService logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be set before onCreate; if the key is absent, getString yields null
        // and that null is what the presenter receives.
        String orderId = getArguments().getString(ARG_ORDER_ID);
        presenter.setOrderId(orderId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init adapters
        initAdapters();

        // initialize presenter to set this view
        presenter.init(this);

        // Details are loaded only when the presenter has none yet; otherwise, for example when the
        // view is recreated, the held details are drawn straight away.
        if (!presenter.isLoaded()) {
            presenter.loadDeliveryOrderDetails();
        } else {
            setData(presenter.getDeliveryOrderDetails());
        }
    }

    @Override
    public void onPause() {
        // The presenter's work is disposed before the fragment pauses; onResume restores only the
        // distance subscription.
        presenter.onDispose();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.registerDistanceSubscription();
    }

    /**
     * Disposes the presenter's current work first and then registers a fresh distance
     * subscription, the same pair of steps that onPause and onResume perform.
     */
    public void registerDistanceSubscription() {
        presenter.onDispose();
        presenter.registerDistanceSubscription();
    }

    @Override
    public void setDistance(double value, DeliveryOrder.State state) {

        // The distance is shown only for an order in the Current state with a nonzero value; 3.4
        // on a Current order is shown, while 0 or any other state hides the row.
        if (value == 0 || state != DeliveryOrder.State.Current) {
            setDistanceVisibility(false);
        } else {
            setDistanceVisibility(true);
            tlDistance.setText(getDistanceString(value));
        }
    }

    @Override
    public void setDistanceVisibility(boolean value) {
        // The null check skips the update when the view fields are not bound.
        if (tlDistance != null) {
            tlDistance.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setData(final DeliveryOrderDetails details) {
        // The view model turns the raw order into display strings using the application context.
        DeliveryOrderViewModel orderViewModel = new DeliveryOrderViewModel(WMSApp.getInstance().getApplicationContext(), details.getDeliveryOrder());

        tlOrderIdVal.setText(orderViewModel.getNumber());
        tlDeliveryTimeVal.setText(orderViewModel.getDeliveryDateTime());
        // Only VIP orders reveal the vendor section, fill the flight fields and switch the order
        // number to the VipTitle style.
        if (details.getDeliveryOrder().getIsVip()) {
            llVendorInfo.setVisibility(View.VISIBLE);
            tvScheduledArrivalTime.setText(orderViewModel.getScheduledArrivalTime());
            tvActualArrivalTime.setText(orderViewModel.getActualArrivalTime());
            tvAirlineCode.setText(orderViewModel.getAirlineCode());
            tvFlightNo.setText(orderViewModel.getFlightNo());
            tvFlightStatus.setText(orderViewModel.getFlightStatus());
            tvPnr.setText(orderViewModel.getPNR());
            TextViewCompat.setTextAppearance(tlOrderIdVal, R.style.VipTitle);
        }

        // When the order has no service level, the undefined label is shown instead of asking the
        // view model.
        String serviceLevel = details.getDeliveryOrder().getServiceLevel() != null ? orderViewModel.getServiceLevel() : getString(R.string.deliveryOrders_menu_undefined);

        tlStateNameVal.setText(orderViewModel.getState());
        tvServiceLevel.setText(serviceLevel);
        tlClientNameVal.setText(orderViewModel.getClientFullName());
        tlPickUpAtVal.setText(orderViewModel.getPickAtValue());
        tlAddressVal.setText(orderViewModel.getFullAddressWithAddressLine2());
        tlItemsCountVal.setText(orderViewModel.getItemsCount());
        tlSignatureWaivedVal.setText(orderViewModel.getSignatureWaived());
        tlCommunityAccessCodeVal.setText(orderViewModel.getCommunityAccessCode());
        tlAdditionalRequestsVal.setText(orderViewModel.getAdditionalRequests());

        // Both lists are fed the same details object, so photos and baggage items describe the
        // same order.
        baggagePhotoPvAdapter.setDeliveryOrderDetails(details);
        baggageItemsAdapter.setDeliveryOrderDetails(details);

        // Tapping a photo opens the images dialog at that photo's position within these details.
        baggagePhotoPvAdapter.setItemClickListener(position ->
            showPhotoDetails(ImagesDialogFragment.newInstance(details, position))
        );
    }

    /**
     * Builds "<label> <distance> <miles label>" with only the label in bold. The distance gets two
     * decimals in the default locale, so 3.456 becomes "3.46", or "3,46" where a comma is the
     * decimal separator.
     */
    public Spannable getDistanceString(double distance) {
        String labelValue = getString(R.string.deliveryDetails_titles_distance);
        String distanceValue = String.format(Locale.getDefault(), "%.2f", distance);
        String in = getString(R.string.deliveryDetails_titles_miles);
        Spannable spannableString = new SpannableString(labelValue + " " + distanceValue + " " + in);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, labelValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            pvLoading.show();
        } else {
            pvLoading.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        // Errors are dispatched with the order-id text view as the anchor view.
        defaultErrorDispatcher.dispatch(e, tlOrderIdVal);
    }

    @Override
    public void showError(Throwable e, Object source) {
        defaultErrorDispatcher.dispatch(e, tlOrderIdVal, source);
    }

    @Override
    public void logFragmentError(Throwable t) {
        // Writes the fragment's lifecycle flags and current view into one event string.
        logger.event("WMSM_1056", "DeliveryOrderDetailsBaseFragment: " +
                "added: " + isAdded() + " " +
                "detached: " + isDetached() + " " +
                "hidden: " + isHidden() + " " +
                "inLayout: " + isInLayout() + " " +
                "removing: " + isRemoving() + " " +
                "resumed: " + isResumed() + " " +
                "visible: " + isVisible() + " " +
                "view: " + getView());
    }

    protected void initAdapters() {
        // The photo list scrolls horizontally and the baggage list vertically, each with its own
        // layout manager.
        rvDeliveryPhotos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvDeliveryBaggageItemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        rvDeliveryPhotos.setAdapter(baggagePhotoPvAdapter);
        rvDeliveryBaggageItemList.setAdapter(baggageItemsAdapter);
    }

    protected void showPhotoDetails(ImagesDialogFragment fragment) {
        // When the dialog reports a change, the photo adapter rebuilds its model first, and then
        // both lists redraw.
        fragment.setOnUpdateListener(() -> {
            baggagePhotoPvAdapter.updateModel();
            baggagePhotoPvAdapter.notifyDataSetChanged();
            baggageItemsAdapter.notifyDataSetChanged();
        });

        // The dialog is shown with the tag "Images" through the fragment manager.
        fragment.show(getFragmentManager(), "Images");
    }

    /**
     * Subclasses must inflate a layout that contains every id the binding class looks up.
     */
    @Override
    public abstract View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
}
