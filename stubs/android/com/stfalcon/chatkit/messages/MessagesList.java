// Stand-in for ChatKit (not served): the list of a conversation, newest message at the bottom.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MessagesList extends RecyclerView {

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
    }

    public void setAdapter(final MessagesListAdapter adapter) {
        super.setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                // Asks on every scroll reaching the last item; ChatKit asks once per list growth,
                // slightly earlier.
                if (manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    adapter.loadMore();
                }
            }
        });
    }
}
