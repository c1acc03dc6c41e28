/*
 * Search bar that feeds typed text to a Filterable's Filter. Text of two or more characters is
 * filtered, an empty field resets the filter with null, and a single character changes nothing.
 * For example, typing "a" does nothing, "ab" filters on "ab", and emptying the field filters with
 * null. Until setFilterable is called, edits only toggle the clear icon.
 */
package com.lannoren.wms.ui.filter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannoren.wms.R;
import com.lannoren.wms.ui.views.PrefixEditText;
import com.lannoren.wms.utils.InjectorHelper;

public class FilterView extends LinearLayout {

  private Filterable filterable;

  @BindView(R.id.llFilterInput)
  LinearLayout llFilterInput;
  @BindView(R.id.etFilter)
  PrefixEditText etFilter;
  @BindView(R.id.ivClear)
  ImageView ivClear;
  @BindView(R.id.ivBack)
  ImageView ivBack;

  public FilterView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public void setFilterable(Filterable filterable) {
    this.filterable = filterable;
  }

  @OnClick(R.id.ivClear)
  void onClear() {
    // Clearing the text fires the watcher, which hides this icon and resets the filter.
    etFilter.getText().clear();
  }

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
      if (filterable != null) {
        // Going from "ab" back to "a" leaves the "ab" filter in effect until the field is emptied.
        if (s.length() > 1) {
          filter(s.toString());
        } else if (s.length() == 0) {
          clear();
        }
      }
    }
  };

  private void init(Context context) {
    inflate(context, R.layout.view_filter, this);
    // Binding has to follow inflate, because the bound views exist only once the layout has been
    // added to this view.
    InjectorHelper.injectViews(this);

    etFilter.setHint(R.string.placePicker_search);
    ivBack.setVisibility(GONE);
    llFilterInput.setVisibility(VISIBLE);
    etFilter.addTextChangedListener(filterWatcher);
  }

  private void filter(CharSequence text) {
    filterable.getFilter().filter(text);
  }

  private void clear() {
    filterable.getFilter().filter(null);
  }
}
