/*
 * Binds a list of chat messages to RecyclerView rows whose single layout carries six bubble
 * variants (text, image and location, each on a left and a right side) plus a date header. Binding
 * first makes every variant visible, then picks one side from the message's is_new value and one
 * variant from its body type, and hides the other five. The header shows on the first row and
 * wherever a message's date part differs from the previous message's, formatted by dateString.
 * Tapping an image opens it in a dialog, and tapping a location preview hands the body to a map
 * view intent.
 */
package th.co.torlario.kade.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import th.co.torlario.kade.android.MyFirebaseMessagingService;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.model.ChatLast;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ViewHolder> {

    private Context context;
    /**
     * Messages in display order; each datetime must be a date and a time separated by one space,
     * with the year in characters 0-3, the month in 5-6 and the day from 8 on, because binding
     * splits on the space and cuts the date by fixed positions.
     */
    private List<ChatLast.ResultDataBean.ChatsBean> chats;

    public ChatRoomAdapter(Context context, List<ChatLast.ResultDataBean.ChatsBean> chats) {
        this.context = context;
        this.chats = chats;
    }

    @Override
    public ChatRoomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new ChatRoomAdapter.ViewHolder(view);
    }




    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


                // The holder may be recycled from a row of another kind, so every variant is made
                // visible again before the branches below hide all but one; without this reset a
                // recycled row could end up with its needed bubble still hidden.
                holder.txtDate.setVisibility(View.VISIBLE);
                holder.lnTextLeft.setVisibility(View.VISIBLE);
                holder.lnImgLeft.setVisibility(View.VISIBLE);
                holder.lnLocaLeft.setVisibility(View.VISIBLE);
                holder.lnTextRight.setVisibility(View.VISIBLE);
                holder.lnImgRight.setVisibility(View.VISIBLE);
                holder.lnLocaRight.setVisibility(View.VISIBLE);




                    // Only the date part before the space is compared, so two messages on the same
                    // day at different times share one header.
                    if (position != 0) {

                        // The header is hidden when the previous message has the same date part,
                        // so it appears only at the first message of each day.
                        if (chats.get(position).getDatetime().split(" ")[0].equals(chats.get(position - 1).getDatetime().split(" ")[0])) {
                            holder.txtDate.setVisibility(View.GONE);
                        } else {
                            String date = chats.get(position).getDatetime().split(" ")[0];
                            // The date part is cut into day, month and year and only element 0 of
                            // dateString's result, the "MMM dd, yyyy" form, is shown.
                            holder.txtDate.setText(dateString(date.substring(8), date.substring(5, 7), date.substring(0, 4))[0]);
                        }

                    } else {
                        // The first row has no predecessor, so it always shows a header.
                        String date = chats.get(position).getDatetime().split(" ")[0];
                        holder.txtDate.setText(dateString(date.substring(8), date.substring(5, 7), date.substring(0, 4))[0]);
                    }

                    // An is_new of zero selects the left-hand bubbles, which also load the profile
                    // picture from getImage; any other value selects the right-hand bubbles, which
                    // show no profile picture.
                    if (chats.get(position).getIs_new() == 0) {

                        // Body types are compared exactly; anything other than "image" or
                        // "location" falls through to the text bubble.
                        if (chats.get(position).getBody_type().equals("image")) {

                            holder.lnTextLeft.setVisibility(View.GONE);
                            holder.lnLocaLeft.setVisibility(View.GONE);

                            holder.lnTextRight.setVisibility(View.GONE);
                            holder.lnImgRight.setVisibility(View.GONE);
                            holder.lnLocaRight.setVisibility(View.GONE);

                            // For image messages the body holds the picture source loaded into the
                            // bubble, while getImage feeds the small profile picture.
                            Glide.with(context).load(chats.get(position).getImage()).into(holder.imgImgProfile);
                            Glide.with(context).load(chats.get(position).getBody()).into(holder.imgLeft);
                            // Element 1 of the space split is the time part shown beside the
                            // bubble.
                            holder.txtImgTimeLeft.setText(chats.get(position).getDatetime().split(" ")[1]);

                            // The listener captures position at bind time, and Dialog reads
                            // chats.get(position) again when tapped.
                            holder.imgLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Dialog(context, position);
                                }
                            });

                        }else if (chats.get(position).getBody_type().equals("location")) {

                            holder.lnTextLeft.setVisibility(View.GONE);
                            holder.lnImgLeft.setVisibility(View.GONE);

                            holder.lnTextRight.setVisibility(View.GONE);
                            holder.lnImgRight.setVisibility(View.GONE);
                            holder.lnLocaRight.setVisibility(View.GONE);

                            Glide.with(context).load(chats.get(position).getImage()).into(holder.imgLocaProfile);
                            // The body string is used as both centre and marker of a static map
                            // request, giving a 400x400 preview at zoom 18 on that spot.
                            Glide.with(context).load("http://maps.google.com/maps/api/staticmap?center=" + chats.get(position).getBody() + ",&zoom=18&markers=" + chats.get(position).getBody() + "&path=color:0x0000FF80&size=400x400&sensor=TRUE_OR_FALSE").into(holder.btnLeft);
                            holder.txtLocaTimeLeft.setText(chats.get(position).getDatetime().split(" ")[1]);

                            holder.btnLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Passes the same body string on to a maps query.
                                    FindOnMap(chats.get(position).getBody());
                                }
                            });

                        }else {

                            // Text message: only lnTextLeft stays visible.
                            holder.lnImgLeft.setVisibility(View.GONE);
                            holder.lnLocaLeft.setVisibility(View.GONE);

                            holder.lnTextRight.setVisibility(View.GONE);
                            holder.lnImgRight.setVisibility(View.GONE);
                            holder.lnLocaRight.setVisibility(View.GONE);

                            Glide.with(context).load(chats.get(position).getImage()).into(holder.imgProfile);
                            holder.txtMessageLeft.setText(chats.get(position).getBody());
                            holder.txtTimeLeft.setText(chats.get(position).getDatetime().split(" ")[1]);

                        }

                    } else {

                        // Right-hand image bubble: only lnImgRight stays visible.
                        if (chats.get(position).getBody_type().equals("image")) {

                            holder.lnTextLeft.setVisibility(View.GONE);
                            holder.lnImgLeft.setVisibility(View.GONE);
                            holder.lnLocaLeft.setVisibility(View.GONE);

                            holder.lnTextRight.setVisibility(View.GONE);
                            holder.lnLocaRight.setVisibility(View.GONE);

                            Glide.with(context).load(chats.get(position).getBody()).into(holder.imgRight);
                            holder.txtImgTimeRight.setText(chats.get(position).getDatetime().split(" ")[1]);

                            holder.imgRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Dialog(context, position);
                                }
                            });

                        }else if (chats.get(position).getBody_type().equals("location")) {

                            holder.lnTextLeft.setVisibility(View.GONE);
                            holder.lnImgLeft.setVisibility(View.GONE);
                            holder.lnLocaLeft.setVisibility(View.GONE);

                            holder.lnTextRight.setVisibility(View.GONE);
                            holder.lnImgRight.setVisibility(View.GONE);

                            holder.txtLocaTimeRight.setText(chats.get(position).getDatetime().split(" ")[1]);
                            // Same static map preview as the left side, minus the profile picture.
                            Glide.with(context).load("http://maps.google.com/maps/api/staticmap?center=" + chats.get(position).getBody() + ",&zoom=18&markers=" + chats.get(position).getBody() + "&path=color:0x0000FF80&size=400x400&sensor=TRUE_OR_FALSE").into(holder.btnRight);

                            holder.btnRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    FindOnMap(chats.get(position).getBody());
                                }
                            });

                        }else {

                            // Right-hand text bubble: only lnTextRight stays visible.
                            holder.lnTextLeft.setVisibility(View.GONE);
                            holder.lnLocaLeft.setVisibility(View.GONE);
                            holder.lnImgLeft.setVisibility(View.GONE);

                            holder.lnImgRight.setVisibility(View.GONE);
                            holder.lnLocaRight.setVisibility(View.GONE);
                            holder.txtMessageRight.setText(chats.get(position).getBody());
                            holder.txtTimeRight.setText(chats.get(position).getDatetime().split(" ")[1]);

                        }
                    }


    }

    @Override
    public int getItemCount() {
        // One row per message; date headers are drawn inside rows, not as rows of their own.
        return chats.size();
    }

    /**
     * The body string is appended to a maps query URL as it stands and sent as ACTION_VIEW,
     * letting whichever app handles that URL show the place.
     */
    private void FindOnMap(String s){
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=" + s));
        context.startActivity(intent);
    }

    /**
     * The dialog is built on MyFirebaseMessagingService.activity, while the passed context serves
     * only Glide. It is shown before its views are looked up and filled. The transparent window
     * background lets the layout's own background show, and setCancelable(true) lets back dismiss
     * it as well as btnOk.
     */
    private void Dialog(Context context,int position) {

        final Dialog dialog = new Dialog(MyFirebaseMessagingService.activity, R.style.AppTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.bg_dialog_img);
        dialog.setCancelable(true);
        dialog.show();

        ImageView img = dialog.findViewById(R.id.img);
        ImageView btnOk = dialog.findViewById(R.id.btn_Ok);

        // Reloads the body of the tapped message, the same picture source the bubble showed, at
        // dialog size.
        Glide.with(context).load(chats.get(position).getBody()).into(img);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Finds every view of item_chat once when a row is created, so each bind only toggles
     * visibility and sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout lnOnclick;

        private CircleImageView imgProfile;

        private CircleImageView imgImgProfile;

        private CircleImageView imgLocaProfile;

        private TextView txtDate;

        private LinearLayout lnTextLeft;

        private TextView txtMessageLeft;

        private TextView txtTimeLeft;

        private LinearLayout lnImgLeft;

        private TextView txtImgTimeLeft;

        private ImageView imgLeft;

        private LinearLayout lnLocaLeft;

        private TextView txtLocaTimeLeft;

        private ImageButton btnLeft;

        private LinearLayout lnTextRight;

        private TextView txtMessageRight;

        private TextView txtTimeRight;

        private LinearLayout lnImgRight;

        private TextView txtImgTimeRight;

        private ImageView imgRight;

        private LinearLayout lnLocaRight;

        private TextView txtLocaTimeRight;

        private ImageButton btnRight;

        public ViewHolder(View view) {
            super(view);

            lnOnclick = view.findViewById(R.id.lnOnclick);
            imgProfile = view.findViewById(R.id.imgProfile);
            imgImgProfile = view.findViewById(R.id.imgImgProfile);
            imgLocaProfile = view.findViewById(R.id.imgLocaProfile);
            txtDate = view.findViewById(R.id.txtDate);
            lnTextLeft = view.findViewById(R.id.lnTextLeft);
            txtMessageLeft = view.findViewById(R.id.txtMessageLeft);
            txtTimeLeft = view.findViewById(R.id.txtTimeLeft);
            lnImgLeft = view.findViewById(R.id.lnImgLeft);
            txtImgTimeLeft = view.findViewById(R.id.txtImgTimeLeft);
            imgLeft = view.findViewById(R.id.imgLeft);
            lnLocaLeft = view.findViewById(R.id.lnLocaLeft);
            txtLocaTimeLeft = view.findViewById(R.id.txtLocaTimeLeft);
            btnLeft = view.findViewById(R.id.btnLeft);
            lnTextRight = view.findViewById(R.id.lnTextRight);
            txtMessageRight = view.findViewById(R.id.txtMessageRight);
            txtTimeRight = view.findViewById(R.id.txtTimeRight);
            lnImgRight = view.findViewById(R.id.lnImgRight);
            txtImgTimeRight = view.findViewById(R.id.txtImgTimeRight);
            imgRight = view.findViewById(R.id.imgRight);
            lnLocaRight = view.findViewById(R.id.lnLocaRight);
            txtLocaTimeRight = view.findViewById(R.id.txtLocaTimeRight);
            btnRight = view.findViewById(R.id.btnRight);
        }
    }

    /**
     * Builds a Calendar from numeric day, month and year strings and returns three English
     * renderings of that day: [0] "MMM dd, yyyy", [1] the short weekday and [2] the short month.
     * The month is 1-based on input and Calendar's is 0-based, so month "03" is parsed to 3,
     * stored as 2 and rendered "Mar". The time-of-day fields keep the current time, which none of
     * the patterns show. Integer.parseInt throws NumberFormatException on any non-digit part.
     */
    private String[] dateString(String day, String month, String year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));

        // Locale lowercases the language code, so "En" gives English names for months and weekdays
        // whatever the device language.
        Locale locale =  new Locale("En");
        String strMonth = "MMM";
        String strDay = "EEE";
        SimpleDateFormat formatMonth2 = new SimpleDateFormat(strMonth,locale);
        SimpleDateFormat formatDay = new SimpleDateFormat(strDay,locale);
        SimpleDateFormat formatMonth = new SimpleDateFormat("MMM dd, yyyy",locale);

        String[] date = new String[3];
        date[0] = formatMonth.format(calendar.getTime());
        date[1] = formatDay.format(calendar.getTime());
        date[2] = formatMonth2.format(calendar.getTime());

        return date;
    }
}
