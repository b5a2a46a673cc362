// Replacement for android-wheel's WheelView (kankan.wheel.widget), written from the app's calls:
// a vertical, scrollable list of the adapter's items; tapping an item makes it the current one,
// which is marked and reported to the changing listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Scrolling this list changes nothing here: only a tap on an item or setCurrentItem makes a new
 * current item. In android-wheel's WheelView, scrolling the wheel changes the current item, and a
 * tap is only reported to its clicking listeners.
 */
public class WheelView extends ScrollView {

    private static final int SELECTED_COLOR = 0x22000000;

    private final LinearLayout itemsLayout;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private WheelViewAdapter viewAdapter;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            View item = viewAdapter.getItem(i, null, itemsLayout);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            itemsLayout.addView(item);
        }
        markCurrent();
    }

    /** Makes index the current item; an index outside the items is ignored. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        markCurrent();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void markCurrent() {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            itemsLayout.getChildAt(i).setBackgroundColor(i == currentItem ? SELECTED_COLOR : Color.TRANSPARENT);
        }
        if (currentItem < itemsLayout.getChildCount()) {
            final View current = itemsLayout.getChildAt(currentItem);
            post(new Runnable() {
                @Override
                public void run() {
                    // Keeps the current item in view, centred where the list allows.
                    smoothScrollTo(0, Math.max(0, current.getTop() - (getHeight() - current.getHeight()) / 2));
                }
            });
        }
    }
}
