/*
 * Lists alerts from a GetAlertModel that the caller supplies through setGetAlertModel, which must
 * be set before any row is drawn. Each row shows the sender's image, full name, detail text, time
 * and an icon chosen by notice type. Tapping a row opens a dialog with that alert's detail and an
 * OK button that closes it. getCount treats a null model, result data or alert list as empty.
 */
package th.co.torlario.kade.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.model.getAlert.GetAlert;
import th.co.torlario.kade.android.model.getAlert.GetAlertModel;
import th.co.torlario.kade.android.view.AlertCustomViewGroup;

public class AlertAdapter extends BaseAdapter{
    private GetAlertModel getAlertModel;

    public void setGetAlertModel(GetAlertModel getAlertModel) {
        this.getAlertModel = getAlertModel;
    }
    @Override
    public int getCount() {

        return getAlertModel != null && getAlertModel.getResultData() != null
                && getAlertModel.getResultData().getAlerts() != null ?
                getAlertModel.getResultData().getAlerts().size() : 0;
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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is 0 only for an empty alert list, and an empty list has no rows, so every row
        // drawn gets type 1. Unlike getCount, this reads the list without null checks.
        return getAlertModel.getResultData().getAlerts().size() == 0 ? 0 : 1;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {

        // Reuses the recycled row if one is passed in, otherwise builds a new alert view.
        AlertCustomViewGroup alertCustomViewGroup = view !=null ?(AlertCustomViewGroup)view
                : new AlertCustomViewGroup(viewGroup.getContext());

        alertCustomViewGroup.setImageProfile(getAlertModel.getResultData().getAlerts().get(i).getImage());
        // The shown name is the first and last name joined by one space.
        alertCustomViewGroup.setNameAlert(getAlertModel.getResultData().getAlerts().get(i).getFirstname()+" "
                +getAlertModel.getResultData().getAlerts().get(i).getLastname());
        alertCustomViewGroup.setDescAlert(getAlertModel.getResultData().getAlerts().get(i).getNoticeDetail());
        alertCustomViewGroup.setTimeAlert(getAlertModel.getResultData().getAlerts().get(i).getDatetime());


        // Only an exact, case-sensitive match on "booking" gets the booking icon; every other
        // notice name gets the like icon, and a null name throws.
        if (getAlertModel.getResultData().getAlerts().get(i).getNoticeName().equals("booking")) {

            alertCustomViewGroup.setImageIcon(R.drawable.ico_inbox_booking);
        }else{
            alertCustomViewGroup.setImageIcon(R.drawable.ico_inbox_like);
        }

        // A new listener is set on each bind, replacing the one left on a reused row, so a tap
        // always uses this bind's index.
        alertCustomViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog(viewGroup.getContext(), i);
            }
        });

        return alertCustomViewGroup;

    }


    /**
     * Builds a dialog in the app theme from bg_dialog_alert, shows it, then fills in the text. The
     * detail is read from the model at tap time, not at bind time.
     */
    private void Dialog(Context context, int i) {
        final Dialog dialog = new Dialog(context, R.style.AppTheme);
        // A colour of 0 is fully transparent, so only the layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.bg_dialog_alert);
        dialog.setCancelable(true);
        dialog.show();

        TextView txtName = dialog.findViewById(R.id.txtName);
        txtName.setText(getAlertModel.getResultData().getAlerts().get(i).getNoticeDetail());

        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

}
