/*
 * Two-step filter bar: the user picks a FilterCriterion from a list, then enters a value in an
 * input row prefixed with the criterion's name, and that value goes to the CriterionFilterable's
 * filter for the criterion. Text criteria filter as the user types. Date criteria lock the field
 * and open a date picker; the chosen date is filtered in the model format and shown in the view
 * format. currentCriterion and the filterOnTextChange flag are shared by the text watcher,
 * clearFilter and the date listener, and setCriterion sets them before the picker can fire.
 * setFilterable must be called before a value is entered or a date is picked.
 */
package com.lannoren.wms.ui.filter.criterion;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.ui.date.formatter.IDateFormatter;
import com.lannoren.wms.ui.date.parser.IDateParser;
import com.lannoren.wms.ui.views.PrefixEditText;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CriterionFilterView extends LinearLayout implements ICriterionFilterView {

    private static final String SUPER_STATE_KEY = "superState";
    private static final String FILTER_INPUT_VISIBILITY_KEY = "filterInputVisible";

    @Inject
    FilterCriterionAdapter adapter = new FilterCriterionAdapter();
    @BindView(R.id.rvFilterCategories)
    RecyclerView rvFilterCategories;
    @BindView(R.id.llFilterInput)
    LinearLayout llFilterInput;
    @BindView(R.id.etFilter)
    PrefixEditText etFilter;
    @BindView(R.id.ivClear)
    ImageView ivClear;

    @Inject
    @Named("Hyphen")
    IDateFormatter modelDateFormatter;
    @Inject
    @Named("FullDate")
    IDateFormatter viewDateFormatter;
    @Inject
    @Named("Client")
    IDateParser viewDateParser;

    private CriterionFilterable filterable;
    private FiltersCallback filtersCallback;
    private FilterCriterion currentCriterion;

    /**
     * True while a Text criterion is active, which lets the watcher filter. Date mode sets it
     * false, so text written by the date listener is not filtered a second time.
     */
    private boolean filterOnTextChange = true;

    public CriterionFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CriterionFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_criterion_filter, this);
        InjectorHelper.injectViews(this);
        InjectorHelper.injectMembers(this, this);

        // Choosing a criterion opens its input row, then collapses the list.
        adapter.setOnFiltersSelectedListener(criterion -> {
            setCriterion(criterion);
            hideFilters();
        });
        rvFilterCategories.setAdapter(adapter);
        etFilter.addTextChangedListener(filterWatcher);
    }

    private final DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) -> {
        // The Calendar starts from now, so the date keeps the current time of day; the picker's
        // month is zero-based, as Calendar.MONTH expects.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        Date date = cal.getTime();
        final String modelDateValue = modelDateFormatter.format(date);
        String viewDateValue = viewDateFormatter.format(date);
        // The filter runs with the model format before setText; setText then fires the watcher,
        // which ignores it because Date mode has turned filterOnTextChange off.
        filter(modelDateValue);
        etFilter.setText(viewDateValue);
    };

    private final TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (filterOnTextChange && filterable != null) {
                // Non-empty text needs at least two characters and a chosen criterion; a single
                // character, or no criterion, filters nothing.
                if (s.length() > 1 && currentCriterion != null) {
                    filter(s.toString());
                } else if (s.length() == 0) {
                    filterable.clear();
                }
            }
        }
    };

    @Override
    public void toggleFilters() {
        // Showing the list hides the input row, while hiding the list leaves the input row as it
        // was.
        if (rvFilterCategories.getVisibility() == VISIBLE) {
            hideFilters();
        } else {
            showFilters();
        }
    }

    @Override
    public void showFilters() {
        rvFilterCategories.setVisibility(VISIBLE);
        llFilterInput.setVisibility(GONE);

        if (filtersCallback != null) filtersCallback.onFiltersShow();
    }

    @Override
    public void hideFilters() {
        rvFilterCategories.setVisibility(GONE);

        if (filtersCallback != null) filtersCallback.onFiltersHidden();
    }

    @Override
    public void setFilterItems(List<FilterCriterion> items) {
        adapter.setItems(items);
    }

    @Override
    public void setFilterable(CriterionFilterable filterable) {
        this.filterable = filterable;
    }

    public void setFiltersCallback(FiltersCallback filtersCallback) {
        this.filtersCallback = filtersCallback;
    }

    @OnClick(R.id.ivClear)
    void onClear() {
        clearFilter();
    }

    @OnClick(R.id.ivBack)
    void onBack() {
        hideFilterInput();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState());
        // Only the input row's visibility is saved. After a restore, currentCriterion is null, so
        // typed text is not filtered until a criterion is picked again.
        bundle.putBoolean(FILTER_INPUT_VISIBILITY_KEY, llFilterInput.getVisibility() == VISIBLE);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            this.llFilterInput.setVisibility((bundle.getBoolean(FILTER_INPUT_VISIBILITY_KEY) ? VISIBLE : GONE));
            // The superclass state wrapped in onSaveInstanceState is unwrapped here, because the
            // superclass expects its own state type.
            state = bundle.getParcelable(SUPER_STATE_KEY);
        }
        super.onRestoreInstanceState(state);
    }

    private void setCriterion(FilterCriterion criterion) {
        currentCriterion = criterion;

        // showFilterInput clears the text while the previous mode's flag is still set, so the old
        // filter is reset through that mode's path; only after that does updateUIForCriterion
        // switch the flag.
        showFilterInput(String.format("%s:", criterion.getName()));
        updateUIForCriterion(criterion);
        processCriterion(criterion);
    }

    private void filter(String text) {
        // Android's Filter runs the filtering off the main thread and publishes the results on it.
        filterable.getFilterForCriterion(currentCriterion)
                .filter(text);
    }

    private void clearFilter() {
        etFilter.getText().clear();

        // In Text mode, the watcher already clears the filterable when the text empties; in Date
        // mode the watcher is muted, so the reset is done here.
        if (!filterOnTextChange) {
            filterable.clear();
        }
    }

    private void updateUIForCriterion(FilterCriterion criterion) {
        // A type that matches neither case keeps the previous input settings and flag.
        switch (criterion.getType()) {
            case Text:
                etFilter.setFocusable(true);
                etFilter.setFocusableInTouchMode(true);
                etFilter.setLongClickable(true);
                etFilter.setOnClickListener(null);
                filterOnTextChange = true;
                break;
            // The field becomes non-editable, and a tap reopens the picker.
            case Date:
                etFilter.setFocusable(false);
                etFilter.setLongClickable(false);
                etFilter.setOnClickListener(view -> {
                    showDatePicker();
                });
                filterOnTextChange = false;
                break;
        }
    }

    private void processCriterion(FilterCriterion criterion) {
        switch (criterion.getType()) {
            case Date:
                showDatePicker();
                break;
        }
    }

    private void showFilterInput(String filterName) {
        etFilter.setPrefix(filterName);
        showFilterInput();
    }

    private void showFilterInput() {
        clearFilter();
        llFilterInput.setVisibility(VISIBLE);
    }

    private void hideFilterInput() {
        clearFilter();
        llFilterInput.setVisibility(GONE);
        // Clearing the criterion stops the watcher from filtering until another criterion is
        // chosen.
        currentCriterion = null;
    }

    private void showDatePicker() {
        Calendar cal = Calendar.getInstance();

        String viewDate = etFilter.getText().toString();
        // When parseSafe returns null, as it can for the emptied text, the picker opens on today;
        // otherwise it opens on the date already shown.
        Date date = viewDateParser.parseSafe(viewDate);
        if (date != null) {
            cal.setTime(date);
        }

        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog =
                new DatePickerDialog(getContext(), onDateSetListener, mYear, mMonth, mDay);
        dialog.show();
    }

    /**
     * Lets the host react when the criterion list is shown or hidden.
     */
    public interface FiltersCallback {
        void onFiltersShow();

        void onFiltersHidden();
    }
}
