package vwi.moryapay.com.adapter;

/**
 * Dealer list adapter; only its type is named here.
 */
public class DealerExpandableListAdapter {
}
