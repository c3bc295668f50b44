/*
 * Feeds a grid with one coloured square per palette entry. The constructor flattens the
 * two-dimensional palette into a list, and getView paints a new or reused ImageView with the
 * colour at the given position.
 */
package com.talveto.materialdesign.lock.screen.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talveto.materialdesign.lock.screen.R;
import com.talveto.materialdesign.lock.screen.b.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends BaseAdapter {

    private int columnWidth;
    private List<Integer> colors = new ArrayList<Integer>();
    private Context context;

    public ColorAdapter(Context _context) {
        context = _context;
        // Read as dp and converted to pixels for each new cell.
        columnWidth = context.getResources().getInteger(R.integer.colorGridColumnWidth);
        colors = new ArrayList<Integer>();
        // Row by row: with rows of 3 and 2 colours, row 1 entry 0 lands at position 3.
        for (int i = 0; i < ColorPalette.colorRows.length; i++) {
            for (int j = 0; j < ColorPalette.colorRows[i].length; j++) {
                colors.add(ColorPalette.colorRows[i][j]);
            }
        }
    }

    public Integer getColor(int position) {
        return colors.get(position);
    }

    public int getCount() {
        return colors.size();
    }

    public Object getItem(int position) {
        return getColor(position);
    }

    public long getItemId(int position) {
        // Every item reports id 0, so click handlers must use the position.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view keeps its size and only gets a new colour and id.
        if (convertView == null) {
            imageView = new ImageView(context);
            // A square cell one column wide: 48dp at density 2.0 gives 96px by 96px.
            imageView.setLayoutParams(new AbsListView.LayoutParams((int) DisplayUtils.dpToPx(columnWidth), (int) DisplayUtils.dpToPx(columnWidth)));
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setBackgroundColor(colors.get(position));
        imageView.setId(position);
        return imageView;
    }

}
