/*
 * BaseAdapter for the dashboard GridViews: cell i shows images[i] above titles[i]. The titles
 * array alone sets the cell count, so images needs at least as many entries as titles. getView
 * reuses the recycled grid_single cell the GridView passes in and inflates a new one only when
 * that is null.
 */
package vwi.moryapay.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import vwi.moryapay.com.R;

/**
 * Dashboard grid cells: images[i] over titles[i].
 */
public class CustomGrid extends BaseAdapter {
    Context context;
    int[] images;
    String[] titles;

    public CustomGrid(Context context, int[] images, String[] titles) {
        this.context = context;
        this.images = images;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since cells are fixed array entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_single, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.grid_image)).setImageResource(images[position]);
        ((TextView) convertView.findViewById(R.id.grid_text)).setText(titles[position]);
        return convertView;
    }
}
