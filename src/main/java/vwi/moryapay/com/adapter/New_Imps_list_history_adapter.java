/*
 * Lists IMPS money-transfer history rows built from a list of ImpsGroupReport records, one freshly
 * inflated row per record showing sender, beneficiary account, amount, status text, date, cashback
 * and a status icon. Tapping a row opens a full-screen dialog that repeats those values and adds
 * the fee, total, sharing, GST, TDS, opening balance, response time, bank reference, beneficiary
 * bank details and closing balance. Inside the dialog, the mail view shares a plain-text receipt
 * through the system chooser unless the transaction type is IMPS_VERIFY, and the close image
 * dismisses the dialog. The only state is the context and the list given to the constructor, read
 * again on every bind and tap.
 */
package vwi.moryapay.com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import vwi.moryapay.com.R;
import vwi.moryapay.com.model.ImpsGroupReport;

public class New_Imps_list_history_adapter extends BaseAdapter {

    /**
     * Context used to inflate rows, build the detail dialog, show the toast and start the share
     * chooser.
     */
    Context activity;
    /**
     * Held by reference, not copied, so the rows follow whatever this list holds when the list
     * view next asks for them.
     */
    ArrayList<ImpsGroupReport> impsgroups;


    public New_Imps_list_history_adapter(Context activity, ArrayList<ImpsGroupReport> list) {
        this.activity = activity;
        this.impsgroups = list;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return impsgroups.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the ImpsGroupReport, so a caller of getItem gets an
        // Integer index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A new view is inflated on every call and convertView is ignored; with a null parent the
        // root's layout_ attributes are not resolved against the list.
        View view = LayoutInflater.from(activity).inflate(R.layout.new_money_transfer_history, null, false);
        // Final so the click listener below reads the same record later, when the row is tapped.
        final ImpsGroupReport group = impsgroups.get(position);
      TextView money_sender_number= view.findViewById(R.id.money_sender_number);
      TextView beni_ac_number= view.findViewById(R.id.beni_ac_number);
        TextView amount1= view.findViewById(R.id.amount1);
        TextView success1= view.findViewById(R.id.success1);
        TextView data1= view.findViewById(R.id.data1);
        TextView commision1= view.findViewById(R.id.commision1);
        ImageView alfa1= view.findViewById(R.id.alfa1);

        money_sender_number.setText(group.getSenderMob());
        beni_ac_number.setText(group.getBeniAccountNo());
        amount1.setText(group.getAmount());
        success1.setText(group.getStatus());
        data1.setText(group.getDates());
        commision1.setText(group.getCashBack());

        // Status picks the icon, ignoring case: "SUCCESS" or "success" gives the success image,
        // "FAILED" the failed image, and any other value the third image. The status must be
        // non-null here, since equalsIgnoreCase is called on it.
        String status=group.getStatus();
        if (status.equalsIgnoreCase("SUCCESS")) {
            alfa1.setImageResource(R.drawable.successstatus);
        } else if (status.equalsIgnoreCase("FAILED")) {
            alfa1.setImageResource(R.drawable.faildestatus);
        } else  {
            alfa1.setImageResource(R.drawable.reefndstatus);
        }
        // Each tap builds a new dialog from the record captured at bind time, so nothing is kept
        // between taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(activity,android.R.style.Theme_Light_NoTitleBar);


                LinearLayout hh0;
                LinearLayout linearLayout11;
                ScrollView l11;
                LinearLayout money_history_mail;
                TextView fee;
                TextView total_a;
                TextView sharing_p;
                TextView sharing_rupee;
                TextView gst_m;
                TextView tds;
                TextView opening_r;
                TextView debit;
                TextView rest;
                TextView closing;
                TextView trid1;
                TextView bank_id;
                TextView m_sender_number;
                TextView beni_acc;
                TextView bank_name;
                TextView ifsc_code;
                TextView receiver_name;
                TextView tr_amount_d;
                TextView m_earn;
                TextView M_status_d;
                TextView mode_m;
                TextView date_and_time;




                ImageView imagerd;
                ImageView alfa2;
                dialog.setTitle("Recharge Detail");
                // requestWindowFeature has to run before setContentView; Android throws an
                // AndroidRuntimeException if it is requested after the content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.new_money_transfer_full_detail);


                // Fills the screen in both directions and pins the window to the right edge,
                // vertically centred; FLAG_FULLSCREEN also hides the status bar while the dialog
                // shows.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);


                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // getAttributes returns the window's params, which must be passed back through
                // setAttributes for the change to apply. With RIGHT gravity, x is a pixel offset
                // in from the right edge.
                WindowManager.LayoutParams lytp = dialog.getWindow().getAttributes();
                lytp.x = 10;
                lytp.y = 20;
                dialog.getWindow().setAttributes(lytp);

                // These lookups only work after setContentView; called before it, findViewById
                // would return null.
                hh0 = dialog.findViewById(R.id.hh0);
                linearLayout11 = dialog.findViewById(R.id.ll1);
                l11 = dialog.findViewById(R.id.l11);
                money_history_mail = dialog.findViewById(R.id.money_history_mail);
                imagerd = dialog.findViewById(R.id.imagerd);
                trid1 = dialog.findViewById(R.id.trid1);
                bank_id = dialog.findViewById(R.id.bank_id);
                m_sender_number = dialog.findViewById(R.id.m_sender_number);
                beni_acc=dialog.findViewById(R.id.beni_acc);
                bank_name=dialog.findViewById(R.id.bank_name);
                ifsc_code=dialog.findViewById(R.id.ifsc_code);
                receiver_name=dialog.findViewById(R.id.receiver_name);
                tr_amount_d=dialog.findViewById(R.id.tr_amount_d);
                M_status_d=dialog.findViewById(R.id.M_status_d);
                date_and_time=dialog.findViewById(R.id.date_time_m);
                m_earn=dialog.findViewById(R.id.m_earn);
                closing=dialog.findViewById(R.id.closing);
                mode_m=dialog.findViewById(R.id.mode_m);
                alfa2=dialog.findViewById(R.id.alfa2);

                // Same status-to-icon mapping as the row, applied to the dialog's own icon.
                String status=group.getStatus();
                if (status.equalsIgnoreCase("SUCCESS")) {
                    alfa2.setImageResource(R.drawable.successstatus);
                } else if (status.equalsIgnoreCase("FAILED")) {
                    alfa2.setImageResource(R.drawable.faildestatus);
                } else  {
                    alfa2.setImageResource(R.drawable.reefndstatus);
                }

                fee=dialog.findViewById(R.id.fee);
                fee.setText(group.getFee());

                total_a=dialog.findViewById(R.id.total_a);
                total_a.setText(group.getTotal_a());

                sharing_p=dialog.findViewById(R.id.sharing_p);
                sharing_p.setText(group.getSharing_p());

                sharing_rupee=dialog.findViewById(R.id.sharing_rupee);
                sharing_rupee.setText(group.getMy_sharing());

                gst_m=dialog.findViewById(R.id.gst_m);
                gst_m.setText(group.getGst());

                tds=dialog.findViewById(R.id.tds);
                tds.setText(group.getTds());

                opening_r=dialog.findViewById(R.id.opening_r);
                opening_r.setText(group.getOpning_amount());

                debit=dialog.findViewById(R.id.debit);
                // The debit line shows the same value as the transfer amount.
                debit.setText(group.getAmount());

                rest=dialog.findViewById(R.id.rest);
                rest.setText(group.getRes_time());


                trid1.setText(group.getTransaction_id());
                bank_id.setText(group.getBankRefId());
                m_sender_number.setText(group.getSenderMob());
                beni_acc.setText(group.getBeniAccountNo());
                bank_name.setText(group.getBeniBankName());
                receiver_name.setText(group.getBeniName());
                ifsc_code.setText(group.getBeniIfscCode());
                tr_amount_d.setText(group.getAmount());
                M_status_d.setText(group.getStatus());
                date_and_time.setText(group.getDate_time());
                m_earn.setText(group.getCashBack());
                closing.setText(group.getRem_reamin());
                mode_m.setText(group.getTransactionMode());


                // Copied into a final local so the mail listener can read it when clicked.
                final String transactionType = group.getTransactionType();

                money_history_mail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // IMPS_VERIFY, in any case, only shows a toast and shares nothing; any
                        // other type builds the receipt. A null type throws here.
                        if (transactionType.equalsIgnoreCase("IMPS_VERIFY")) {
                            Toast.makeText(activity, "Account Verify Email Is Not Authorised", Toast.LENGTH_LONG).show();
                        } else {
                            // ACTION_SEND with text/plain lets any app that accepts shared text
                            // take the receipt; the subject goes in EXTRA_SUBJECT and the whole
                            // receipt in EXTRA_TEXT.
                            Intent intent =new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Transaction Detail");
                            // The receipt is one string joined from invoice and transaction ids,
                            // bank reference, date, retailer mobile, email and firm, beneficiary
                            // name, account, IFSC, sender number, then amount, net fee, GST and
                            // total, with dashed lines between sections.
                            intent.putExtra(Intent.EXTRA_TEXT, "acmewallet.example      \n" +
                                    "----------------------------------------------------\n" +
                                    "invoice No. :  " + group.getCommonTranid()+ "\n" +
                                    "Transaction ID :  " + group.getTransaction_id() + "\n" +
                                    "Bank ID :  " + group.getBankRefId() + "\n" +
                                    "Date :  " + group.getDate_time() + "\n" +
                                    "--------------------------------------------------\n" +
                                    "Retailer Information\n\n" + "Mobile No. :  " + group.getRe_Mobile()
                                    + "\nEmail :  " + group.getRe_email()
                                    + "\nFirm Name :  " + group.getFirmName()
                                    + "\n--------------------------------------------------\n" +
                                    "Beneficiary Information\n\n" + "Name :  " + group.getBeniName()
                                    + "\nAccount No. :  " + group.getBeniAccountNo()
                                    + "\nIfsc Code :  "+ group.getBeniIfscCode()
                                    + "\nSender No. :  " + group.getSenderMob()
                                    + "\n--------------------------------------------------\n" +
                                    "Amount Information\n\n" + "Transfer Amount :  " + group.getAmount()
                                    + "\nNet Fee :  " + group.getCustomerFeeNetAmount()
                                    + "\nGst : "+ group.getCustomerFeeGST()
                                    + "\n----------------------------------------------------\n"
                                    + "Total Amount :  "+ group.getTotal_a()+"\n");
                            // createChooser makes the system show the app picker every time, even
                            // when the user has set a default app for sharing text.
                            activity.startActivity(Intent.createChooser(intent, "Share via"));

                        }


                    }
                });

                imagerd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close image only dismisses; nothing is saved or reset.
                        dialog.dismiss();
                    }
                });
                // Shown only after all views and listeners are set up, so the first frame already
                // has the data.
                dialog.show();

            }
        });

        return view;
    }


}
