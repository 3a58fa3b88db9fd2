/*
 * Keeps a list of numbers in shared preferences under "black_list", stored as one newline-joined
 * string. onCreate splits the saved string into blackList, which the ListView's adapter shows
 * directly. The add button appends a trimmed, non-empty number, and a tap on a row removes that
 * row. Both actions then call saveBlackList to refresh the view and write the whole list back.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.CallBlock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.ads.manager.core.AdPreferences;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edits the black list of numbers for call blocking: add a number, tap one to remove it.
 * The list is kept in the app's preferences.
 */
public class EditBlackListActivity extends AppCompatActivity {
    public AdPreferences preferences;
    public List<String> blackList = new ArrayList<>();
    public ArrayAdapter<String> blackListAdapter;
    public EditText numberEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_black_list);
        preferences = new AdPreferences(this);
        String saved = preferences.sharedPreferences.getString("black_list", "");
        // Skipped when the value is empty, because splitting "" would give one empty entry.
        if (!saved.isEmpty()) {
            blackList.addAll(Arrays.asList(saved.split("\n")));
        }
        numberEditText = findViewById(R.id.black_list_number);
        ListView listView = findViewById(R.id.black_list);
        // The adapter wraps blackList itself, so later changes to the list appear once
        // notifyDataSetChanged is called.
        blackListAdapter = new ArrayAdapter<>(this, R.layout.spinner_number_search, blackList);
        listView.setAdapter(blackListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position equals the list index, because the adapter shows blackList
                // unfiltered and in order.
                blackList.remove(position);
                saveBlackList();
            }
        });
        Button addButton = findViewById(R.id.add_number);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = numberEditText.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    return;
                }
                // Duplicates are not checked, so the same number can be added twice.
                blackList.add(number);
                numberEditText.setText("");
                saveBlackList();
            }
        });
    }

    public void saveBlackList() {
        blackListAdapter.notifyDataSetChanged();
        // For example, ["123", "456"] is stored as "123\n456"; apply writes to disk in the
        // background, while the in-memory preferences already hold the new value.
        preferences.sharedPreferences.edit().putString("black_list", TextUtils.join("\n", blackList)).apply();
    }
}
