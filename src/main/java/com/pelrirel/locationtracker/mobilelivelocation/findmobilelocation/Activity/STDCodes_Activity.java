/*
 * Shows the static countryNames array of Search_Number in a ListView, one row per entry, using the
 * row layout of the number-search spinner.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

/**
 * Lists the STD / ISD dialling codes of the app's country list.
 */
public class STDCodes_Activity extends AppCompatActivity {
    public ListView codeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_codes);
        codeList = findViewById(R.id.code_list);
        // An ArrayAdapter given only a layout resource needs that layout's root to be a TextView,
        // which it fills with each entry's string.
        codeList.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_number_search, Search_Number.countryNames));
    }
}
