package vwi.moryapay.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vwi.moryapay.com.R;

/**
 * A filterable list of name and code pairs. Filtering keeps the rows whose name contains the typed
 * text, ignoring case.
 */
public class New_IfscAdapter extends BaseAdapter implements Filterable {
    ArrayList<StatusModel1> statusModels1;
    Activity activity;
    String operatorName,operatorCode;
    /**
     * orig holds the unfiltered list. It is captured on the first filter run and kept after that,
     * so every later search covers the full set.
     */
    public ArrayList<StatusModel1> orig;
    public New_IfscAdapter(Activity activity, ArrayList<StatusModel1> statusModels2) {
        this.activity=activity;
        this.statusModels1=statusModels2;

    }

    @Override
    public int getCount() {
        return statusModels1.size();
    }

    @Override
    public Object getItem(int position) {
        return statusModels1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        New_IfscAdapter.MyviewHolder myviewHolder;
        // Rows are reused through a view holder, so only the two text fields are set for each
        // position.
        if (convertView == null){
            myviewHolder = new New_IfscAdapter.MyviewHolder();
            LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.ifsc_singlerow,parent,false);
            myviewHolder.textView = (TextView) convertView.findViewById(R.id.txt_id1);
            myviewHolder.textView1 = (TextView) convertView.findViewById(R.id.txt_code1);
            convertView.setTag(myviewHolder);
        }else {
            myviewHolder = (New_IfscAdapter.MyviewHolder)convertView.getTag();
        }

        StatusModel1 statusModel1 = statusModels1.get(position);

        operatorName = statusModel1.operatoeName2;
        operatorCode = statusModel1.operatorCode2;

        myviewHolder.textView.setText(operatorName);
        myviewHolder.textView1.setText(operatorCode);
        return convertView;

    }

    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        // Always returns an empty array, so no autofill options are offered.
        return new CharSequence[0];
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults= new FilterResults();
                ArrayList<StatusModel1> filterList=new ArrayList<>();
                // This must happen before publishResults replaces statusModels1, or the full list
                // would be lost after the first filter.
                if (orig == null){
                    orig=statusModels1;
                }
                if (constraint != null){
                    if (orig!=null && orig.size()>0 ){
                        for (final StatusModel1 b:orig){
                            // Both sides are lower-cased, so "ab" matches "Abc".
                            // getOperatoeName2() must not return null.
                            if (b.getOperatoeName2().toLowerCase().contains(constraint.toString().toLowerCase()))
                                filterList.add(b);
                        }

                    }
                    filterResults.values=filterList;
                } else {
                    filterResults.values=orig;
                }


                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                 // The visible list is replaced by the filtered copy while orig stays intact. An
                 // empty or null constraint restores the full list.
                 statusModels1= (ArrayList<StatusModel1>) results.values;
                 notifyDataSetChanged();

            }
        };
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private class MyviewHolder{
         public TextView textView;
         public TextView textView1;
    }
}
