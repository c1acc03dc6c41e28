/*
 * Photo entry shown while an order is edited. It is either loaded from a server Photo or newly
 * taken, with a local path and base64 data. Flags mark a photo as new, to be sent, or as pending
 * removal, to be overridden by a newer one. getOverrideState turns these two flags into the NONE,
 * NEW or OLD state used by the override logic.
 */
package com.lannoren.wms.data.models.details;

import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.Photo;

import java.util.Date;

public class PhotoDetails {

    private String path;
    private String base64;
    private Photo photo;
    private DeliveryOrder.State state;
    private Date date;
    /**
     * Set while a newer photo is due to replace this one; DeliveryOrderDetails.update() drops
     * photos still marked this way.
     */
    private boolean pendingRemove;

    private boolean newPhoto;
    private Type type;

    public PhotoDetails() {
    }

    public enum OverrideState {
        NONE,
        NEW,
        OLD
    }

    public enum Type {
        ORDER,
        ITEM
    }

    /**
     * Copies state, date and URL from the server photo; newPhoto stays false and base64 null, so
     * the photo is never re-sent.
     */
    public PhotoDetails(Photo photo, Type type) {
        this.photo = photo;
        this.type = type;
        this.state = photo.getState();
        this.date = photo.getPhotoDate();
        this.path = photo.getPhotoUrl();
    }

    /**
     * A freshly taken photo: dated now, marked new, with no server Photo and no state until
     * setState is called.
     */
    public PhotoDetails(String path, String base64, Type type) {
        this.type = type;
        this.base64 = base64;
        this.path = path;
        this.date = new Date();
        this.newPhoto = true;
    }

    public String getPhotoUrl() {
        return path;
    }

    public boolean isNewPhoto() {
        return newPhoto;
    }

    public String getBase64() {
        return base64;
    }

    public Date getDate() {
        return date;
    }

    public void setState(DeliveryOrder.State state) {
        this.state = state;
    }

    /**
     * An explicit state wins, then the wrapped photo's state, else null; a new photo without
     * setState returns null.
     */
    public DeliveryOrder.State getState() {
        return state != null ? state : photo != null ? photo.getState() : null;
    }

    public void setNewPhoto(boolean newPhoto) {
        this.newPhoto = newPhoto;
    }

    public void setPendingRemove(boolean pendingRemove) {
        this.pendingRemove = pendingRemove;
    }

    public boolean isPendingRemove() {
        return pendingRemove;
    }

    public Type getType() {
        return type;
    }

    /**
     * Photos taken locally have no server Photo and always count as taken in the current state.
     */
    public boolean isTakenInCurrentState() {
        return photo == null || photo.isTakenInCurrentState();
    }

    /**
     * Pending removal takes priority, so a photo that is both new and pending removal reports OLD.
     */
    public OverrideState getOverrideState() {
        if (isPendingRemove()) {
            return PhotoDetails.OverrideState.OLD;
        } else if (isNewPhoto()) {
            return PhotoDetails.OverrideState.NEW;
        } else {
            return PhotoDetails.OverrideState.NONE;
        }
    }
}
