package com.lannoren.wms.utils;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;

/**
 * Groups orders that lie close together at the current zoom (within about 100 dp on screen), so
 * nearby stops share one group marker until the user zooms in. Whether a group of one is drawn as a
 * group is up to the renderer.
 */
public class MapClusterAlgorithm<T extends ClusterItem> extends NonHierarchicalDistanceBasedAlgorithm<T> {
}
