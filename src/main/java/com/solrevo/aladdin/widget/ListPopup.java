/*
 * Wraps a ListView of strings in a focusable PopupWindow with a white background; callers set the
 * click listener and size, then show it under an anchor view.
 */
package com.solrevo.aladdin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solrevo.aladdin.util.AppUtils;

import java.util.List;

/**
 * A drop-down list of texts under a view; a tap on a row goes to the item click listener.
 */
public class ListPopup extends PopupWindow {
    private final ListView listView;

    public ListPopup(Context context, List<String> items) {
        super(context);
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        setContentView(listView);
        // A background is set so that, with outside touches enabled, a tap outside dismisses the
        // popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /** The width in pixels and the height of a row in dp. */
    public void setSize(int width, int rowHeight) {
        setWidth(width);
        // The height is the row count times the row height with no cap, e.g. 3 items at 40 dp give
        // dp2px(120).
        setHeight(AppUtils.dp2px(rowHeight * listView.getAdapter().getCount()));
    }

    /** Shows the list under the anchor, offset downwards by that many dp. */
    public void show(View anchor, int offset) {
        // The x offset is 0, so the list lines up with the anchor's left edge.
        showAsDropDown(anchor, 0, AppUtils.dp2px(offset));
    }
}
