/*
 * Shows a single message, loading it by id and then marking it read. The id travels in the
 * fragment arguments and is read back when the view is created. Loading starts only when the
 * fragment is both visible to the user and has a view, triggered either from setUserVisibleHint or
 * from onResume; pull-to-refresh repeats the fetch. A successful fetch fills the text views and
 * then starts the read-marking use case, and both use cases are unsubscribed on pause.
 */
package com.lannoren.wms.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.modelView.MessageInfoViewModel;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetMessageByIdUseCase;
import com.lannoren.wms.domain.interactor.ReadMessagesUseCase;
import com.lannoren.wms.ui.DefaultErrorDispatcher;

public class MessageInfoFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the Serializable MessageID that onCreateView reads
     * back.
     */
    private static final String MESSAGE_ID_KEY = "message_id_key";

    @BindView(R.id.tvMessageDateTime)
    TextView tvMessageDateTime;

    @BindView(R.id.tvMessageSubject)
    TextView tvMessageSubject;

    @BindView(R.id.tvMessageText)
    TextView tvMessageText;

    @Inject
    ReadMessagesUseCase readMessagesUseCase;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swlRefresh;

    @BindView(R.id.llMessageNoData)
    LinearLayout llMessageNoData;

    @Inject
    GetMessageByIdUseCase getMessageByIdUseCase;

    @Inject
    DefaultErrorDispatcher defaultErrorDispatcher;

    @Inject
    ILoggerService logger;

    private MessageID messageID;
    /**
     * Last value passed to setUserVisibleHint, false until the first call; onResume loads data
     * only when it is true.
     */
    private boolean isVisible;

    public static MessageInfoFragment newInstance(MessageID messageID) {
        MessageInfoFragment fragment = new MessageInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(MESSAGE_ID_KEY, messageID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read again from the arguments set by newInstance each time the view is created.
        messageID = (MessageID) getArguments().getSerializable(MESSAGE_ID_KEY);
        return inflater.inflate(R.layout.fragment_message_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh calls the fetch directly, because the gesture already shows the spinner,
        // so setRefreshing is not called here.
        swlRefresh.setOnRefreshListener(this::getMessageDetails);
    }

    @Override
    public void onResume() {
        super.onResume();
        getNavigator().setTitle(getString(R.string.messageInfo_screenTitle));
        if (isVisible) {
            loadData();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        getMessageByIdUseCase.unsubscribe();
        readMessagesUseCase.unsubscribe();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

        // The view check matters because this hint can arrive before onCreateView, while
        // swlRefresh is still unbound; in that case onResume does the load instead.
        if (isVisible && getView() != null) {
            loadData();
        }
    }

    private void loadData() {
        // post queues the work on the UI thread behind the current pass, so setRefreshing(true)
        // and the fetch run on a view that is already attached.
        swlRefresh.post(() -> {
            swlRefresh.setRefreshing(true);
            getMessageDetails();
        });
    }

    private void getMessageDetails() {
        // A fetch already in flight is not restarted; the running one still ends the refresh
        // spinner.
        if(!getMessageByIdUseCase.isExecuting()) {
            getMessageByIdUseCase.execute(new GetMessageByIdSubscriber(), messageID);
        }
    }

    private void markMessage(Message message) {
        if (!readMessagesUseCase.isExecuting()) {
            readMessagesUseCase.execute(
                    new ReadMessageSubscriber(),
                    ReadMessagesUseCase.MarkAction.read(
                            message
                    ));
        }
    }

    private void setMessageData(Message message) {
        // Null is passed when the fetch fails. The no-data panel is then shown, but the view model
        // is still built and the text views are still set from it.
        if (message == null) {
            llMessageNoData.setVisibility(View.VISIBLE);
        } else {
            llMessageNoData.setVisibility(View.GONE);
        }
        MessageInfoViewModel msgModel = new MessageInfoViewModel(getContext(), message);
        tvMessageSubject.setText(msgModel.getSubject());
        // Date and time from the view model are joined with a comma and a space into one line.
        tvMessageDateTime.setText(msgModel.getDate() + ", " + msgModel.getTime());
        tvMessageText.setText(msgModel.getText());
    }

    /**
     * Only failures are handled; a successful mark needs no screen update, because the message is
     * already shown.
     */
    class ReadMessageSubscriber extends DefaultSubscriber<ReadMessagesUseCase.MarkAction> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            logger.error(e, "Error marking message read");
            defaultErrorDispatcher.dispatch(e, swlRefresh);
        }
    }

    class GetMessageByIdSubscriber extends DefaultSubscriber<Message> {

        @Override
        public void onNext(Message message) {
            // The message is shown first and marked read afterwards, so a failure to mark it read
            // leaves the loaded content on screen.
            setMessageData(message);
            markMessage(message);
        }

        @Override
        public void onError(Throwable e) {
            logger.error(e, "Get message failed");
            setMessageData(null);
            defaultErrorDispatcher.dispatch(e, swlRefresh);
            // The spinner is stopped here as well as in onCompleted, because an Rx stream that
            // errors does not also complete.
            swlRefresh.setRefreshing(false);
        }

        @Override
        public void onCompleted() {
            swlRefresh.setRefreshing(false);
        }
    }
}
