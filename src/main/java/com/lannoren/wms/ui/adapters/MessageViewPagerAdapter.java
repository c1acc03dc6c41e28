/*
 * Builds a MessageInfoFragment page for each Message in a list set through setMessages, which
 * returns the adapter so the call can be chained after construction. Until a list is set, the
 * pager sees zero pages.
 */
package com.lannoren.wms.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.ui.fragments.MessageInfoFragment;

import java.util.List;

public class MessageViewPagerAdapter extends FragmentStatePagerAdapter {

  private List<Message> messages;

  public MessageViewPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return messages != null ? messages.size() : 0;
  }

  public MessageViewPagerAdapter setMessages(List<Message> messages) {
    this.messages = messages;

    return this;
  }

  @Override
  public Fragment getItem(int position) {
    // Each page gets only the message's id, wrapped in a MessageID, not the Message itself.
    return MessageInfoFragment.newInstance(new MessageID(messages.get(position).getMessageID()));
  }
}
