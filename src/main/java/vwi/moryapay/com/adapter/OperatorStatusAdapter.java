/*
 * Backs an expandable list of operators: each group row shows an operator's name, code and
 * commission plus one of two status icons, and each child row shows a single string from that
 * group's children list. Groups come from a SparseArray looked up by position, so getGroupCount
 * and the get calls assume keys 0 to size-1. Collapsed groups are drawn grey on a background
 * drawable and expanded ones black on no background. Ids are all zero and not stable, and children
 * are not selectable.
 */
package vwi.moryapay.com.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import vwi.moryapay.com.R;
import vwi.moryapay.com.model.GroupReport;

public class OperatorStatusAdapter extends BaseExpandableListAdapter {

    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Looked up with get(position), which reads by key, not by index; a missing key returns null
     * and the next member access throws.
     */
    private SparseArray<GroupReport> groups;
    /**
     * Overwritten on every getGroupView call, so they hold the icons of the group bound most
     * recently.
     */
    ImageView imageView1, imageView2;


    public OperatorStatusAdapter(Activity activity, SparseArray<GroupReport> groups) {
        this.activity = activity;
        this.groups = groups;
        inflater = activity.getLayoutInflater();

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count is the size of the group's children list.
        return groups.get(groupPosition).children.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child id is 0; since hasStableIds returns false, the list does not rely on these
        // ids.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children must be Strings, or this cast throws ClassCastException.
        final String children = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            // Inflated only when no recycled view is given, with the parent passed and
            // attachToRoot false.
            convertView = inflater.inflate(R.layout.op_single_item, parent, false);
        }

        TextView text = (TextView) convertView.findViewById(R.id.textView2);
        text.setText(children);
        return convertView;

    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {


        if (view == null) {
            view = inflater.inflate(R.layout.operator_status_listrow_group, viewGroup, false);
        }

        GroupReport group = (GroupReport) getGroup(groupPosition);
        // Expanded groups get back the layout's plain background and black text, since the view
        // may have been grey while collapsed; collapsed ones get the grey background and text.
        if (isExpanded) {
            view.setBackgroundResource(0);
            TextView text1 = (TextView) view.findViewById(R.id.txt_operator_name);
            text1.setTextColor(Color.BLACK);
            TextView text2 = (TextView) view.findViewById(R.id.txt_operator_code);
            text2.setTextColor(Color.BLACK);
            TextView text3 = (TextView) view.findViewById(R.id.txt_commision);
            text3.setTextColor(Color.BLACK);

        } else {
            view.setBackgroundResource(R.drawable.dealer_retailer_background);
            TextView text1 = (TextView) view.findViewById(R.id.txt_operator_name);
            text1.setTextColor(Color.parseColor("#616161"));
            TextView text2 = (TextView) view.findViewById(R.id.txt_operator_code);
            text2.setTextColor(Color.parseColor("#616161"));
            TextView text3 = (TextView) view.findViewById(R.id.txt_commision);
            text3.setTextColor(Color.parseColor("#616161"));
        }
        // The three text views are looked up again to set their text; the colour branch above only
        // changes colours.
        TextView text1 = (TextView) view.findViewById(R.id.txt_operator_name);
        text1.setText(group.getOperatorName());
        TextView text2 = (TextView) view.findViewById(R.id.txt_operator_code);
        text2.setText(group.getOperatorCode());
        TextView text3 = (TextView) view.findViewById(R.id.txt_commision);
        text3.setText(group.getCommision());

        imageView1 = view.findViewById(R.id.status_1);
        imageView2 = view.findViewById(R.id.status_2);

        // Only "Y", in any case, shows status_1; any other value, null included, shows status_2.
        try {
            // The literal comes first so a null status compares false instead of throwing. The
            // catch covers a layout without either image view: the stack trace is printed and the
            // row is returned with its icons unchanged.
            if ("Y".equalsIgnoreCase(group.getOperatorStatus())) {
                imageView2.setVisibility(View.GONE);
                imageView1.setVisibility(View.VISIBLE);
            } else {

                imageView1.setVisibility(View.GONE);
                imageView2.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows do not react to taps.
        return false;
    }



    @Override
    public Object getGroup(int groupPosition) {
        // Returns the GroupReport for the key equal to groupPosition, or null if there is none.
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count is the number of entries in the SparseArray.
        return groups.size();
    }
}
