/*
 * Feeds a list with one chat row per entry of the GetMessageModel passed to setGetMessageModel,
 * and that model must be set before the list asks for rows. Each row is a MessageCustomViewGroup,
 * reused when the list passes one back, and it is filled with the sender's image, name, last body,
 * an unread marker and a relative time. The time is measured from the model's own datetime rather
 * than the device clock, so it stays consistent with the server's stamps.
 */
package th.co.torlario.kade.android.adapter;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.model.getMessage.GetMessageModel;
import th.co.torlario.kade.android.view.MessageCustomViewGroup;

public class MessageAdapter extends BaseAdapter {

    private GetMessageModel getMessageModel;

    public void setGetMessageModel(GetMessageModel getMessageModel) {
        this.getMessageModel = getMessageModel;
    }

    @Override
    public int getCount() {
        // A missing model, result data or chats list counts as an empty list, so the list asks
        // getView for no rows until data is set.
        if(getMessageModel != null && getMessageModel.getResultData() != null && getMessageModel.getResultData().getChats() != null){
            return getMessageModel.getResultData().getChats().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Read without null checks because getView is only reached for positions below getCount,
        // and a nonzero count needs the whole chain to be present.
        String nowTime  = getMessageModel.getResultData().getDatetime();

        MessageCustomViewGroup customViewGroup;

        if(view != null){
            customViewGroup = (MessageCustomViewGroup) view;
        }else{
            customViewGroup = new MessageCustomViewGroup(viewGroup.getContext());
        }

        customViewGroup.setImageProfileMessage(Contextor.getInstance().getContext(),getMessageModel.getResultData().getChats().get(i).getImage());
        customViewGroup.setNameMessage(getMessageModel.getResultData().getChats().get(i).getFirstname(),getMessageModel.getResultData().getChats().get(i).getLastname());
        customViewGroup.setStatusMessage(getMessageModel.getResultData().getChats().get(i).getBody());


        // Any unread count other than 0, including a negative one, shows the marker.
        if(getMessageModel.getResultData().getChats().get(i).getUnread() == 0){
            customViewGroup.setUnread(View.GONE);
        }else {
            customViewGroup.setUnread(View.VISIBLE);
        }

        String messageTime = getMessageModel.getResultData().getChats().get(i).getDatetime();
        CharSequence converttime ;
        long convertTimeNow = 0;
        long convertTimeMessage = 0;

        // Both stamps are parsed in GMT with the same pattern, so the span between them does not
        // shift with the device's time zone. A message 5 minutes older than the model's datetime
        // yields a string such as "5 minutes ago". At minute resolution, spans under a minute are
        // counted in minutes, not seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            convertTimeNow = sdf.parse(nowTime).getTime();
            convertTimeMessage = sdf.parse(messageTime).getTime();
            converttime = DateUtils.getRelativeTimeSpanString(convertTimeMessage,convertTimeNow,DateUtils.MINUTE_IN_MILLIS);

            customViewGroup.setTime(String.valueOf(converttime));

        } catch (ParseException e) {
            // On a parse failure the time is blanked, so a recycled row shows no other message's
            // time, and the row is still returned.
            customViewGroup.setTime("");
            e.printStackTrace();
        }

        return customViewGroup;
    }
}
