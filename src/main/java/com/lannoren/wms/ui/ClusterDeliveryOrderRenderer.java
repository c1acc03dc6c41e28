/*
 * Draws delivery-order markers on a Google map through the maps-utils clustering renderer. A group
 * holding two or more orders is drawn as one marker with a custom icon, and a lone order gets its
 * own icon and title.
 */
package com.lannoren.wms.ui;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DeliveryOrderClusterItem;

public class ClusterDeliveryOrderRenderer extends DefaultClusterRenderer<DeliveryOrderClusterItem> {

    /**
     * Kept so each cluster render can build a new IconGenerator and inflate the cluster layout.
     */
    private Context context;

    public ClusterDeliveryOrderRenderer(
            Context context,
            GoogleMap map,
            ClusterManager<DeliveryOrderClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<DeliveryOrderClusterItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);

        IconGenerator iconGenerator = new IconGenerator(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Clearing the background removes the generator's default bubble, so only the inflated
        // layout is drawn.
        iconGenerator.setBackground(null);
        iconGenerator.setContentView(inflater.inflate(R.layout.cluster_layout, null, false));
        // Every cluster gets the same literal text whatever its size, so three orders and thirty
        // look alike.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon("...")));
    }

    @Override
    protected void onBeforeClusterItemRendered(DeliveryOrderClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(item.getIcon())
                .title(item.getTitle());
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<DeliveryOrderClusterItem> cluster) {
        // Example: two orders at one spot give size 2, so they draw as a cluster, while a single
        // order draws as its own marker.
        return cluster.getSize() > 1;
    }
}
