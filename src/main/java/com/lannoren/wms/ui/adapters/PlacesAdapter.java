/*
 * Feeds an address autocomplete field. Its Filter asks an AutocompleteListener for place
 * predictions matching the typed text, and the results replace the adapter's items. Each
 * prediction becomes an AutoCompleteItemPlace, and one AutoCompleteItemManual is appended last so
 * the typed text itself can be picked instead of a suggestion. getView then fills two lines per
 * row from each item's getText1 and getText2.
 */
package com.lannoren.wms.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.FuzzySearchResponse;
import com.lannoren.wms.data.models.PredictionWithQuery;
import com.lannoren.wms.ui.placepicker.AutoCompleteItem;
import com.lannoren.wms.ui.placepicker.IPlaceId;

import java.util.ArrayList;
import java.util.List;

public class PlacesAdapter extends ArrayAdapter<AutoCompleteItem> implements Filterable {

    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);
    private final AutocompleteListener autocompleteListener;
    private String constraint;

    public PlacesAdapter(Context context, AutocompleteListener autocompleteListener) {
        // Rows use the autocomplete item layout. The base adapter writes the item's toString into
        // text1, which getView then overwrites.
        super(context, R.layout.cv_address_autocomplete_item, android.R.id.text1);
        this.autocompleteListener = autocompleteListener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        TextView tv1 = view.findViewById(android.R.id.text1);
        TextView tv2 = view.findViewById(android.R.id.text2);

        // A null item leaves whatever text the base adapter already set.
        AutoCompleteItem item = getItem(position);
        if (item != null) {
            tv1.setText(item.getText1());

            tv2.setText(item.getText2());
        }

        return view;
    }

    /**
     * Rebuilds the items from scratch: the predictions first, in their given order, then the
     * manual entry. A null prediction list yields only the manual entry.
     */
    private void setPredictions(List<PredictionWithQuery> predictions, String manualAddr) {

        clear();
        List<AutoCompleteItem> result = new ArrayList<>();

        if (predictions != null) {
            for (PredictionWithQuery prediction : predictions) {
                result.add(new AutoCompleteItemPlace(prediction));
            }
        }
        // The manual entry keeps the typed constraint, so choosing it can put that text back into
        // the field.
        result.add(new AutoCompleteItemManual(getContext(), manualAddr));

        addAll(result);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<PredictionWithQuery> predictions = new ArrayList<>();
                // Filter runs performFiltering on a worker thread, so getAutocomplete may block.
                // With no constraint or no listener, the prediction list stays empty.
                if ((constraint != null) && (autocompleteListener != null)) {
                    predictions = autocompleteListener.getAutocomplete(constraint.toString());
                }
                filterResults.values = predictions;
                if (predictions != null) {
                    // The count includes the manual entry that setPredictions appends: 4
                    // predictions give 5, and a null list from the listener counts as 1.
                    filterResults.count = predictions.size() + 1;
                } else {
                    filterResults.count = 1;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, where the items are replaced and the list is told to
                // redraw; null results mark the data invalid instead.
                if (results != null) {
                    String c = constraint != null ? constraint.toString() : null;
                    setPredictions((ArrayList<PredictionWithQuery>) results.values, c);

                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking the manual entry puts the typed text into the field instead of the
                // entry's label. Place entries fall back to their toString, which is the free-form
                // address.
                if (resultValue instanceof AutoCompleteItemManual) {
                    return ((AutoCompleteItemManual) resultValue).getConstraint();
                } else {
                    return super.convertResultToString(resultValue);
                }
            }

        };
    }

    public interface AutocompleteListener {
        List<PredictionWithQuery> getAutocomplete(String addr);
    }

    /**
     * Last row of every result set: it shows a fixed label from resources and remembers the text
     * that was typed when the results were built.
     */
    public static class AutoCompleteItemManual extends AutoCompleteItem {
        private final String text;
        private final String constraint;

        public AutoCompleteItemManual(Context context, String constraint) {
            text = context.getString(R.string.placePicker_address_edit_manual);
            this.constraint = constraint;
        }

        @Override
        public CharSequence getText1() {
            return text;
        }

        @Override
        public CharSequence getText2() {
            return null;
        }

        @Override
        public String toString() {
            return getText1().toString();
        }

        public String getConstraint() {
            return constraint;
        }
    }

    /**
     * Wraps one prediction and exposes the result's id through IPlaceId.
     */
    public static class AutoCompleteItemPlace extends AutoCompleteItem implements IPlaceId {
        public final PredictionWithQuery prediction;

        AutoCompleteItemPlace(PredictionWithQuery prediction) {
            this.prediction = prediction;
        }

        @Override
        public CharSequence getText1() {
            // The first line is the free-form address up to its first comma: "A, B, C" gives "A",
            // and text with no comma is used whole. A null address gives an empty line.
            String address = prediction.getResult().getAddress().getFreeFormAddress();
            if (address == null) {
                return "";
            }
            int commaIndex = address.indexOf(",");
            return commaIndex >= 0 ? address.substring(0, commaIndex) : address;

        }

        private SpannableString getSpannedString(String text, String query) {
            return new SpannableString(text);
        }

        @Override
        public CharSequence getText2() {
            FuzzySearchResponse.Result.Address address = prediction.getResult().getAddress();
            // The second line joins the municipality, the subdivision and the three-letter country
            // code, skipping any part that is null.
            StringBuilder addressStr = new StringBuilder();
            if (address != null) {
                if (address.getMunicipality() != null) {
                    addressStr.append(address.getMunicipality()).append(", ");
                }
                if (address.getCountrySubdivision() != null) {
                    addressStr.append(address.getCountrySubdivision()).append(", ");
                }
                if (address.getCountryCodeISO3() != null) {
                    addressStr.append(address.getCountryCodeISO3()).append(" ");
                }
            }

            // Each part leaves a trailing separator, so the end is trimmed and one final comma is
            // removed. With only municipality "M", the builder holds "M, ", which trims to "M,"
            // and ends as "M". With all three parts, "M, S, C " becomes "M, S, C".
            String res = addressStr.toString().trim();
            if (!res.isEmpty() && res.charAt(res.length() - 1) == ',') {
                res = res.substring(0, res.length() - 1);
            }
            res = res.trim();

            return getSpannedString(res, prediction.getQuery());
        }

        @Override
        public String getPlaceId() {
            return prediction.getResult().getId();
        }

        @Override
        public String toString() {
            // The base adapter also writes this text into text1 before getView replaces it.
            return prediction.getResult().getAddress().getFreeFormAddress();
        }
    }
}
