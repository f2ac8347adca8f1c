/*
 * Builds a white vertical list of two text rows inside a full-width popup. A click on a row passes
 * the row's shown text and its index to onSort, and setCurrentPosition colours the row at that
 * index to mark the active sort.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app164890.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The meet lists' sort menu: each row gives its title and sort type to the callback. */
public class MeetSortPopup extends PopupWindow {

    private final LinearLayout rows;
    public int mode;

    public MeetSortPopup(Context context, Function2<String, Integer, Unit> onSort) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        int[] titles = {R.string.like_time, R.string.last_online};
        for (int i = 0; i < titles.length; i++) {
            final TextView row = new TextView(context);
            // The index is the sort type: 0 for the like-time row and 1 for the last-online row.
            final int type = i;
            row.setText(titles[i]);
            row.setPadding(40, 30, 40, 30);
            row.setOnClickListener(v -> onSort.invoke(row.getText().toString(), type));
            rows.addView(row);
        }
        setContentView(rows);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background lets the outside-touchable setting dismiss the popup when the
        // user touches outside it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Marks the row of the current sort. */
    public void setCurrentPosition(int position) {
        // Any position other than 0 or 1 leaves both rows black.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#757BF7") : Color.BLACK);
        }
    }
}
