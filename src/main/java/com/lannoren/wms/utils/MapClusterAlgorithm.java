package com.lannoren.wms.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.StaticCluster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Groups only items at the very same position, at every zoom, so each stop of a route keeps its
 * own marker and orders for one address share a group. The cluster manager calls getClusters on a
 * background thread, hence the locking.
 */
public class MapClusterAlgorithm<T extends ClusterItem> implements Algorithm<T> {

    private final Set<T> items = new LinkedHashSet<>();

    @Override
    public void addItem(T item) {
        synchronized (items) {
            items.add(item);
        }
    }

    @Override
    public void addItems(Collection<T> newItems) {
        synchronized (items) {
            items.addAll(newItems);
        }
    }

    @Override
    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    @Override
    public void removeItem(T item) {
        synchronized (items) {
            items.remove(item);
        }
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        Map<LatLng, StaticCluster<T>> byPosition = new LinkedHashMap<>();
        synchronized (items) {
            for (T item : items) {
                StaticCluster<T> cluster = byPosition.get(item.getPosition());
                if (cluster == null) {
                    cluster = new StaticCluster<>(item.getPosition());
                    byPosition.put(item.getPosition(), cluster);
                }
                cluster.add(item);
            }
        }
        return new HashSet<>(byPosition.values());
    }

    @Override
    public Collection<T> getItems() {
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }
}
