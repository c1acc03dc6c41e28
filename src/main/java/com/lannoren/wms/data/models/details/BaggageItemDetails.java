/*
 * Editable view of one baggage item. It wraps the item's existing photos as non-new ITEM photos
 * and collects newly taken ones. It tracks whether the item was checked and whether its barcode
 * was changed locally. DeliveryOrderDetails reads these flags and the photo list to decide whether
 * the item goes into an update.
 */
package com.lannoren.wms.data.models.details;

import com.lannoren.wms.data.models.BaggageItem;
import com.lannoren.wms.data.models.Photo;
import com.lannoren.wms.utils.photo.PhotoOverrideHelper;

import java.util.ArrayList;
import java.util.List;

public class BaggageItemDetails {

    private BaggageItem baggageItem;
    private List<PhotoDetails> photoDetailsList;
    private boolean checked;
    private boolean changedBarcode;

    /**
     * A null photo list leaves the item with an empty list, so getPhotoDetailsList never returns
     * null.
     */
    public BaggageItemDetails(BaggageItem baggageItem) {
        checked = false;
        photoDetailsList = new ArrayList<>();
        changedBarcode = false;
        this.baggageItem = baggageItem;
        if (baggageItem.getBaggagePhoto() != null) {
            for (Photo itemPhoto : baggageItem.getBaggagePhoto()) {
                photoDetailsList.add(new PhotoDetails(itemPhoto, PhotoDetails.Type.ITEM));
            }
        }
    }

    public BaggageItem getBaggageItem() {
        return baggageItem;
    }

    /**
     * The override check runs before the add, so PhotoOverrideHelper compares the new photo only
     * against photos already present, not against itself.
     */
    public void addPhoto(PhotoDetails photo) {
        PhotoOverrideHelper.checkPhotoOverride(photo, photoDetailsList);
        photoDetailsList.add(photo);
    }

    public boolean hasPhotos() {
        return photoDetailsList != null && !photoDetailsList.isEmpty();
    }

    public List<PhotoDetails> getPhotoDetailsList() {
        return photoDetailsList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChangedBarcode() {
        return changedBarcode;
    }

    public void setChangedBarcode(boolean changedBarcode) {
        this.changedBarcode = changedBarcode;
    }

    /**
     * Setting the barcode also raises changedBarcode, which makes DeliveryOrderDetails include
     * this item in the next update even when it has no new photos.
     */
    public void setBarcode(String barcode) {
        setChangedBarcode(true);
        baggageItem.setBarcode(barcode);
    }
}
