package com.lannoren.wms.data.models;

import java.util.List;

/**
 * TomTom fuzzy search answer. Field names are TomTom's JSON keys.
 */
public class FuzzySearchResponse {

    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {

        private String id;
        private Position position;
        private Address address;

        public String getId() {
            return id;
        }

        public Position getPosition() {
            return position;
        }

        public Address getAddress() {
            return address;
        }

        public static class Position {

            private double lat;
            private double lon;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }

        public static class Address {

            private String streetNumber;
            private String streetName;
            private String municipality;
            private String countrySubdivision;
            private String postalCode;
            private String extendedPostalCode;
            private String countryCode;
            private String country;
            private String countryCodeISO3;
            private String freeformAddress;

            public String getStreetNumber() {
                return streetNumber;
            }

            public String getStreetName() {
                return streetName;
            }

            /**
             * The street line: number and street name, e.g. "12 Main St". Null when both are
             * missing.
             */
            public String getAddress() {
                if (streetNumber == null || streetName == null) {
                    return streetName != null ? streetName : streetNumber;
                }
                return streetNumber + " " + streetName;
            }

            public String getMunicipality() {
                return municipality;
            }

            public String getCountrySubdivision() {
                return countrySubdivision;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public String getExtendedPostalCode() {
                return extendedPostalCode;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public String getCountry() {
                return country;
            }

            public String getCountryCodeISO3() {
                return countryCodeISO3;
            }

            public String getFreeFormAddress() {
                return freeformAddress;
            }

            /**
             * The whole address on one line, as TomTom formats it.
             */
            public String getFullAddress() {
                return freeformAddress;
            }
        }
    }
}
