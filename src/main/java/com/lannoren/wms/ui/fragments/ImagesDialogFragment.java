/*
 * Shows the photos of a delivery order, or of one baggage item, in a full-screen dialog with one
 * photo per page. For the photo on screen it shows the position, the status, the new/old override
 * marker and the matching baggage-item details. The factory methods store the details objects in
 * fields and put the start index and the baggage flag in the arguments. onViewCreated picks the
 * photo list, sorts it in place and hands it to the pager adapter, so list indexes match page
 * positions. Every page change goes through setItem, which refreshes the views through
 * setOverrideState and initBaggageItem. deletePhoto removes new photos from that same list, then
 * tells the adapter and the update listener.
 */
package com.lannoren.wms.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.details.BaggageItemDetails;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.data.models.details.PhotoDetails;
import com.lannoren.wms.ui.adapters.ImagePagerAdapter;
import com.lannoren.wms.ui.models.BaggageItemViewModel;
import com.lannoren.wms.ui.models.DeliveryOrderViewModel;
import com.lannoren.wms.ui.models.PhotoDetailsViewModel;
import com.lannoren.wms.ui.views.ImageViewPager;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.comparator.PhotoComparator;

import java.util.Collections;
import java.util.List;

/**
 * The dialog and the pager adapter share one list, and deletions change it directly.
 */
public class ImagesDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.layoutPhotoInfo)
    LinearLayout llPhotoInfo;
    @BindView(R.id.image_view_pager)
    ImageViewPager imageViewPager;
    @BindView(R.id.tvBarcode)
    TextView tvBarcode;
    @BindView(R.id.tvCurrentItem)
    TextView tvCurrentItem;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fabInfo)
    FloatingActionButton fabInfo;

    @BindView(R.id.layoutBarcode)
    LinearLayout layoutBarcode;

    @BindView(R.id.svBaggageInfo)
    ScrollView svBaggageInfo;

    @BindView(R.id.tvBaggageItem)
    TextView tvBaggageItem;

    @BindView(R.id.tvPhotoStatus)
    TextView tvPhotoStatus;

    @BindView(R.id.llStatus)
    LinearLayout llStatus;

    @BindView(R.id.tvColor)
    TextView tvColor;

    @BindView(R.id.tvBrand)
    TextView tvBrand;

    @BindView(R.id.tvNotes)
    TextView tvNotes;

    @BindView(R.id.layoutOverride)
    FrameLayout overrideLayout;

    @BindView(R.id.tvOverride)
    TextView tvOverride;

    @BindColor(R.color.red_old)
    int redOldColor;

    @BindColor(R.color.green_new)
    int greenNewColor;

    /**
     * Argument keys; only these two values go into the Bundle.
     */
    private static final String SELECTED_INDEX = "selected_index";
    private static final String FROM_BAGGAGE = "from_baggage";

    /**
     * Set only by the three-argument factory. It is the photo source when fromBaggage is true and
     * the last fallback in initBaggageItem.
     */
    private BaggageItemDetails baggageItemDetails;

    ImagePagerAdapter imagePagerAdapter;

    private MenuItem itemDelete;

    private DeliveryOrderDetails deliveryOrderDetails;

    /**
     * Sorted in onViewCreated and passed to ImagePagerAdapter. Page position n is index n here,
     * which setItem and deletePhoto depend on.
     */
    private List<PhotoDetails> photoDetailsList;

    private int selectedIndex;

    private boolean fromBaggage = false;
    /**
     * Remembers that the user opened the info panel. A photo with no baggage item hides the panel,
     * and setBaggageItem reopens it for the next photo that has one.
     */
    private boolean showInfo = false;

    private OnUpdateListener onUpdateListener;
    private String defaultCounterText;

    public ImagesDialogFragment() {
        super();
    }

    /**
     * Only selectedIndex and the baggage flag go into the arguments Bundle. The details objects
     * are plain fields set here, so a fragment the system recreates has none and closes in
     * onCreate.
     */
    public static ImagesDialogFragment newInstance(DeliveryOrderDetails deliveryOrderDetails, int selectedIndex) {
        ImagesDialogFragment imagesDialogFragment = new ImagesDialogFragment();
        imagesDialogFragment.deliveryOrderDetails = deliveryOrderDetails;
        Bundle args = new Bundle();
        args.putInt(SELECTED_INDEX, selectedIndex);
        imagesDialogFragment.setArguments(args);
        return imagesDialogFragment;
    }

    public static ImagesDialogFragment newInstance(DeliveryOrderDetails deliveryOrderDetails, BaggageItemDetails baggageItemDetails, int selectedIndex) {
        ImagesDialogFragment imagesDialogFragment = new ImagesDialogFragment();
        imagesDialogFragment.baggageItemDetails = baggageItemDetails;
        imagesDialogFragment.deliveryOrderDetails = deliveryOrderDetails;
        Bundle args = new Bundle();
        args.putInt(SELECTED_INDEX, selectedIndex);
        args.putBoolean(FROM_BAGGAGE, true);
        imagesDialogFragment.setArguments(args);
        return imagesDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar, because the layout has its own Toolbar;
        // onResume then stretches the window to full screen.
        setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        Bundle arguments = getArguments();
        defaultCounterText = getString(R.string.imageDialog_page_counter_default);
        selectedIndex = arguments.getInt(SELECTED_INDEX, 0);
        fromBaggage = arguments.getBoolean(FROM_BAGGAGE, false);
        if (deliveryOrderDetails == null)
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_images_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound view or color field below is used.
        InjectorHelper.injectViews(view, this);
        toolbar.setNavigationIcon(R.drawable.ic_navigate_before);
        toolbar.inflateMenu(R.menu.image_dialog_menu);
        toolbar.setNavigationOnClickListener((l) -> dismiss());
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        toolbar.setOnMenuItemClickListener((item) -> {
            if (item.getItemId() == R.id.action_delete) {
                deletePhoto();
                return true;
            }
            return false;
        });
        // Cached so setItem can show or hide the delete action for each page.
        itemDelete = toolbar.getMenu().findItem(R.id.action_delete);
        // The details panel starts hidden; only the info button opens it.
        svBaggageInfo.setVisibility(View.GONE);
        if (fromBaggage)
            photoDetailsList = baggageItemDetails.getPhotoDetailsList();
        else
            photoDetailsList = deliveryOrderDetails.getAllPhotos();
        // Sorting has to happen before the adapter gets the list, so that pages appear in
        // comparator order.
        Collections.sort(photoDetailsList, new PhotoComparator());
        DeliveryOrderViewModel deliveryOrderViewModel = new DeliveryOrderViewModel(getActivity(), deliveryOrderDetails.getDeliveryOrder());
        toolbar.setTitle(deliveryOrderViewModel.getNumber());
        imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), photoDetailsList);
        // onPageSelected only fires when the page actually changes, so the initial page is set up
        // by a direct setItem call below.
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setItem(position);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imageViewPager.setAdapter(imagePagerAdapter);
        int currentItem;
        // An out-of-range start index falls back to the first page; for example, index 5 with 3
        // photos opens page 0.
        if (selectedIndex < photoDetailsList.size())
            currentItem = selectedIndex;
        else
            currentItem = 0;
        imageViewPager.setCurrentItem(currentItem, true);
        setItem(selectedIndex);
    }

    @OnClick(R.id.fabInfo)
    public void showInfo() {
        if (svBaggageInfo.getVisibility() == View.GONE) {
            showInfo = true;
            svBaggageInfo.setVisibility(View.VISIBLE);
        } else {
            llPhotoInfo.setBackgroundResource(R.color.white);
            showInfo = false;
            svBaggageInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // The window size and background are forced on every resume, before super.onResume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        super.onResume();
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    /**
     * Called after a photo is deleted, so the host can refresh its own views.
     */
    public interface OnUpdateListener {
        void onUpdate();
    }

    /**
     * Refreshes every per-photo view for a page. A position past the end gives a null photo: the
     * status row and override label are hidden and the baggage panel falls back through
     * initBaggageItem. With an empty list, the counter shows the no-photos text.
     */
    private void setItem(int position) {
        PhotoDetails photoDetails = position < photoDetailsList.size() ? photoDetailsList.get(position) : null;
        PhotoDetailsViewModel viewModel = new PhotoDetailsViewModel(getActivity(), photoDetails);
        tvCurrentItem.setText(getCurrentItemText(position));
        tvPhotoStatus.setText(viewModel.getState());
        // Delete is offered only for photos the view model reports as new; deletePhoto checks
        // isNewPhoto again.
        itemDelete.setVisible(viewModel.isNewPhoto());
        llStatus.setVisibility(photoDetails == null ? View.GONE : View.VISIBLE);
        setOverrideState(photoDetails != null ? photoDetails.getOverrideState() : null);
        initBaggageItem(photoDetails);
    }

    /**
     * NEW shows the new label in green and OLD shows the old label in red. Null and any other
     * value make the label INVISIBLE, which keeps its space in the layout.
     */
    private void setOverrideState(PhotoDetails.OverrideState overrideState) {
        if (null != overrideState) {
            overrideLayout.setVisibility(View.VISIBLE);
            switch (overrideState) {
                case NEW:
                    tvOverride.setText(R.string.deliveryDetails_photo_new);
                    tvOverride.setTextColor(greenNewColor);
                    break;
                case OLD:
                    tvOverride.setText(R.string.deliveryDetails_photo_old);
                    tvOverride.setTextColor(redOldColor);
                    break;
                default:
                    overrideLayout.setVisibility(View.INVISIBLE);
                    break;
            }
        } else
            overrideLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Counter text is 1-based; position 0 of 4 photos gives "1/4".
     */
    private String getCurrentItemText(int position) {
        String rv;
        if (photoDetailsList.size() != 0)
            rv = (position + 1) + "/" + photoDetailsList.size();
        else
            rv = getString(R.string.imageViewer_title_noItemPhotos);
        return rv;
    }

    /**
     * Chooses which baggage item to describe for a photo. The checks use ==, so only the same
     * object found in the order's lists matches, not an equal copy. A photo in the order's own
     * list gets no baggage panel. Otherwise the first baggage item holding the photo is used, then
     * the item given to the factory, which is null outside baggage mode.
     */
    private void initBaggageItem(PhotoDetails photoDetails) {
        boolean isInDeliveryOrder = false;
        for (PhotoDetails dpd : deliveryOrderDetails.getPhotoDetails()) {
            if (dpd == photoDetails) {
                isInDeliveryOrder = true;
                break;
            }
        }
        if (isInDeliveryOrder)
            setBaggageItem(null);
        else {
            BaggageItemDetails baggageItemDetails = null;
            for (BaggageItemDetails details : deliveryOrderDetails.getBaggageItemDetailsList()) {
                for (PhotoDetails bpd : details.getPhotoDetailsList()) {
                    if (bpd == photoDetails) {
                        baggageItemDetails = details;
                        break;
                    }
                }
                // Ends the outer loop once the inner loop has found a match.
                if (null != baggageItemDetails)
                    break;
            }

            if (null != baggageItemDetails)
                setBaggageItem(baggageItemDetails);
            else
                setBaggageItem(this.baggageItemDetails);
        }
    }

    /**
     * Null hides the panel, the info button and the barcode. Otherwise the button and barcode are
     * shown and filled in, and the panel reopens only when showInfo is set.
     */
    private void setBaggageItem(BaggageItemDetails baggageItemDetails) {
        if (baggageItemDetails == null) {
            svBaggageInfo.setVisibility(View.GONE);
            fabInfo.setVisibility(View.GONE);
            layoutBarcode.setVisibility(View.GONE);
        } else {
            if (showInfo)
                svBaggageInfo.setVisibility(View.VISIBLE);
            fabInfo.setVisibility(View.VISIBLE);
            layoutBarcode.setVisibility(View.VISIBLE);
            BaggageItemViewModel itemViewModel = new BaggageItemViewModel(getActivity(), baggageItemDetails.getBaggageItem());
            tvBarcode.setText(itemViewModel.getBarcode());
            tvBaggageItem.setText(itemViewModel.getItemType());
            tvColor.setText(itemViewModel.getColor());
            tvBrand.setText(itemViewModel.getBrand());
            tvNotes.setText(itemViewModel.getNotes());
        }
    }

    private void updateListener() {
        if (null != onUpdateListener)
            onUpdateListener.onUpdate();
    }

    /**
     * Deletes the photo on the current page, but only if it is new. Outside baggage mode it is
     * first removed from the order, then from the shared list. After the adapter is notified, the
     * page the pager now reports is redrawn. For example, deleting index 2 of 3 leaves two pages.
     * When the list becomes empty, the dialog closes.
     */
    private void deletePhoto() {
        int currentItem = imageViewPager.getCurrentItem();
        if (photoDetailsList.size() > currentItem) {
            PhotoDetails photo = photoDetailsList.get(currentItem);
            if (photo.isNewPhoto()) {
                if (!fromBaggage)
                    deliveryOrderDetails.removePhoto(photoDetailsList.get(currentItem));
                photoDetailsList.remove(currentItem);
                // The pager only drops the removed page after this notification.
                imagePagerAdapter.notifyDataSetChanged();
                setItem(imageViewPager.getCurrentItem());
                updateListener();
                if (photoDetailsList.size() < 1)
                    dismiss();
            } else
                Toast.makeText(getActivity(), "You can't delete previously added photos!", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(getActivity(), "You can't delete previously added photos!", Toast.LENGTH_SHORT).show();
    }
}
