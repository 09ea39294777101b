/*
 * Behaves exactly as CustomGrid; its constructor only hands the three arguments up.
 */
package vwi.moryapay.com.adapter;

import android.content.Context;

/**
 * Dashboard grid cells, as CustomGrid.
 */
public class CustomGrid3 extends CustomGrid {

    public CustomGrid3(Context context, int[] images, String[] titles) {
        super(context, images, titles);
    }
}
