/*
 * Lists StatusModel1 entries as name and code rows, reusing row views through a view holder, and
 * filters them by name. The first filtering run saves the full list in orig. Each result then
 * replaces statusModels, so later searches always scan orig rather than the previous result. A
 * null constraint brings back the full list.
 */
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

public class New_IfscAdapter extends BaseAdapter implements Filterable {
    /**
     * The rows currently shown; publishResults replaces this list with each filter result.
     */
    ArrayList<StatusModel1> statusModels;
    Activity activity;
    /**
     * These fields hold the values of the last row bound, not a per-row value; getView overwrites
     * them on every call.
     */
    String operatorName,operatorCode;
    /**
     * The full list, set only on the first filter run and never changed after that; it stays null
     * until a filter runs.
     */
    public ArrayList<StatusModel1> orig;
    public New_IfscAdapter(Activity activity, ArrayList<StatusModel1> statusModels) {
        this.activity=activity;
        this.statusModels=statusModels;

    }

    @Override
    public int getCount() {
        return statusModels.size();
    }

    @Override
    public Object getItem(int position) {
        return statusModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyviewHolder myviewHolder;
        // A new row is inflated with the parent for layout parameters but not attached, and its
        // holder is stored as the tag; a reused view gets its holder back from the tag, so
        // findViewById runs only once per view.
        if (convertView == null){
            myviewHolder = new MyviewHolder();
            LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.ifsc_singlerow,parent,false);
            myviewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_id1);
            myviewHolder.codeView = (TextView) convertView.findViewById(R.id.txt_code1);
            convertView.setTag(myviewHolder);
        }else {
            myviewHolder = (MyviewHolder)convertView.getTag();
        }

        StatusModel1 statusModel = statusModels.get(position);

        operatorName = statusModel.operatoeName2;
        operatorCode = statusModel.operatorCode2;

        myviewHolder.nameView.setText(operatorName);
        myviewHolder.codeView.setText(operatorCode);
        return convertView;

    }

    @Nullable
    @Override
    public CharSequence[] getAutofillOptions() {
        // Returns an empty array, so this list offers no autofill options.
        return new CharSequence[0];
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults= new FilterResults();
                ArrayList<StatusModel1> filterList=new ArrayList<>();
                // This must happen before publishResults replaces statusModels, or the full list
                // would be lost after the first filter.
                if (orig == null){
                    orig=statusModels;
                }
                // A non-null constraint, even an empty one, builds a new list; an empty string is
                // contained in every name, so every entry matches.
                if (constraint != null){
                    if (orig!=null && orig.size()>0 ){
                        for (final StatusModel1 b:orig){
                            // The match ignores case and looks for a substring, so "ab" matches a
                            // name like "xABy"; the name comes from getOperatoeName2, while
                            // getView reads the operatoeName2 field directly.
                            if (b.getOperatoeName2().toLowerCase().contains(constraint.toString().toLowerCase()))
                                filterList.add(b);
                        }

                    }
                    filterResults.values=filterList;
                } else {
                    // A null constraint returns orig itself, not a copy.
                    filterResults.values=orig;
                }


                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                 // The visible list is replaced by the filtered copy while orig stays intact. An
                 // empty or null constraint restores the full list.
                 statusModels= (ArrayList<StatusModel1>) results.values;
                 notifyDataSetChanged();

            }
        };
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Caches the two text views of one row so that recycled views skip the lookups.
     */
    private class MyviewHolder{
         public TextView nameView;
         public TextView codeView;
    }
}
