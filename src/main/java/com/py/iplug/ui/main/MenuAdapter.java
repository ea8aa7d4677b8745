package com.py.iplug.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.model.parser.SMode;

import java.util.List;

/**
 * Adapter of the main menu grid: one icon and name per mode the head unit offers.
 */
public class MenuAdapter extends BaseAdapter {

    /**
     * One grid entry: the mode it asks the head unit for, its icon and its name.
     */
    public static class MenuItem {
        public final SMode mode;
        public final int iconResId;
        public final String name;

        public MenuItem(SMode mode, int iconResId, String name) {
            this.mode = mode;
            this.iconResId = iconResId;
            this.name = name;
        }
    }

    private final Context context;
    private List<MenuItem> items;

    public MenuAdapter(Context context, List<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the entries and redraws the grid.
     */
    public void setItems(List<MenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        }
        MenuItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.menu_icon)).setImageResource(item.iconResId);
        ((TextView) convertView.findViewById(R.id.menu_name)).setText(item.name);
        return convertView;
    }
}
