package vwi.moryapay.com.activity;

/**
 * Gift card screen opened from the gift grid; shows its "title" extra as Action_Bar_Activity does.
 */
public class AcceseriesActivity extends Action_Bar_Activity {
}
