/*
 * Lists the user's messages and lets them be marked read or unread in bulk from an action mode.
 * The adapter gets three callbacks: one starts a support action mode on the hosting
 * AppCompatActivity, one opens a tapped message, and selectionProcessor turns a chosen menu action
 * into a ReadMessagesUseCase call. Each resume shows the spinner and reloads the list. The loaded
 * list is also kept, so opening a message can pass all of them to the navigator, and both use
 * cases are unsubscribed on pause.
 */
package com.lannoren.wms.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetMessagesUseCase;
import com.lannoren.wms.domain.interactor.ReadMessagesUseCase;
import com.lannoren.wms.ui.DefaultErrorDispatcher;
import com.lannoren.wms.ui.adapters.ActionModeAdapter;
import com.lannoren.wms.ui.adapters.MessagesAdapter;

import java.util.List;

public class MessagesFragment extends BaseFragment {

    @BindView(R.id.rvMessageList)
    RecyclerView rvMessageList;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swlRefresh;

    /**
     * Created in onViewCreated; the subscribers below use it, and loads start only from onResume
     * or a refresh gesture, both of which come after the view exists.
     */
    MessagesAdapter adapter;

    @Inject
    GetMessagesUseCase getMessagesUseCase;

    @Inject
    DefaultErrorDispatcher defaultErrorDispatcher;

    @Inject
    ILoggerService logger;

    @Inject
    ReadMessagesUseCase readMessagesUseCase;

    /**
     * Last list delivered by MessagesSubscriber; null until the first load delivers a list.
     */
    private List<Message> messages;

    public static MessagesFragment newInstance() {
        return new MessagesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new MessagesAdapter(getContext(), this::startActionMode, this::showMessage, selectionProcessor);
        // Hidden until the first load completes, so nothing shows before data arrives; INVISIBLE
        // keeps its layout space.
        rvMessageList.setVisibility(View.INVISIBLE);
        rvMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMessageList.setAdapter(adapter);

        swlRefresh.setOnRefreshListener(this::refreshList);
    }

    @Override
    public void onResume() {
        super.onResume();
        getNavigator().setTitle(getString(R.string.messages_screenTitle));
        // Posting defers the spinner and the load until the refresh layout's queued UI work runs,
        // rather than calling them during resume itself.
        swlRefresh.post(() -> {
            swlRefresh.setRefreshing(true);
            refreshList();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        getMessagesUseCase.unsubscribe();
        readMessagesUseCase.unsubscribe();
    }

    private void markMessages(ReadMessagesUseCase.MarkAction markAction) {
        // A mark request made while another is running is dropped, not queued, so a second bulk
        // action in quick succession has no effect.
        if (!readMessagesUseCase.isExecuting()) {
            readMessagesUseCase.execute(
                    new ReadMessagesSubscriber(),
                    markAction);
        }
    }

    private void refreshList() {
        if (!getMessagesUseCase.isExecuting()) {
            getMessagesUseCase.execute(new MessagesSubscriber());
        }
    }

    private ActionMode startActionMode(ActionMode.Callback callback) {
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        return ((AppCompatActivity)getActivity()).startSupportActionMode(callback);
    }

    /**
     * Declared as a field initializer, so it already exists when onViewCreated hands it to the
     * adapter. respondsToId accepts only the read and unread action ids, and process ignores any
     * other id.
     */
    private final ActionModeAdapter.SelectionProcessor<Message> selectionProcessor = new ActionModeAdapter.SelectionProcessor<Message>() {
        @Override
        public void process(int actionId, List<Message> itemList) {
            switch (actionId) {
                case R.id.action_mark_read:
                    markMessages(ReadMessagesUseCase.MarkAction.read(itemList));
                    break;
                case R.id.action_mark_unread:
                    markMessages(ReadMessagesUseCase.MarkAction.unread(itemList));
                    break;
            }
        }

        @Override
        public boolean respondsToId(int actionId) {
            return actionId == R.id.action_mark_read || actionId == R.id.action_mark_unread;
        }
    };

    class ReadMessagesSubscriber extends DefaultSubscriber<ReadMessagesUseCase.MarkAction> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            defaultErrorDispatcher.dispatch(e, swlRefresh);
            logger.error(e, "Message mark read/unread error");
        }

        @Override
        public void onNext(ReadMessagesUseCase.MarkAction markAction) {
            super.onNext(markAction);
            // Every row is redrawn after a successful mark so changed read states show; the list
            // itself is not fetched again.
            adapter.notifyDataSetChanged();
        }
    }


    class MessagesSubscriber extends DefaultSubscriber<List<Message>> {

        @Override
        public void onNext(List<Message> messages) {
            // The adapter and the saved field receive the same list object.
            adapter.setMessageList(messages);
            MessagesFragment.this.messages = messages;
        }

        @Override
        public void onError(Throwable e) {
            // On a failed first load the list stays hidden, since only onCompleted makes it
            // visible.
            swlRefresh.setRefreshing(false);
            defaultErrorDispatcher.dispatch(e, swlRefresh);
            logger.error(e, "Get orders failed");
        }

        @Override
        public void onCompleted() {
            rvMessageList.setVisibility(View.VISIBLE);
            swlRefresh.setRefreshing(false);
        }
    }

    private void showMessage(Message message) {
        // The whole loaded list is passed along with the tapped message's id.
        getNavigator().showMessage(message.getId(), messages);
    }

}
