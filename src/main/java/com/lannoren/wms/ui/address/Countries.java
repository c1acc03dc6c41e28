/*
 * Loads the country list once, from the raw countries resource at construction, and looks
 * countries up by code.
 */
package com.lannoren.wms.ui.address;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.utils.ResourceUtils;

import java.util.List;

public class Countries {
    private final List<Country> countries;

    @Inject
    public Countries(Context context) {
        countries = ResourceUtils.getPOJOList(R.raw.countries, context, Country.class);
    }

    /**
     * Scans the list in order and returns the first country whose code equals the argument. It
     * returns null when nothing matches or the list failed to load, and the code must not be null.
     */
    public Country countryWithCode(String code) {
        if (countries != null) {
            for (Country country : countries) {
                if (code.equals(country.getCode())) {
                    return country;
                }
            }
        }
        return null;
    }

    public List<Country> getCountries() {
        return countries;
    }
}
