/*
 * Shows the message list in a RecyclerView. Selection and the contextual action mode are handled
 * by the ActionModeAdapter base, which this class feeds through getEntries, getSelectionTitle,
 * setSelected, updateMenu and getMenuId. When the list is empty, the adapter reports one row of a
 * separate view type that shows a placeholder layout instead of a message. Message rows are filled
 * through MessageInfoViewModel, and their click and long-click events go to the base class
 * listeners by adapter position.
 */
package com.lannoren.wms.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lannoren.wms.R;
import com.lannoren.wms.data.modelView.MessageInfoViewModel;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.ui.actionmode.ActionModeHelper;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter
    extends ActionModeAdapter<Message, RecyclerView.ViewHolder> {

  /**
   * View type codes; they only need to differ from each other, since onCreateViewHolder and
   * onBindViewHolder compare against them.
   */
  private final static int ITEM_MESSAGE = 100;
  private final static int ITEM_NO_MESSAGE = 101;

  private final LayoutInflater inflater;
  private final Context context;

  private List<Message> messageList = new ArrayList<>();

  public MessagesAdapter(Context context,
                         ActionModeHelper.GetActionModeListener getActionModeListener, OnItemClickListener<Message> onItemClickListener,
                         SelectionProcessor<Message> selectionProcessor) {
    super(getActionModeListener, onItemClickListener, selectionProcessor);
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getItemCount() {
    // An empty list still yields one row, the placeholder. For example, 0 messages gives a count
    // of 1, and 3 messages gives 3.
    if (messageList.size() == 0) {
      return 1;
    }
    return messageList.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The type depends only on whether the list is empty, so while messages exist every position
    // is a message row.
    if (messageList.size() == 0) {
      return ITEM_NO_MESSAGE;
    }
    return ITEM_MESSAGE;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == ITEM_NO_MESSAGE) {
      View viewItemView = inflater.inflate(R.layout.cv_no_message_yet, parent, false);
      holder = new NoMessageViewHolder(viewItemView);
    } else {
      View viewItemView = inflater.inflate(R.layout.cv_message_item, parent, false);
      // The listeners come from the base class, so clicks and long clicks feed its selection and
      // action mode handling.
      holder = new MessageViewHolder(viewItemView, getOnViewClickListener(), getOnViewLongClickListener());
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The base class binding runs for every row, the placeholder included, before any message data
    // is filled in.
    super.onBindViewHolder(holder, position);
    // The placeholder holder has no fields to fill, and messageList.get(0) would fail on an empty
    // list, so only message rows are bound.
    if (holder.getItemViewType() != ITEM_NO_MESSAGE) {
      bindData((MessageViewHolder) holder, messageList.get(position));
    }
  }

  /**
   * The list is kept by reference and the whole RecyclerView is redrawn. The base class reads this
   * same list through getEntries.
   */
  public void setMessageList(List<Message> messageList) {
    this.messageList = messageList;
    notifyDataSetChanged();
  }

  @Override
  protected List<Message> getEntries() {
    return messageList;
  }

  @Override
  protected String getSelectionTitle(int checkedItemsCount) {
    // The count is passed both to choose the plural form and as the format argument, so 1 and 5
    // selected items can read differently.
    return context.getResources().getQuantityString(R.plurals.numberOfMessages, checkedItemsCount, checkedItemsCount);
  }

  @Override
  protected void setSelected(RecyclerView.ViewHolder holder, boolean selected) {
    // Selection is shown only by the row background. Unselected rows go back to transparent, so a
    // recycled row does not keep an old highlight.
    holder.itemView.setBackgroundResource(
        selected ? R.color.veryLightBlueHalfAlpha : R.color.transparent);
  }

  @Override
  protected void updateMenu(Menu menu, List<Integer> checkedItems) {
    // Counts read and unread messages among the checked positions, which index into messageList.
    int checkedReadItemsCount = 0;
    int checkedUnreadItemsCount = 0;
    for (int index : checkedItems) {
      if (messageList.get(index).getRead()) {
        checkedReadItemsCount++;
      } else {
        checkedUnreadItemsCount++;
      }
    }
    // The mark-read and mark-unread items are toggled only when exactly one message is checked. A
    // single read message offers mark unread, and a single unread one offers mark read. With two
    // or more checked, visibility is left as it already was.
    if (checkedReadItemsCount == 1 && checkedUnreadItemsCount == 0) {
      menu.findItem(R.id.action_mark_read).setVisible(false);
      menu.findItem(R.id.action_mark_unread).setVisible(true);
    }
    if (checkedReadItemsCount == 0 && checkedUnreadItemsCount == 1) {
      menu.findItem(R.id.action_mark_read).setVisible(true);
      menu.findItem(R.id.action_mark_unread).setVisible(false);
    }
  }

  private void bindData(MessageViewHolder holder, Message message) {
    MessageInfoViewModel messageModel = new MessageInfoViewModel(context, message);

    holder.tvMessageSubject.setText(messageModel.getSubject());

    // Messages older than a day show their date, and recent ones show their time of day.
    if (messageModel.isOlderThanDay()) {
      holder.tvMessageTime.setText(messageModel.getDate());
    } else {
      holder.tvMessageTime.setText(messageModel.getTime());
    }
    holder.tvMessageText.setText(messageModel.getText());
    // Read state is applied on every bind because holders are recycled between read and unread
    // messages.
    holder.setRead(message.getRead());
  }

  @Override
  protected int getMenuId() {
    return R.menu.messages_action_mode_menu;
  }

  static class MessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvMessageSubject)
    TextView tvMessageSubject;

    @BindView(R.id.tvMessageText)
    TextView tvMessageText;

    @BindView(R.id.tvMessageTime)
    TextView tvMessageTime;


    MessageViewHolder(View itemView, final OnViewClickListener onViewClickListener,
                             final OnViewLongClickListener onViewLongClickListener) {
      super(itemView);
      InjectorHelper.injectViews(itemView, this);
      initListeners(onViewClickListener, onViewLongClickListener);
    }

    public void setRead(boolean isRead) {
      // Unread messages show the subject and time in bold; the body text keeps its style either
      // way.
      Typeface typeface = isRead
          ? Typeface.DEFAULT
          : Typeface.DEFAULT_BOLD;

      tvMessageTime.setTypeface(typeface);
      tvMessageSubject.setTypeface(typeface);
    }

    private void initListeners(final OnViewClickListener onViewClickListener,
                               final OnViewLongClickListener onViewLongClickListener) {
      itemView.setOnClickListener((View v) -> {
        // Position is read at click time so it follows rows that moved after binding. During
        // layout changes it can be RecyclerView.NO_POSITION, and such taps are ignored.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION)
          onViewClickListener.onViewClick(position, v);
      });
      itemView.setOnLongClickListener((View v) -> {
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION)
          onViewLongClickListener.onViewLongClick(position, v);
        // Returning true consumes the long press, so the regular click listener does not also fire
        // for it.
        return true;
      });
    }
  }

  /**
   * Holder for the empty-list placeholder row; it carries no views or listeners.
   */
  static class NoMessageViewHolder extends RecyclerView.ViewHolder {

    public NoMessageViewHolder(View itemView) {
      super(itemView);
    }
  }
}
