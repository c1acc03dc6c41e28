/*
 * Supplies the contents of a Google Maps marker info window for a delivery order cluster item. The
 * item must be set with setOrderClusterItem before the map asks for contents. The marker passed in
 * is not read, so every window shows the last item set.
 */
package com.lannoren.wms.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrderClusterItem;

public class ClusterItemInfoAdapter implements GoogleMap.InfoWindowAdapter {

	private final LayoutInflater layoutInflater;
	private DeliveryOrderClusterItem orderClusterItem;

	@Inject
	public ClusterItemInfoAdapter(LayoutInflater layoutInflater) {
		this.layoutInflater = layoutInflater;
	}

	public void setOrderClusterItem(DeliveryOrderClusterItem orderClusterItem) {
		this.orderClusterItem = orderClusterItem;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null keeps the map's default window frame and makes the map call
		// getInfoContents for the inner view.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// A new view is inflated for each request, with no parent, since the map draws it itself.
		final View view = layoutInflater.inflate(R.layout.view_map_popup, null);
		initView(view);
		return view;
	}

	private void initView(final View view) {
		TextView addressView;
		TextView numberView;

        addressView = (TextView) view.findViewById(R.id.address);
        numberView = (TextView) view.findViewById(R.id.number);

		addressView.setText(orderClusterItem.getTitle());
		numberView.setText(orderClusterItem.getBdoNumber());
	}
}
