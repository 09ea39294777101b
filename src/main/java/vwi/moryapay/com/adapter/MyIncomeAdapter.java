/*
 * Builds one income report row per IncomeTask.MyIncomeModel in the list the caller passes in. Each
 * call inflates income_report_layout and copies the model's type and its total income, success,
 * failed and pending values into the matching text views.
 */
package vwi.moryapay.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vwi.moryapay.com.AsyncTask.IncomeTask;
import vwi.moryapay.com.R;

public class MyIncomeAdapter extends BaseAdapter {
    Context context;
    /**
     * Held as passed in, so the row count always follows the caller's list.
     */
    ArrayList<IncomeTask.MyIncomeModel> myIncomeModels;
    public MyIncomeAdapter(Context context, ArrayList<IncomeTask.MyIncomeModel> myIncomeModels) {
        this.context=context;
        this.myIncomeModels=myIncomeModels;

    }

    @Override
    public int getCount() {
        return myIncomeModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the model, and getItemId returns 0 for every row, so
        // item ids cannot tell rows apart.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched from the context on every call and a new view is inflated with
        // no parent, so convertView is never reused.
        LayoutInflater layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=layoutInflater.inflate(R.layout.income_report_layout, null);

        LinearLayout linearLayou1 = (LinearLayout)view.findViewById(R.id.il1);
        LinearLayout linearLayou2 = (LinearLayout)view.findViewById(R.id.il2);
        LinearLayout linearLayou3 = (LinearLayout)view.findViewById(R.id.il3);
        LinearLayout linearLayou4 = (LinearLayout)view.findViewById(R.id.il4);

        TextView ty =(TextView) view.findViewById(R.id.ty);
        TextView total_income =(TextView) view.findViewById(R.id.total_income);
        TextView total_success =(TextView) view.findViewById(R.id.total_success);
        TextView total_failed =(TextView) view.findViewById(R.id.total_failed);
        TextView total_pending =(TextView) view.findViewById(R.id.total_pending);

        // The model at this position supplies all five texts; a position past the list's end
        // throws.
        IncomeTask.MyIncomeModel myIncomeModel = myIncomeModels.get(position);
        ty.setText(myIncomeModel.type);
        total_income.setText(myIncomeModel.totalIncome);
        total_success.setText(myIncomeModel.totalSuccess);
        total_failed.setText(myIncomeModel.totalFaild);
        total_pending.setText(myIncomeModel.totalPending);

        return view;
    }
}
