/*
 * Shows a single TextView, built in code instead of inflated from a layout, telling the user there
 * is no network connection; it offers no other action.
 */
package vwi.moryapay.com.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened when no network is reported.
 */
public class ErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("No network connection");
        setContentView(textView);
    }
}
