/*
 * Backs a flat list of outstanding-balance rows, one per GroupReport in a SparseArray read by
 * position. Each bind inflates a new row and fills seven text views: email, name, firm name,
 * remaining amount, balance type, credit and date.
 */
package vwi.moryapay.com.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import vwi.moryapay.com.R;
import vwi.moryapay.com.model.GroupReport;

public class OutStandingReportAdapter extends BaseAdapter {

    FragmentActivity activity;
    /**
     * Read with get(position), which looks up by key, so keys must run 0 to size-1 or a missing
     * key gives null and the row throws.
     */
    SparseArray<GroupReport> groups;

    public OutStandingReportAdapter(FragmentActivity activity, SparseArray<GroupReport> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the GroupReport.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A new view on every call; convertView is never reused.
        View view = LayoutInflater.from(activity).inflate(R.layout.outstandingreport_layout, null, false);

        final GroupReport group = groups.get(position);
        ((TextView) view.findViewById(R.id.email_id)).setText(group.getEmail());
        ((TextView) view.findViewById(R.id.name)).setText(group.getName());
        ((TextView) view.findViewById(R.id.fr_name)).setText(group.getFarmName());
        ((TextView) view.findViewById(R.id.l_b)).setText(group.getRemain_pos());
        ((TextView) view.findViewById(R.id.bal_type)).setText(group.getBalance_type());
        ((TextView) view.findViewById(R.id.l_cr)).setText(group.getCredit());
        ((TextView) view.findViewById(R.id.date)).setText(group.getDate());

        return view;
    }
}
