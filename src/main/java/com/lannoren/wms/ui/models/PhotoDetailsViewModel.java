/*
 * Exposes a photo's state title and its new-photo flag for display, and accepts a null
 * PhotoDetails.
 */
package com.lannoren.wms.ui.models;

import android.content.Context;

import com.lannoren.wms.data.models.details.PhotoDetails;
import com.lannoren.wms.utils.OrderStateViewModel;

public class PhotoDetailsViewModel {
    private Context context;

    private PhotoDetails photoDetails;

    public PhotoDetailsViewModel(Context context,PhotoDetails photoDetails){
        this.context = context;
        this.photoDetails = photoDetails;
    }

    public String getState(){
        OrderStateViewModel orderStateViewModel = new OrderStateViewModel(this.context);

        if(photoDetails==null){
            // With no details, OrderStateViewModel is still asked for a title, but with a null
            // state.
            return orderStateViewModel.getStateTitle(null);
        }else{
            return orderStateViewModel.getStateTitle(photoDetails.getState());
        }
    }

    public boolean isNewPhoto(){
        // Without details the photo counts as not new.
        if(photoDetails==null){
            return false;
        }
        return photoDetails.isNewPhoto();
    }
}
