/*
 * Behaves exactly as CustomGrid; its constructor only hands the three arguments up.
 */
package vwi.moryapay.com.adapter;

import android.content.Context;

/**
 * Dashboard grid cells, as CustomGrid.
 */
public class CustomGrid4 extends CustomGrid {

    public CustomGrid4(Context context, int[] images, String[] titles) {
        super(context, images, titles);
    }
}
