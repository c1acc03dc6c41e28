package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Google place details answer. Address parts are read from the components by their type.
 */
public class PlaceDetailsResponse {

    private String status;
    private Result result;

    public boolean isSuccessful() {
        return "OK".equals(status);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("address_components")
        private List<Component> components;

        @SerializedName("formatted_address")
        private String fullAddress;

        private Geometry geometry;

        public String getStreetNumber() {
            return component("street_number", false);
        }

        public String getRoute() {
            return component("route", false);
        }

        public String getCity() {
            return component("locality", false);
        }

        public String getState() {
            return component("administrative_area_level_1", true);
        }

        public String getPostalCode() {
            return component("postal_code", false);
        }

        public String getCountry() {
            return component("country", true);
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public Geometry getGeometry() {
            return geometry;
        }

        /**
         * The first component of the type, or null when there is none.
         */
        private String component(String type, boolean shortName) {
            if (components != null) {
                for (Component component : components) {
                    if (component.types != null && component.types.contains(type)) {
                        return shortName ? component.shortName : component.longName;
                    }
                }
            }
            return null;
        }

        private static class Component {
            @SerializedName("long_name")
            String longName;
            @SerializedName("short_name")
            String shortName;
            List<String> types;
        }

        public static class Geometry {

            private Location location;

            public Location getLocation() {
                return location;
            }

            public static class Location {

                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }
        }
    }
}
