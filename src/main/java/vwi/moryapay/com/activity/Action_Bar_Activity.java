package vwi.moryapay.com.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Service screen opened from the dashboard tiles; shows its "title" extra. Its content lies
 * outside this code.
 */
public class Action_Bar_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
