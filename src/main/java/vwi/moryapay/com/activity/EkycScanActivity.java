package vwi.moryapay.com.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen opened from the dashboard; its content lies outside this code.
 */
public class EkycScanActivity extends AppCompatActivity {
}
