/*
 * Builds each report adapter directly on a FlightActivity that serves as context and content
 * holder, then checks the rows and dialogs it produces. show attaches a list and runs layout so
 * rows exist as children. text reads a row's TextView, and icon reads the drawable resource an
 * ImageView was loaded from. history builds the recharge history list, and open opens one row's
 * detail dialog. Coverage spans recharge and IMPS history with their dispute and share actions,
 * IFSC bank filtering, expandable operator groups, and outstanding, chat and income rows.
 */
package vwi.moryapay.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import standin.StandInHost;
import vwi.moryapay.com.AsyncTask.IncomeTask;
import vwi.moryapay.com.activity.FlightActivity;
import vwi.moryapay.com.adapter.MyChatAdapter;
import vwi.moryapay.com.adapter.MyIncomeAdapter;
import vwi.moryapay.com.adapter.New_History_List_Adapter;
import vwi.moryapay.com.adapter.New_IfscAdapter;
import vwi.moryapay.com.adapter.New_Imps_list_history_adapter;
import vwi.moryapay.com.adapter.OperatorStatusAdapter;
import vwi.moryapay.com.adapter.OutStandingReportAdapter;
import vwi.moryapay.com.adapter.StatusModel1;
import vwi.moryapay.com.model.GroupReport;
import vwi.moryapay.com.model.GroupReport1;
import vwi.moryapay.com.model.ImpsGroupReport;

/** Each adapter fed as a report screen feeds it: rows that Gson filled from the report JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReportAdaptersTest {

    /**
     * Status texts for the four history rows, in row order. The history test maps each one to its
     * colour and icon by the same index.
     */
    static final String[] STATUSES = {"SUCCESS", "Request Send", "FAILED", "REFUND"};
    /**
     * Rebuilt before each test, so adapters and dialogs always hang off a fresh activity.
     */
    FlightActivity activity;

    @Before
    public void up() throws Exception {
        StandInHost.up();
        activity = Robolectric.buildActivity(FlightActivity.class).setup().get();
    }

    private <T extends AbsListView> T show(T list, ListAdapter adapter) {
        // Null is passed for the ExpandableListView, whose adapter was already set through its own
        // overload. Its ListAdapter setAdapter throws.
        if (adapter != null) {
            list.setAdapter(adapter);
        }
        // getChildAt returns only laid-out rows, so the tall h2000dp screen from the class config
        // keeps every row of these short lists on screen. The idle below runs that layout.
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int icon(View view, int id) {
        // getCreatedFromResId gives the drawable's resource id, so tests compare against
        // R.drawable values rather than pixels.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private ListView history() {
        // The four records differ only in status1 and transaction_id; for i 2 this gives status
        // FAILED and id T102. All share check RC20180809104522, which the dispute and share
        // messages quote.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < STATUSES.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"op_name\":\"Airtel\",\"re_amount\":\"199\",\"commision\":\"2.5\",")
                    .append("\"date_time\":\"09-08-2018 10:45\",\"status1\":\"").append(STATUSES[i])
                    .append("\",\"mob_name\":\"9876500001\",\"transaction_id\":\"T10").append(i)
                    .append("\",\"check\":\"RC20180809104522\",\"operatorid\":\"OP77\",\"remainPre\":\"500\"}");
        }
        // Gson fills GroupReport1 through a TypeToken because a generic list's element type is
        // erased at runtime.
        ArrayList<GroupReport1> rows = new Gson().fromJson(json + "]", new TypeToken<ArrayList<GroupReport1>>() {}.getType());
        // The adapter also takes one operator name per row, here four to match the records.
        return show(new ListView(activity), new New_History_List_Adapter(activity, rows,
                new ArrayList<>(Arrays.asList("Airtel", "Airtel", "Airtel", "Airtel"))));
    }

    private Dialog open(ListView list, int position) {
        // A row click opens the detail dialog, which is then the latest dialog.
        list.getChildAt(position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void historyRowsColourTheirStatusAndOpenTheirDetail() {
        ListView list = history();
        View row = list.getChildAt(0);
        assertEquals("Airtel 199 2.5 09-08-2018 10:45 SUCCESS 9876500001", String.join(" ", text(row, R.id.opertor_name1),
                text(row, R.id.amount1), text(row, R.id.success1), text(row, R.id.data1),
                text(row, R.id.history_rechargestatus), text(row, R.id.mb_number1)));
        // Colours and icons follow the STATUSES index: SUCCESS green, Request Send orange, FAILED
        // red, REFUND purple.
        int[] colours = {Color.parseColor("#008000"), Color.parseColor("#FF9800"), Color.parseColor("#f00000"), Color.parseColor("#673AB7")};
        int[] icons = {R.drawable.successstatus, R.drawable.pendingstatus, R.drawable.faildestatus, R.drawable.reefndstatus};
        for (int i = 0; i < STATUSES.length; i++) {
            assertEquals(colours[i], ((TextView) list.getChildAt(i).findViewById(R.id.history_rechargestatus)).getCurrentTextColor());
            // Each row opens its own detail dialog, showing that row's icon and its transaction
            // id, T100 to T103.
            Dialog detail = open(list, i);
            assertEquals(icons[i], icon(detail.getWindow().getDecorView(), R.id.alfa));
            assertEquals("T10" + i, text(detail.getWindow().getDecorView(), R.id.trid));
        }
        View detail = open(list, 0).getWindow().getDecorView();
        assertEquals("Airtel 199 OP77 500", String.join(" ", text(detail, R.id.op_name), text(detail, R.id.recharge_amount_d),
                text(detail, R.id.op_id), text(detail, R.id.p_b)));
    }

    @Test
    public void disputeGoesToTheServerOnlyForSuccess() throws Exception {
        ListView list = history();
        // On the SUCCESS row, dispute opens a reason dialog. Submitting it gives a toast that
        // quotes both the check number and the reason.
        open(list, 0).findViewById(R.id.disput_layout).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.label_field)).setText("Recharge not received");
        reason.findViewById(R.id.dispute).performClick();
        assertEquals("Dispute registered for transaction RC20180809104522: Recharge not received", Dashboard.toast());
        // Clearing toasts makes the next read return the refusal, not the earlier confirmation.
        ShadowToast.reset();
        // Row 2 is FAILED, so dispute is refused with a toast.
        open(list, 2).findViewById(R.id.disput_layout).performClick();
        assertEquals("On This Type Transaction Dispute Is Not Authorised!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheReceiptOnlyForSuccess() {
        ListView list = history();
        open(list, 0).findViewById(R.id.money_history_mail).performClick();
        // Share starts a chooser wrapping a text intent whose body carries the invoice number and
        // status lines.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String receipt = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(receipt, receipt.contains("invoice No. :  RC20180809104522\nStatus :  SUCCESS\n"));
        // Row 1 is Request Send, so sharing is refused with a toast.
        open(list, 1).findViewById(R.id.money_history_mail).performClick();
        assertEquals("This Type Transaction Email Is Not Authorised!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void impsRowsShowTheirIconDetailAndShareTheReceipt() {
        // Only the first record is complete. The other two carry just status and type, and the
        // third is an IMPS_VERIFY with status PENDING.
        ArrayList<ImpsGroupReport> rows = new Gson().fromJson("[{\"senderMob\":\"9876500001\",\"amount\":\"5000\",\"status\":\"SUCCESS\","
                + "\"transaction_id\":\"IM501\",\"beniName\":\"R Kumar\",\"total_a\":\"5025\",\"transactionType\":\"IMPS\"},"
                + "{\"status\":\"FAILED\",\"transactionType\":\"IMPS\"},{\"status\":\"PENDING\",\"transactionType\":\"IMPS_VERIFY\"}]",
                new TypeToken<ArrayList<ImpsGroupReport>>() {}.getType());
        ListView list = show(new ListView(activity), new New_Imps_list_history_adapter(activity, rows));
        // SUCCESS takes the success drawable, FAILED the failed one and PENDING the refund one, in
        // both the list row and its detail dialog.
        int[] icons = {R.drawable.successstatus, R.drawable.faildestatus, R.drawable.reefndstatus};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], icon(list.getChildAt(i), R.id.alfa1));
            assertEquals(icons[i], icon(open(list, i).getWindow().getDecorView(), R.id.alfa2));
        }
        assertEquals("9876500001 5000 SUCCESS", String.join(" ", text(list.getChildAt(0), R.id.money_sender_number),
                text(list.getChildAt(0), R.id.amount1), text(list.getChildAt(0), R.id.success1)));
        Dialog detail = open(list, 0);
        assertEquals("IM501 R Kumar 5000 5025", String.join(" ", text(detail.getWindow().getDecorView(), R.id.trid1),
                text(detail.getWindow().getDecorView(), R.id.receiver_name), text(detail.getWindow().getDecorView(), R.id.debit),
                text(detail.getWindow().getDecorView(), R.id.total_a)));
        detail.findViewById(R.id.money_history_mail).performClick();
        String receipt = shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT);
        // The receipt is passed as the assertion message, so a failure prints the whole text.
        assertTrue(receipt, receipt.contains("Transaction ID :  IM501\n") && receipt.contains("Total Amount :  5025\n"));
        open(list, 2).findViewById(R.id.money_history_mail).performClick();
        assertEquals("Account Verify Email Is Not Authorised", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes what it returns, so the earlier chooser is already gone.
        // Null here means the refused share started nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void ifscFilterKeepsNamesContainingTheTextIgnoringCase() throws Exception {
        ArrayList<StatusModel1> banks = new ArrayList<>();
        for (String name : new String[]{"State Bank of India", "Bank of Baroda", "HDFC Bank", "Axis"}) {
            StatusModel1 bank = new StatusModel1();
            bank.operatoeName2 = name;
            // Codes are the first four letters uppercased plus 0001, so Axis becomes AXIS0001 and
            // HDFC Bank becomes HDFC0001.
            bank.operatorCode2 = name.substring(0, 4).toUpperCase() + "0001";
            banks.add(bank);
        }
        New_IfscAdapter adapter = new New_IfscAdapter(activity, banks);
        ListView list = show(new ListView(activity), adapter);
        assertEquals("Axis AXIS0001", text(list.getChildAt(3), R.id.txt_id1) + " " + text(list.getChildAt(3), R.id.txt_code1));
        // BANK OF keeps only State Bank of India and Bank of Baroda: matching ignores case, and
        // HDFC Bank lacks the phrase. Filtering finishes later, so the count is polled.
        adapter.getFilter().filter("BANK OF");
        assertTrue(StandInHost.waitFor(() -> adapter.getCount() == 2));
        // Filtered rows keep their original order, so Bank of Baroda sits second.
        assertEquals("Bank of Baroda", text(list.getChildAt(1), R.id.txt_id1));
        // Both null and the empty string restore all four, and filtering again after a reset still
        // narrows from the full list.
        adapter.getFilter().filter(null);
        assertTrue(StandInHost.waitFor(() -> adapter.getCount() == 4));
        adapter.getFilter().filter("BANK OF");
        assertTrue(StandInHost.waitFor(() -> adapter.getCount() == 2));
        adapter.getFilter().filter("");
        assertTrue(StandInHost.waitFor(() -> adapter.getCount() == 4));
    }

    @Test
    public void operatorGroupsShowStatusGreyWhenCollapsedAndChildren() {
        List<GroupReport> groups = new Gson().fromJson("[{\"operatorName\":\"Airtel\",\"operatorCode\":\"AT\",\"commision\":\"2.5\","
                + "\"operatorStatus\":\"y\",\"children\":[\"Commission on 199: 4.97\"]},{\"operatorName\":\"Jio\",\"operatorStatus\":\"N\"}]",
                new TypeToken<List<GroupReport>>() {}.getType());
        // The adapter takes groups keyed by position, so key i holds the i-th parsed group.
        SparseArray<GroupReport> byPosition = new SparseArray<>();
        for (int i = 0; i < groups.size(); i++) {
            byPosition.put(i, groups.get(i));
        }
        ExpandableListView list = new ExpandableListView(activity);
        list.setAdapter(new OperatorStatusAdapter(activity, byPosition));
        show(list, null);
        View airtel = list.getChildAt(0), jio = list.getChildAt(1);
        assertEquals("Airtel AT 2.5", text(airtel, R.id.txt_operator_name) + " " + text(airtel, R.id.txt_operator_code) + " " + text(airtel, R.id.txt_commision));
        // The lowercase y selects status_1. N selects status_2 and the grey name colour, even
        // though Jio has no code, commission or children.
        assertEquals(View.VISIBLE, airtel.findViewById(R.id.status_1).getVisibility());
        assertEquals(View.GONE, airtel.findViewById(R.id.status_2).getVisibility());
        assertEquals(View.GONE, jio.findViewById(R.id.status_1).getVisibility());
        assertEquals(View.VISIBLE, jio.findViewById(R.id.status_2).getVisibility());
        assertEquals(Color.parseColor("#616161"), ((TextView) jio.findViewById(R.id.txt_operator_name)).getCurrentTextColor());
        // Expanding Airtel inserts its one child row at list position 1, ahead of Jio.
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Commission on 199: 4.97", text(list.getChildAt(1), R.id.textView2));
    }

    @Test
    public void outstandingChatAndIncomeRowsShowTheirValues() {
        SparseArray<GroupReport> outstanding = new SparseArray<>();
        outstanding.put(0, new Gson().fromJson("{\"email\":\"shop@example.com\",\"name\":\"Ravi\",\"farmName\":\"Ravi Mobiles\","
                + "\"remain_pos\":\"1200\",\"balance_type\":\"Credit\",\"credit\":\"300\",\"date\":\"2018-08-09\"}", GroupReport.class));
        View row = show(new ListView(activity), new OutStandingReportAdapter(activity, outstanding)).getChildAt(0);
        // Each field of the outstanding record appears unchanged in its own TextView.
        assertEquals("shop@example.com Ravi Ravi Mobiles 1200 Credit 300 2018-08-09", String.join(" ", text(row, R.id.email_id),
                text(row, R.id.name), text(row, R.id.fr_name), text(row, R.id.l_b), text(row, R.id.bal_type), text(row, R.id.l_cr), text(row, R.id.date)));

        ArrayList<HashMap<String, String>> chat = new ArrayList<>();
        // The literal text null as topic hides the topic and its image but keeps the response.
        // NULL as response hides the response and its background.
        for (String[] pair : new String[][]{{"Recharge failed", "Refunded"}, {"null", "Noted"}, {"Balance", "NULL"}}) {
            HashMap<String, String> map = new HashMap<>();
            map.put("topic", pair[0]);
            map.put("response", pair[1]);
            chat.add(map);
        }
        ListView chatList = show(new ListView(activity), new MyChatAdapter(activity, chat, "topic", "response"));
        assertEquals("Recharge failed Refunded", text(chatList.getChildAt(0), R.id.complain) + " " + text(chatList.getChildAt(0), R.id.response));
        assertEquals(View.GONE, chatList.getChildAt(1).findViewById(R.id.complain).getVisibility());
        assertEquals(View.GONE, chatList.getChildAt(1).findViewById(R.id.imageView5).getVisibility());
        assertEquals(View.VISIBLE, chatList.getChildAt(1).findViewById(R.id.response).getVisibility());
        assertEquals(View.GONE, chatList.getChildAt(2).findViewById(R.id.response).getVisibility());
        assertEquals(View.GONE, chatList.getChildAt(2).findViewById(R.id.a1bg).getVisibility());

        IncomeTask.MyIncomeModel income = new IncomeTask.MyIncomeModel();
        income.type = "Recharge";
        income.totalIncome = "120.50";
        income.totalSuccess = "48";
        income.totalFaild = "3";
        income.totalPending = "1";
        row = show(new ListView(activity), new MyIncomeAdapter(activity, new ArrayList<>(Arrays.asList(income)))).getChildAt(0);
        // The income model's five fields are copied unchanged to the five TextViews.
        assertEquals("Recharge 120.50 48 3 1", String.join(" ", text(row, R.id.ty), text(row, R.id.total_income),
                text(row, R.id.total_success), text(row, R.id.total_failed), text(row, R.id.total_pending)));
    }
}
