/*
 * Lists conversations. It asks the server for them on each onResume and stores every successful
 * reply both in the MessageList singleton and in the adapter. A tap passes only the row position
 * to ChatActivity, which looks the conversation up in MessageList, so the stored list and the rows
 * must stay in the same order. A long press takes the conversation from MessageList, asks for a
 * confirm and deletes it by chat id and recipient; a successful delete fetches the list again.
 * Errors, warnings and exceptions go to a dialog, and onUserRepeat goes to LoginActivity.
 */
package th.co.torlario.kade.android.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.ChatActivity;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.adapter.MessageAdapter;
import th.co.torlario.kade.android.manager.MessageList;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.getMessage.GetMessage;
import th.co.torlario.kade.android.model.getMessage.GetMessageModel;

/**
 * The messages tab of the inbox: one row a conversation. A row opens it in ChatActivity, and a
 * long press deletes it after a confirm.
 */
public class MessagesFragment extends Fragment {

    ListView listViewMessage;
    MessageAdapter adapter;
    /**
     * One HttpRequest serves both the list fetch and the delete, each through its own listener
     * setter.
     */
    HttpRequest httpRequest;
    DataSource dataSource;

    public static MessagesFragment newInstance() {
        MessagesFragment fragment = new MessagesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_messages, container, false);
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        listViewMessage = rootView.findViewById(R.id.listViewMessage);
        adapter = new MessageAdapter();
        listViewMessage.setAdapter(adapter);
        listViewMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // Only the index travels in the intent, not the conversation itself.
                intent.putExtra("positionChat", position);
                startActivity(intent);
            }
        });
        listViewMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Read from MessageList, the list the adapter was last given. It is captured as
                // final so the dialog deletes this conversation even if a refresh lands before the
                // button is pressed.
                final GetMessage chat = MessageList.getInstance().getGetMessageModelData().getResultData().getChats().get(position);
                new AlertDialog.Builder(getContext()).setTitle("Delete").setMessage("Delete this conversation?")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteChat(chat);
                            }
                        }).setNegativeButton("Cancel", null).show();
                // Returning true consumes the long press, so the ordinary click that opens
                // ChatActivity does not also fire.
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows changes made while another screen, such as
        // ChatActivity, was in front.
        getMessage();
    }

    private void getMessage() {
        httpRequest.setGetMessageListener(new HttpRequest.GetMessageListener() {
            @Override
            public void onSuccess(String resultDesc, GetMessageModel getMessageModel) {
                // The singleton is updated before the adapter, so a tap made after this refresh
                // finds the same list in ChatActivity.
                MessageList.getInstance().setGetMessageModelData(getMessageModel);
                adapter.setGetMessageModel(getMessageModel);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onUserRepeat(String resultDesc) {
                LoginActivity.userRepeat(getActivity());
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // Each call re-registers the listener above before sending, with the literal 1 and the
        // stored token.
        httpRequest.message(getContext(), 1, dataSource.getUserToken(getContext()));
    }

    private void deleteChat(GetMessage chat) {
        httpRequest.setDeleteChatListener(new HttpRequest.DeleteChatListener() {
            @Override
            public void onSuccess(String resultDesc) {
                // Reloading after a delete removes the row and keeps MessageList in step with the
                // server's list.
                getMessage();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onUserRepeat(String resultDesc) {
                LoginActivity.userRepeat(getActivity());
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // The chat id and the recipient of the captured conversation together identify what is
        // deleted.
        httpRequest.DeleteChat(getContext(), dataSource.getUserToken(getContext()), chat.getChatId(), chat.getUserTo());
    }

    private void message(String title, String message) {
        // No dialog is shown once the fragment has lost its context.
        if (getContext() == null) return;
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }
}
