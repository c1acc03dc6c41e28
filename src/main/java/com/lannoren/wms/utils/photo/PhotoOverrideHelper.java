/*
 * Edits a list of photo entries in place so that a new photo can supersede earlier ones of the
 * same type and state. checkPhotoOverride first drops entries already marked for removal, then
 * marks the matching ones, then drops new entries that are not marked. clearPendingRemove undoes
 * every mark.
 */
package com.lannoren.wms.utils.photo;

import com.lannoren.wms.data.models.details.PhotoDetails;

import java.util.ArrayList;
import java.util.List;

public class PhotoOverrideHelper {

    public static void checkPhotoOverride(PhotoDetails photoDetails, List<PhotoDetails> allPhotos) {
        removePendingPhotos(allPhotos);

        List<PhotoDetails> photosWithTheSameType = findPhotosWithSameStatus(photoDetails, allPhotos);
        
        // The sublist holds the same objects as allPhotos, so marking here marks entries in the
        // caller's list; only ITEM photos or those taken in the current state are marked.
        process(photosWithTheSameType, photo -> {
            if (photo.getType() == PhotoDetails.Type.ITEM || photo.isTakenInCurrentState()){
                photo.setPendingRemove(true);
            }
        });

        removeNewPhotos(allPhotos);
    }

    public static void clearPendingRemove(List<PhotoDetails> allPhotos) {
        process(allPhotos, photo -> photo.setPendingRemove(false));
    }

    public static List<PhotoDetails> findPhotosWithSameStatus(PhotoDetails item, List<PhotoDetails> allPhotos) {
        List<PhotoDetails> list = new ArrayList<>();
        for (PhotoDetails photo : allPhotos) {
            boolean theSameType = photo.getType() == item.getType();
            // A photo with no state matches any state of the given item.
            boolean theSameState = photo.getState() == item.getState() || photo.getState() == null;
            if (theSameType && theSameState) {
                list.add(photo);
            }
        }
        return list;
    }

    public static void removePendingPhotos(List<PhotoDetails> allPhotos) {
        removePhotos(allPhotos, PhotoDetails::isPendingRemove);
    }

    private static void removeNewPhotos(List<PhotoDetails> allPhotos) {
        removePhotos(allPhotos, photo -> photo.isNewPhoto() && !photo.isPendingRemove());
    }

    private static void removePhotos(List<PhotoDetails> allPhotos, PhotoRemovePredicate predicate) {
        // Matches are gathered first and removed afterward, because removing inside the for-each
        // loop would throw ConcurrentModificationException.
        List<PhotoDetails> remove = new ArrayList<>();
        for (PhotoDetails photo : allPhotos) {
            if (predicate.test(photo)) {
                remove.add(photo);
            }
        }
        allPhotos.removeAll(remove);
    }

    private static void process(List<PhotoDetails> allPhotos, PhotoProcessAction photoProcessAction) {
        for (PhotoDetails photo : allPhotos) {
            photoProcessAction.process(photo);
        }
    }

    interface PhotoProcessAction {
        void process(PhotoDetails photo);
    }

    private interface PhotoRemovePredicate {
        boolean test(PhotoDetails photo);
    }
}
