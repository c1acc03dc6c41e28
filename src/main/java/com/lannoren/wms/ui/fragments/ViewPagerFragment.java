/*
 * Shows a list of messages as swipeable pages with a "current/total" label, opening on the message
 * whose ID matches a given start ID. newInstance stores the ID and the messages as serializable
 * fragment arguments. onCreate reads them back into fields, and onViewCreated then builds the
 * adapter, selects the start page and sets the label. A page-change listener rewrites the label
 * each time another page is selected, so the label depends on messages staying set for the life of
 * the view.
 */
package com.lannoren.wms.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lannoren.wms.R;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.ui.adapters.MessageViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragment extends BaseFragment {

    private static final String MESSAGE_ID_KEY = "message_id_key";
    private static final String MESSAGES_KEY = "messages_key";

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.page_number)
    TextView textViewPageNumber;

    private MessageID startMessageID;
    private List<Message> messages;

    public static ViewPagerFragment newInstance(MessageID messageID, List<Message> messages) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable(MESSAGE_ID_KEY, messageID);
        // The list is copied into an ArrayList because putSerializable needs a Serializable value,
        // whatever List type the caller passed.
        args.putSerializable(MESSAGES_KEY, new ArrayList<>(messages));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position){
                // Positions are zero-based, so index 2 of 5 messages shows "3/5".
                textViewPageNumber.setText((position+1)+"/"+messages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        MessageViewPagerAdapter adapter = new MessageViewPagerAdapter(getChildFragmentManager())
                                              .setMessages(messages);
        viewPager.setAdapter(adapter);

        // The label is set directly after choosing the start page rather than relying on the
        // listener, which reacts only to page selection events.
        viewPager.setCurrentItem(getStartPosition());
        textViewPageNumber.setText((viewPager.getCurrentItem()+1)+"/"+messages.size());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startMessageID is assigned only when an ID was passed in the arguments.
        if (getArguments().getSerializable(MESSAGE_ID_KEY) != null) {
            startMessageID = (MessageID) getArguments().getSerializable(MESSAGE_ID_KEY);
        }
        setMessages((List<Message>) getArguments().getSerializable(MESSAGES_KEY));
    }

    /**
     * Scans messages in order and returns the index of the first one whose ID equals
     * startMessageID.getValue(); with IDs [a, b, c] and start b it returns 1. It falls back to 0
     * when nothing matches or the list is empty.
     */
    private int getStartPosition() {
        for(int i=0;i<messages.size();i++){
            if (messages.get(i).getMessageID().equals(startMessageID.getValue())){
                return i;
            }
        }
        return 0;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }
}
