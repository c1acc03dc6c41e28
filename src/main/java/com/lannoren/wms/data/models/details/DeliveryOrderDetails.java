/*
 * Working copy of a delivery order used while it is edited. It wraps each baggage item in
 * BaggageItemDetails and each order photo in PhotoDetails. getDeliveryOrderUpdate builds the
 * change set from the current state: new photos, changed barcodes, state, address, date and notes.
 * update() then clears the new and pending-remove marks, so the next change set starts empty.
 * State and address setters write to both the order and the pending update, so the local view and
 * what is sent stay the same.
 */
package com.lannoren.wms.data.models.details;

import com.lannoren.wms.data.models.BaggageItem;
import com.lannoren.wms.data.models.BaggageItemUpdate;
import com.lannoren.wms.data.models.ClientAddress;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.Photo;
import com.lannoren.wms.data.models.PhotoUpdate;
import com.lannoren.wms.utils.StringUtils;
import com.lannoren.wms.utils.photo.PhotoOverrideHelper;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderDetails {

    private DeliveryOrder deliveryOrder;
    private DeliveryOrderUpdate deliveryOrderUpdate;
    private List<BaggageItemDetails> baggageItemDetailsList;
    private List<PhotoDetails> photoDetailsList;
    /**
     * Held apart from photoDetailsList and not read by getDeliveryOrderUpdate, so it is never part
     * of the change set built here.
     */
    private PhotoDetails confirmationPhotoDetails = null;

    public DeliveryOrderDetails(DeliveryOrder deliveryOrder) {
        baggageItemDetailsList = new ArrayList<>();
        photoDetailsList = new ArrayList<>();
        this.deliveryOrder = deliveryOrder;
        // The update is keyed by the order's id and lives as long as this object, so setState,
        // setAddress and setStatusType accumulate on it between builds.
        deliveryOrderUpdate = new DeliveryOrderUpdate(deliveryOrder.getWmsBdoId());
        if (deliveryOrder.getBaggageItems() != null) {
            for (BaggageItem item : deliveryOrder.getBaggageItems()) {
                baggageItemDetailsList.add(new BaggageItemDetails(item));
            }
        }
        if (deliveryOrder.getOrderPhotos() != null) {
            for (Photo photo : deliveryOrder.getOrderPhotos()) {
                photoDetailsList.add(new PhotoDetails(photo, PhotoDetails.Type.ORDER));
            }
        }
        deliveryOrderUpdate.setLastModified(deliveryOrder.getLastModified());
    }

    /**
     * Clearing first lets the method run repeatedly without sending the same photo or item twice;
     * each call rebuilds the lists from the current flags.
     */
    public DeliveryOrderUpdate getDeliveryOrderUpdate() {
        deliveryOrderUpdate.getBaggageItems().clear();
        deliveryOrderUpdate.getOrderPhotos().clear();

        for (BaggageItemDetails item : baggageItemDetailsList) {
            boolean isChanged = false;
            BaggageItemUpdate baggageItemUpdate = new BaggageItemUpdate(item.getBaggageItem().getWmsItemId());
            for (PhotoDetails itemPhoto : item.getPhotoDetailsList()) {
                if (itemPhoto.isNewPhoto()) {
                    baggageItemUpdate.addPhotoUpdate(new PhotoUpdate(itemPhoto.getState(), itemPhoto.getBase64()));
                    isChanged = true;
                }
            }
            // The barcode is always copied, but the item is added only if it has a new photo or a
            // changed barcode. For example, an item with one new photo and an untouched barcode is
            // sent, while an item with neither is left out.
            baggageItemUpdate.setBarcode(item.getBaggageItem().getBarcode());
            if (item.isChangedBarcode()) {
                isChanged = true;
            }
            if (isChanged) {
                deliveryOrderUpdate.addBaggageItemUpdate(baggageItemUpdate);
            }
        }
        // Only photos taken since the last update() are sent; photos loaded from the server have
        // newPhoto false.
        for (PhotoDetails orderPhoto : photoDetailsList) {
            if (orderPhoto.isNewPhoto()) {
                deliveryOrderUpdate.addPhotoUpdate(new PhotoUpdate(orderPhoto.getState(), orderPhoto.getBase64()));
            }
        }
        // Date, notes and lastModified are re-read from the order on every build, so edits made
        // directly on the DeliveryOrder are picked up.
        deliveryOrderUpdate.setDeliveryDate(deliveryOrder.getDeliveryDate());
        deliveryOrderUpdate.setNotes(deliveryOrder.getNotes());
        deliveryOrderUpdate.setLastModified(deliveryOrder.getLastModified());

        return deliveryOrderUpdate;
    }

    public List<PhotoDetails> getPhotoDetails() {
        return photoDetailsList;
    }

    public List<BaggageItemDetails> getBaggageItemDetailsList() {
        return baggageItemDetailsList;
    }

    public DeliveryOrder.State getState() {
        return deliveryOrder.getState();
    }

    /**
     * Same override check as for item photos, but only against order-level photos.
     */
    public void addPhoto(PhotoDetails photo) {
        PhotoOverrideHelper.checkPhotoOverride(photo, photoDetailsList);
        photoDetailsList.add(photo);
    }

    public void addConfirmationPhoto(PhotoDetails photo) {
        this.confirmationPhotoDetails = photo;
    }

    public PhotoDetails getConfirmationPhoto() {
        return confirmationPhotoDetails;
    }

    /**
     * Same-status photos are gathered across order and item photos before removal, and their
     * pending-remove marks are cleared. The photo is removed from the order list and every item
     * list because the caller may not know which one owns it. Removal uses equals, which
     * PhotoDetails does not override, so only this exact instance is removed.
     */
    public void removePhoto(PhotoDetails photo) {
        List<PhotoDetails> similarPhotos = PhotoOverrideHelper.findPhotosWithSameStatus(photo, getAllPhotos());
        PhotoOverrideHelper.clearPendingRemove(similarPhotos);
        photoDetailsList.remove(photo);
        for (BaggageItemDetails itemDetails : baggageItemDetailsList) {
            itemDetails.getPhotoDetailsList().remove(photo);
        }
    }

    /**
     * Items without a barcode are skipped, so an order whose items all lack barcodes, or have none
     * at all, counts as fully checked.
     */
    public boolean isAllItemChecked() {
        for (BaggageItemDetails item : baggageItemDetailsList) {
            if (!item.isChecked() && !StringUtils.isEmptyOrNull(item.getBaggageItem().getBarcode())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first unchecked item that has a barcode; an empty item list gives false.
     */
    public boolean isContainNoCheckedBaggage() {
        for (BaggageItemDetails item : baggageItemDetailsList) {
            if (!item.isChecked() && item.getBaggageItem().hasBarcode()) {
                return true;
            }
        }
        return false;
    }

    public DeliveryOrder getDeliveryOrder() {
        return deliveryOrder;
    }

    /**
     * Returns true as soon as one item lacks a barcode, as judged by BaggageItem.hasBarcode.
     */
    public boolean isContainBaggageWithoutBarcode() {
        for (BaggageItemDetails itemDetails : baggageItemDetailsList) {
            if (!itemDetails.getBaggageItem().hasBarcode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares with equals on the given string, so items whose barcode is null never match; a null
     * argument returns false at once.
     */
    public boolean isContainBaggageWithBarcode(String barcode) {
        if (barcode == null) {
            return false;
        }
        for (BaggageItemDetails itemDetails : baggageItemDetailsList) {
            if (barcode.equals(itemDetails.getBaggageItem().getBarcode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first item without a barcode in list order, or null when every item has one.
     */
    public BaggageItemDetails getBaggageItemWithoutBarcode() {
        for (BaggageItemDetails itemDetails : baggageItemDetailsList) {
            if (!itemDetails.getBaggageItem().hasBarcode()) {
                return itemDetails;
            }
        }
        return null;
    }

    /**
     * Written to both objects so the local order and the outgoing update report the same state.
     */
    public void setState(DeliveryOrder.State state) {
        deliveryOrder.setState(state);
        deliveryOrderUpdate.setState(state);
    }

    /**
     * Assumes the order's client info is non-null; the address is then stored locally and queued
     * in the update.
     */
    public void setAddress(ClientAddress address) {
        deliveryOrder.getClientInfo().setAddress(address);
        deliveryOrderUpdate.setAddress(address);
    }

    /**
     * Only the update receives the status type; the local order keeps no copy.
     */
    public void setStatusType(DeliveryOrderUpdate.StatusType status) {
        deliveryOrderUpdate.setStatusType(status);
    }

    public ClientAddress getAddress() {
        return deliveryOrder.getClientInfo().getAddress();
    }

    public List<PhotoDetails> getOrderPhotos() {
        return photoDetailsList;
    }

    /**
     * Returns a new list each call, with order photos first and then each item's photos in item
     * order. Adding to or removing from it does not change the stored lists, but the PhotoDetails
     * objects are shared.
     */
    public List<PhotoDetails> getAllPhotos() {
        List<PhotoDetails> allPhotos = new ArrayList<>();
        allPhotos.addAll(photoDetailsList);
        for (BaggageItemDetails item : baggageItemDetailsList) {
            allPhotos.addAll(item.getPhotoDetailsList());
        }
        return allPhotos;
    }

    /**
     * Pending photos are removed before the flags are reset, because the reset sets pendingRemove
     * false on every remaining photo. After this call getDeliveryOrderUpdate sends no photos or
     * barcodes until new changes are made.
     */
    public void update() {
        removePendingPhotos();
        for (BaggageItemDetails item : baggageItemDetailsList) {
            for (PhotoDetails itemPhoto : item.getPhotoDetailsList()) {
                itemPhoto.setNewPhoto(false);
                itemPhoto.setPendingRemove(false);
            }
            item.setChangedBarcode(false);
        }
        for (PhotoDetails orderPhoto : photoDetailsList) {
            orderPhoto.setNewPhoto(false);
            orderPhoto.setPendingRemove(false);
        }
    }

    /**
     * Applies the helper to each item's list and then to the order list.
     */
    private void removePendingPhotos() {
        for (BaggageItemDetails item : baggageItemDetailsList) {
            PhotoOverrideHelper.removePendingPhotos(item.getPhotoDetailsList());
        }
        PhotoOverrideHelper.removePendingPhotos(photoDetailsList);
    }
}
