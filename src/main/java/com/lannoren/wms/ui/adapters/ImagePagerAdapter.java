/*
 * Supplies one ImagePageFragment per PhotoDetails to a ViewPager: the pager asks getCount for the
 * number of pages and getItem to build each page. An empty photo list is replaced by a private
 * one-element list, so the pager still shows a single page.
 */
package com.lannoren.wms.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannoren.wms.data.models.details.PhotoDetails;
import com.lannoren.wms.ui.fragments.ImagePageFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private List<PhotoDetails> photoList;

    public ImagePagerAdapter(FragmentManager fm, List<PhotoDetails> photos) {
        super(fm);
        this.photoList = photos;
        // For example, an empty list gives getCount 1, and getItem(0) gets a default PhotoDetails.
        // The caller's list is not modified in that case.
        if (photos.size() == 0) {
            this.photoList = new ArrayList<>();
            this.photoList.add(new PhotoDetails());
        }
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePageFragment.newInstance(photoList.get(position));
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = photoList.indexOf(object);
        if (index >= 0) {
            return index;
        } else {
            return POSITION_NONE;
        }
    }
}
