/*
 * Shows one row per cursor row, holding the contact's display name. setCursor swaps in a cursor
 * and refreshes the list, and getItemCount reads the cursor's size. Each bind moves the cursor to
 * the row's position before reading the name column.
 */
package com.locator.app.shared.core.adapter;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

/**
 * Lists the display names of the contacts in a cursor.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    public Cursor cursor;

    public static class ContactHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ContactHolder(View view) {
            super(view);
            name = view.findViewById(R.id.contact_name);
        }
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        // All rows share one cursor, so it must be positioned on every bind before anything is
        // read from it.
        cursor.moveToPosition(position);
        // getColumnIndexOrThrow throws if the cursor has no display-name column.
        holder.name.setText(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)));
    }

    @Override
    public int getItemCount() {
        // Until a cursor is set, the list is empty.
        return cursor == null ? 0 : cursor.getCount();
    }
}
