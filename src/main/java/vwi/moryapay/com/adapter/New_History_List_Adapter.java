/*
 * Shows transaction history rows from a list of GroupReport1 records and a parallel list of
 * operator names that share the same positions. Each row shows the operator, amount, commission,
 * date, status and mobile number, and colours the status text by its value. Tapping a row opens a
 * full-screen detail dialog with the balances before and after, the debit, the response time, the
 * operator id and a status image. From that dialog a dispute can be raised through DisputeTask, or
 * a plain-text summary can be shared through the system chooser, and both are allowed only when
 * the status is SUCCESS.
 */
package vwi.moryapay.com.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import vwi.moryapay.com.AsyncTask.DisputeTask;
import vwi.moryapay.com.R;
import vwi.moryapay.com.model.GroupReport1;

public class New_History_List_Adapter extends BaseAdapter {
    ArrayList<GroupReport1> groups;
    /**
     * Parallel to groups: getView reads the same position from both, and each element is cast to
     * String, so the list needs at least as many String entries as groups.
     */
    ArrayList list;
    ImageView op_image;
    Context context;

    public New_History_List_Adapter(Context context, ArrayList<GroupReport1> groups, ArrayList op_name) {
        this.context=context;
        this.groups =groups;
        this.list=op_name;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so each row gets its own click listener bound to
        // its own record.
        convertView= LayoutInflater.from(context).inflate(R.layout.new_history_item_layout,null,false);
        // Final so the click listeners below can capture this row's record; each dialog shows the
        // record tapped, not the last one bound.
        final GroupReport1 groupReport1 = groups.get(position);
         String op= (String) list.get(position);

        if (!op.equalsIgnoreCase("Idea") && !op.equalsIgnoreCase("Airtel") && !op.equalsIgnoreCase("Airtel Digital TV")
                && !op.equalsIgnoreCase("Airtel PostPaid") && !op.equalsIgnoreCase("BSNL Recharge")
                && !op.equalsIgnoreCase("BSNL Topup") && !op.equalsIgnoreCase("Dish TV")
                && !op.equalsIgnoreCase("Docomo Special") && !op.equalsIgnoreCase("Docomo Topup")
                && !op.equalsIgnoreCase("JIO") && !op.equalsIgnoreCase("Mtnl Special")
                && !op.equalsIgnoreCase("Mtnl TopUp") && !op.equalsIgnoreCase("Vodafone")
                && !op.equalsIgnoreCase("Vodafone PostPaid") && !op.equalsIgnoreCase("Videocon D2H")
                && !op.equalsIgnoreCase("MSEDC - MAHARASHTRA") && !op.equalsIgnoreCase("Tata Sky")
                && !op.equalsIgnoreCase("Jodhpur Vidyut Vitran Nigam - RAJASTHAN")
                && !op.equalsIgnoreCase("MGVCL - GUJARAT") && !op.equalsIgnoreCase("DGVCL - GUJARAT")
                && !op.equalsIgnoreCase("Gujarat Gas") && !op.equalsIgnoreCase("Gujarat Gas")
                && !op.equalsIgnoreCase("Idea PostPaid") && !op.equalsIgnoreCase("BSNL PostPaid")) {
            op.equalsIgnoreCase("MP Poorv Kshetra Vidyut Vitaran");
        }

        TextView status = (TextView) convertView.findViewById(R.id.history_rechargestatus);
        TextView op_name = (TextView) convertView.findViewById(R.id.opertor_name1);
        TextView amount = (TextView) convertView.findViewById(R.id.amount1);
        TextView com = (TextView) convertView.findViewById(R.id.success1);
        TextView date = (TextView) convertView.findViewById(R.id.data1);
        TextView mobnumber=(TextView)convertView.findViewById(R.id.mb_number1);

        // Getter results go straight to setText, so each row shows the record's values as they
        // stand.
        op_name.setText(groupReport1.getOp_name());
        amount.setText(groupReport1.getRe_amount());
        com.setText(groupReport1.getCommision());
        date.setText(groupReport1.getDate_time());
        status.setText(groupReport1.getStatus1());
        mobnumber.setText(groupReport1.getMob_name());

        // Status colour is chosen ignoring case: SUCCESS is green, "Request Send" is orange,
        // FAILED is red, and any other value such as "Refund" is purple; for example "success"
        // still turns green.
        final String status1 = groupReport1.getStatus1();
        if (status1.equalsIgnoreCase("SUCCESS")) {
            status.setTextColor(Color.parseColor("#008000"));
        }
        else if (status1.equalsIgnoreCase("Request Send")){
            status.setTextColor(Color.parseColor("#FF9800"));
        }
        else if (status1.equalsIgnoreCase("FAILED")) {
            status.setTextColor(Color.parseColor("#f00000"));
        } else {
            status.setTextColor(Color.parseColor("#673AB7"));
        }


        convertView.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // The dialog uses a light no-title theme, is sized to fill the screen and is set
                // fullscreen, so it covers the list while open.
                final Dialog detailsDialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar);
                detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                detailsDialog.setContentView(R.layout.recharge_full_detail_layout);
                LinearLayout imagess = detailsDialog.findViewById(R.id.hh0);
                RelativeLayout mailshow = detailsDialog.findViewById(R.id.re_full_layout);
                detailsDialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                detailsDialog.getWindow().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                detailsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // With Gravity.RIGHT set, x is an offset from the right edge and y is an offset
                // from the vertical centre; the changed attributes take effect only when written
                // back with setAttributes.
                WindowManager.LayoutParams wmlp = detailsDialog.getWindow().getAttributes();
                wmlp.x = 10;   //x position
                wmlp.y = 20;   //y position
                detailsDialog.getWindow().setAttributes(wmlp);
                final ImageView cancel = detailsDialog.findViewById(R.id.imagerd);
                TextView opname1 = (TextView) detailsDialog.findViewById(R.id.op_name);
                TextView trid = (TextView) detailsDialog.findViewById(R.id.trid);
                TextView recharge_amt = (TextView) detailsDialog.findViewById(R.id.recharge_amount_d);
                TextView com1 = (TextView) detailsDialog.findViewById(R.id.commision_d);
                TextView mode = (TextView) detailsDialog.findViewById(R.id.mode_d);
                TextView date = (TextView) detailsDialog.findViewById(R.id.date_time_d);
                TextView status = (TextView) detailsDialog.findViewById(R.id.status_d);
                TextView mobile_number = (TextView) detailsDialog.findViewById(R.id.mob_number);

                TextView p_b = detailsDialog.findViewById(R.id.p_b);
                TextView d_b = detailsDialog.findViewById(R.id.d_b);
                TextView po_b = detailsDialog.findViewById(R.id.po_b);
                TextView res_time = detailsDialog.findViewById(R.id.res_time);
                TextView op_id = detailsDialog.findViewById(R.id.op_id);

                ImageView alfa = detailsDialog.findViewById(R.id.alfa);
                LinearLayout she_in = detailsDialog.findViewById(R.id.money_history_mail);

                // The transaction id shown here comes from getTransaction_id, while the dispute
                // and the shared invoice number below use getCheck.
                trid.setText(groupReport1.getTransaction_id());

                opname1.setText(groupReport1.getStatus1());
                recharge_amt.setText(groupReport1.getRe_amount());
                com1.setText(groupReport1.getCommision());
                opname1.setText(groupReport1.getOp_name());
                mode.setText(groupReport1.getMode());
                date.setText(groupReport1.getDate_time());
                status.setText(groupReport1.getStatus1());
                mobile_number.setText(groupReport1.getMob_name());

                // The balance before, the debit, the balance after, the response time and the
                // operator id are filled from the record as given.
                p_b.setText(groupReport1.getRemainPre());
                d_b.setText(groupReport1.getDebitamount());
                po_b.setText(groupReport1.getRemainPost());
                res_time.setText(groupReport1.getResponsediff());
                op_id.setText(groupReport1.getOperatorid());

                // Status image follows the same four-way choice as the row colour: success,
                // pending for "Request Send", failed, and a fallback image for any other status.
                final String statuss = groupReport1.getStatus1();
                if (statuss.equalsIgnoreCase("SUCCESS")) {
                    alfa.setImageResource(R.drawable.successstatus);
                }
                else if (statuss.equalsIgnoreCase("Request Send")){
                    alfa.setImageResource(R.drawable.pendingstatus);
                }
                else if (statuss.equalsIgnoreCase("FAILED")) {
                    alfa.setImageResource(R.drawable.faildestatus);
                } else {
                    alfa.setImageResource(R.drawable.reefndstatus);
                }


                // The dispute area opens an input dialog only for SUCCESS records; any other
                // status shows a long toast instead.
                LinearLayout disput_lay = (LinearLayout) detailsDialog.findViewById(R.id.disput_layout);
                disput_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (groupReport1.getStatus1().equalsIgnoreCase("SUCCESS")) {
                            final Dialog disputeDialog = new Dialog(context);
                            disputeDialog.setTitle("Create Disput");
                            disputeDialog.setContentView(R.layout.alert_label_editor_disput);
                            final EditText editText = (EditText) disputeDialog.findViewById(R.id.label_field);
                            editText.setHint("Dispute Reason");
                            Button disputeButton = (Button) disputeDialog.findViewById(R.id.dispute);
                            disputeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Read the reason only once the user has entered it
                                    final String reason = editText.getText().toString();
                                    // The reason is sent as typed, even if empty, together with
                                    // the record's check value, and the input dialog is dismissed
                                    // right after execute() is called without waiting for the
                                    // task's result.
                                    new DisputeTask(context, groupReport1.getCheck(), reason).execute();
                                    disputeDialog.dismiss();

                                }
                            });
                            disputeDialog.show();
                        } else {
                            Toast.makeText(context, "On This Type Transaction Dispute Is Not Authorised!!", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                // Sharing follows the same rule: only SUCCESS records build the share text, and
                // others get a long toast.
                she_in.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (groupReport1.getStatus1().equalsIgnoreCase("SUCCESS")) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);

                            // set the type of content that is being sent.
                            shareIntent.setType("text/plain");

                            // FLAG_ACTIVITY_NEW_DOCUMENT asks for the chosen share target to open
                            // as its own document task.
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                            // Add a subject
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Transaction Detail");
                            // The invoice number in the shared text is the check value, the same
                            // value the dispute uses.
                            String TID = groupReport1.getCheck();
                            String OP_ID = groupReport1.getOperatorid();
                            String Mobile_number = groupReport1.getMob_name();
                            String Status = groupReport1.getStatus1();
                            String Date = groupReport1.getDate_time();
                            String Amount = groupReport1.getRe_amount();
                            String Op_name = groupReport1.getOp_name();

                            // Add the message to be shared
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Demo Wallet" + "      \n" +
                                    "--------------------------------------------------------\n" + "invoice No. :  " +
                                    TID + "\nStatus :  " + Status + "\nDate :  " + Date + "\nMobile No. :  " + Mobile_number + "\nAmount :  " + Amount +
                                    "\nOperator Name :  " + Op_name + "\nOperator id :  " + OP_ID + "\n------------------------------------------------------\n");

                            // create the text invite intent and show the chooser
                            context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                        } else {
                            // Shown for every status other than SUCCESS, compared ignoring case.
                            Toast.makeText(context, "This Type Transaction Email Is Not Authorised!!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // The close icon only dismisses the dialog; nothing in the row changes.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailsDialog.dismiss();
                    }
                });
                // The dialog is shown only after every view is filled and every listener is set.
                detailsDialog.show();
            }
        });

        return convertView;

    }

}
