/*
 * Acts as a searchable spinner built on a TextView. setAdapter copies the adapter's items into
 * items, which every lookup uses. A tap opens a popup with a search box over the list, and typing
 * narrows that list. A pick maps the chosen item back to its index in items, shows its text,
 * closes the popup and tells the listener.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Spinner;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import callback.ItemClickListener;
import country.picker.SpinnerDismissListener;
import country.picker.ViewSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner that shows its selected item; a tap opens a popup with a search box over the
 * adapter's list, narrowed down to the items that contain what is typed, ignoring case.
 */
public class SearchableSpinner extends TextView implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {
    public ArrayAdapter adapter;
    public List<Object> items = new ArrayList<>();
    public ItemClickListener itemClickListener;
    public ViewSelection selection;
    public PopupWindow popupWindow;
    public EditText searchBox;
    public ListView list;
    public boolean picked;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * items is a snapshot taken here, so items added to the adapter later cannot be searched or
     * picked until setAdapter runs again. It must be called before setSelectedItem or a tap.
     */
    public void setAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
        items.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
    }

    public void setSelectedItem(int position) {
        selection = new ViewSelection(this, position, position);
        // position must be a valid index into items, or get throws IndexOutOfBoundsException.
        setText(String.valueOf(items.get(position)));
    }

    public Object getSelectedItem() {
        // Null until an item has been selected.
        return selection == null ? null : items.get(selection.position);
    }

    public void setOnItemSelectedListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Cleared for each new popup; onItemClick sets it again when a pick is made.
        picked = false;
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        searchBox = new EditText(getContext());
        searchBox.setHint("Search");
        searchBox.addTextChangedListener(this);
        content.addView(searchBox);
        list = new ListView(getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        content.addView(list);
        // A new popup, search box and list are built on every tap; passing focusable as true lets
        // the search box take typing.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOnDismissListener(new SpinnerDismissListener(this));
        popupWindow.showAsDropDown(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        picked = true;
        // position counts within the list currently shown, which may be filtered, so the item is
        // looked up in items to get its full-list index; with duplicate items, indexOf gives the
        // first one.
        int index = items.indexOf(parent.getItemAtPosition(position));
        setSelectedItem(index);
        // picked is already true here, so closing the popup after a pick does not report onClose.
        popupWindow.dismiss();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, index, id);
        }
    }

    // The popup closed: the next one shows the whole list again; without a pick, the listener hears onClose
    public void onPopupDismissed() {
        searchBox.setText("");
        if (!picked && itemClickListener != null) {
            itemClickListener.onClose();
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Empty text matches every item, because every string contains "". Typing "IN" matches an
        // item "India", because both sides are lowercased.
        String typed = text.toString().toLowerCase();
        List<Object> shown = new ArrayList<>();
        for (Object item : items) {
            if (String.valueOf(item).toLowerCase().contains(typed)) {
                shown.add(item);
            }
        }
        // the shown items keep the rows that the spinner's own adapter makes for them
        list.setAdapter(new ArrayAdapter<Object>(getContext(), 0, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each filtered item is drawn by the original adapter at its full-list index, so
                // rows look the same as in the unfiltered list.
                return adapter.getView(items.indexOf(getItem(position)), convertView, parent);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
