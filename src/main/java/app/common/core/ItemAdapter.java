/*
 * Backs a list view with MenuItem rows, each an icon and a title in a list_row view. The caller's
 * list holds the rows on screen, and a copy taken at construction holds the full set. filter
 * rebuilds the list on screen from that copy by a case-insensitive substring match, then tells the
 * view to redraw.
 */
package app.common.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavik.mitronguidefree.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One row per MenuItem. filter changes the given list in place, so a click handler that reads
 * that list by position gets the row shown.
 */
public class ItemAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<MenuItem> items;
    public ArrayList<MenuItem> allItems;

    public ItemAdapter(Context context, ArrayList<MenuItem> items) {
        this.context = context;
        this.items = items;
        // The copy is taken once, so items the caller adds to its list later are not in the full
        // set and are dropped by the next filter.
        this.allItems = new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, so after filtering the same id can name a different item.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused and only refilled. A new row is inflated without attaching it,
        // because the list view adds it to parent itself.
        if (vi == null) {
            vi = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
        }
        ((ImageView) vi.findViewById(R.id.imgIcon)).setImageResource(items.get(position).getIcon());
        ((TextView) vi.findViewById(R.id.txtTitle)).setText(items.get(position).getName());
        return vi;
    }

    public void filter(String query) {
        // Both sides are lowercased in the default locale, so "acc" matches "Account". An empty
        // query matches every name, so filter("") brings back all rows.
        query = query.toLowerCase(Locale.getDefault());
        items.clear();
        for (MenuItem item : allItems) {
            if (item.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
