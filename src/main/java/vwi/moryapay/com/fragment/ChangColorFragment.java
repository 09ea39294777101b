package vwi.moryapay.com.fragment;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

/**
 * Colour settings screen; only its preferences are used here.
 */
public class ChangColorFragment extends Fragment {
    public static SharedPreferences colorPreferences;
}
