/*
 * Shows a single zoomable photo from a PhotoDetails given to newInstance. It loads the photo by
 * URL through the injected image downloader, or shows an error image when there is no URL.
 */
package com.lannoren.wms.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.details.PhotoDetails;
import com.lannoren.wms.ui.ImageDownloader;

import uk.co.senab.photoview.PhotoView;

public class ImagePageFragment extends BaseFragment {
  @Inject ImageDownloader imageDownloader;
  @BindView(R.id.ivPhoto) PhotoView photoView;
  private PhotoDetails photoDetails;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates with a copy of the inflater themed by LoginTheme, so the layout's views take that
    // style instead of the activity's.
    Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.LoginTheme);
    LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
    View rootView =  localInflater.inflate(R.layout.fragment_image_page, container, false);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Requires photoDetails to be set through newInstance. A null URL shows the error drawable
    // directly, while a failed load falls back to the same drawable, with the image fitted and
    // centered inside the view.
    super.onViewCreated(view, savedInstanceState);
    // Display image
    if (photoDetails.getPhotoUrl() == null)
      photoView.setImageResource(R.drawable.ic_photo_error_big);
    else
      imageDownloader
          .loader()
          .load(photoDetails.getPhotoUrl())
          .fit()
          .centerInside()
          .error(R.drawable.ic_photo_error_big)
          .into(photoView);
  }

  @Inject
  public static ImagePageFragment newInstance(@NonNull PhotoDetails photoDetails) {
    ImagePageFragment fragment = new ImagePageFragment();
    // Stored on the instance rather than in the arguments bundle.
    fragment.photoDetails = photoDetails;
    return fragment;
  }
}
