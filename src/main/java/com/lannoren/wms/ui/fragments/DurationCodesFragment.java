/*
 * A delivery-chain step listing duration codes fetched through GetDurationCodesUseCase. Tapping a
 * code stores it on the chain's delivery order update and advances with next(). The list loads on
 * each resume and on swipe-to-refresh, and the subscriber fills the adapter and stops the refresh
 * spinner when loading ends or fails.
 */
package com.lannoren.wms.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.DurationCode;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDurationCodesUseCase;
import com.lannoren.wms.ui.DefaultErrorDispatcher;
import com.lannoren.wms.ui.adapters.DurationCodesAdapter;
import com.lannoren.wms.ui.delivery.DeliveryChain;
import com.lannoren.wms.ui.fragments.deliverychain.DeliveryChainFragment;

import java.util.List;

public class DurationCodesFragment extends DeliveryChainFragment {
  @Inject DurationCodesAdapter adapter;
  @Inject DefaultErrorDispatcher defaultErrorDispatcher;
  @Inject GetDurationCodesUseCase getDurationCodesUseCase;
  @Inject ILoggerService logger;

  @BindView(R.id.swiperefresh) SwipeRefreshLayout swlRefresh;
  @BindView(R.id.rvCodeList) RecyclerView rvCodeList;

  public static DurationCodesFragment newInstance(DeliveryChain deliveryChain){
    setDeliveryChain(deliveryChain);
    return new DurationCodesFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_duration_codes, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter is injected, so its click listener is set again each time the view is created.
    rvCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter.setItemClickListener(this::setDurationCode);
    rvCodeList.setAdapter(adapter);

    swlRefresh.setOnRefreshListener(this::refreshList);
  }

  @Override
  public void onResume() {
    super.onResume();
    getNavigator().setTitle(getString(R.string.durationCode_screenTitle));
    //trigger refresh programatically
    swlRefresh.post(() -> {
      // Runs from a runnable posted in onResume, so it executes on the UI thread after the
      // lifecycle call returns. The null check covers the bindings having been cleared by then.
      if (swlRefresh != null)
        swlRefresh.setRefreshing(true);
      refreshList();
    });
  }


  @Override
  public void onPause() {
    super.onPause();
    // Cancels a load in progress so its callbacks stop once the screen leaves the foreground.
    getDurationCodesUseCase.unsubscribe();
  }

  private void setDurationCode(String code) {
    getDeliveryChain().getDeliveryOrderUpdate().setDurationCode(code);
    next();
  }

  private void refreshList() {
    // Skips starting a second load while one is running; for example, a swipe during the
    // resume-triggered load is ignored.
    if (!getDurationCodesUseCase.isExecuting())
      getDurationCodesUseCase.execute(new DurationCodesSubscriber());
  }

  private class DurationCodesSubscriber extends DefaultSubscriber<List<DurationCode>> {
    @Override
    public void onNext(List<DurationCode> durationCodes) {
      adapter.setDurationCodesList(durationCodes);
    }

    @Override
    public void onError(Throwable e) {
      // Stops the spinner before dispatching, since onCompleted does not follow an error.
      swlRefresh.setRefreshing(false);
      logger.error(e, "Get duration codes failed");
      defaultErrorDispatcher.dispatch(e, swlRefresh);
    }

    @Override
    public void onCompleted() {
      // Guarded because the load can finish after the bindings are cleared.
      if (swlRefresh != null)
        swlRefresh.setRefreshing(false);
    }
  }
}
