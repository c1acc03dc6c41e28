/*
 * Shows a radio group of countries and restores the one saved in preferences under "country" when
 * the view is created. On every change it saves the new code and tells an optional listener.
 * Buttons match countries by position: the radio child at index i stands for element i of the
 * injected country list, so the layout and that list must keep the same order. Dependencies are
 * injected and views bound in init before anything reads them.
 */
package com.lannoren.wms.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.ui.address.Countries;
import com.lannoren.wms.ui.address.Country;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.List;

public class CountrySelectView extends LinearLayout {

    /**
     * ViewGroup.indexOfChild returns this when the view is not a child. With nothing checked the
     * group reports id -1, findViewById gives null, and the index is -1 as well.
     */
    private final static int NO_SELECTION = -1;

    /**
     * Only the layout-inflation constructors exist, so this view is created from XML.
     */
    public CountrySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountrySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @BindView(R.id.rgSelectCountry)
    RadioGroup rgClientCountry;

    @Inject
    Countries countries;

    @Inject
    IPreferenceService preferenceService;

    private CountrySelectView.OnCountrySelectedListener onCountrySelectedListener;

    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }

    public Country getSelectedCountry() {
        return getSelectedCountry(rgClientCountry.getCheckedRadioButtonId());
    }

    /**
     * Maps a button id to a country by position: for example, the third radio child (index 2)
     * returns countries.get(2).
     */
    private Country getSelectedCountry(int checkedRadioButtonId) {
        View checkedButton = rgClientCountry.findViewById(checkedRadioButtonId);

        int checkedIndex = rgClientCountry.indexOfChild(checkedButton);

        if(checkedIndex != NO_SELECTION) {
            List<Country> countries = this.countries.getCountries();
            return countries.get(checkedIndex);
        }

        return null;
    }

    public void setOnCountrySelectedListener(CountrySelectView.OnCountrySelectedListener onCountrySelectedListener) {
        this.onCountrySelectedListener = onCountrySelectedListener;
    }

    /**
     * Order matters here. The layout is inflated before views are bound, and injection runs before
     * loadCountrySelection, which reads preferenceService and countries.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_country_selection, this);

        InjectorHelper.injectMembers(context.getApplicationContext(), this);
        InjectorHelper.injectViews(this);

        // The saved choice is restored before the change listener is attached, so the initial
        // check neither re-saves the preference nor notifies anyone.
        loadCountrySelection();

        rgClientCountry.setOnCheckedChangeListener((group, checkedId) -> {
            Country country = getSelectedCountry(checkedId);
            saveCountrySelection(country);

            if(onCountrySelectedListener != null)
                onCountrySelectedListener.onCountrySelected(country);
        });
    }

    private void loadCountrySelection() {
        String countryCode = preferenceService.getString("country");

        Country country = countries.countryWithCode(countryCode);

        if(country != null) {
            List<Country> countries = this.countries.getCountries();
            int countryIndex = countries.indexOf(country);

            // The saved country's index in the list picks which radio child to check.
            View button = rgClientCountry.getChildAt(countryIndex);
            int buttonId = button.getId();

            rgClientCountry.check(buttonId);
        }
    }

    private void saveCountrySelection(Country country) {
        preferenceService.saveString("country", country.getCode());
    }

    /**
     * Checks the button at the position of the country with this code. check fires the change
     * listener, so the choice is also saved and reported. A code that matches no country changes
     * nothing.
     */
    public void setSelectedCountry(String countryCode) {
        List<Country> countries = this.countries.getCountries();

        for(int i = 0; i < countries.size(); i++){
            Country c = countries.get(i);

            if(c.getCode().equals(countryCode)) {
                View button = rgClientCountry.getChildAt(i);
                int buttonId = button.getId();

                rgClientCountry.check(buttonId);
            }
        }
    }
}
