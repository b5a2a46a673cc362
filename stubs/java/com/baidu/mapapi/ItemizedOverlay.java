// Stand-in for the old Baidu map SDK (com.baidu.mapapi): an overlay of markers, drawn with one
// drawable at each item's point; a tap on a marker goes to onTap(int).
package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    protected static Drawable boundCenterBottom(Drawable balloon) {
        int width = balloon.getIntrinsicWidth();
        int height = balloon.getIntrinsicHeight();
        balloon.setBounds(-width / 2, -height, width - width / 2, 0);
        return balloon;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected final void populate() {
        items.clear();
        int count = size();
        for (int i = 0; i < count; i++) {
            items.add(createItem(i));
        }
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow || defaultMarker == null) {
            return;
        }
        Point point = new Point();
        for (Item item : items) {
            mapView.getProjection().toPixels(item.getPoint(), point);
            canvas.save();
            canvas.translate(point.x, point.y);
            defaultMarker.draw(canvas);
            canvas.restore();
        }
    }

    protected boolean onTap(int index) {
        return false;
    }

    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        if (defaultMarker == null) {
            return false;
        }
        Point tap = mapView.getProjection().toPixels(p, null);
        Point point = new Point();
        Rect bounds = defaultMarker.getBounds();
        for (int i = items.size() - 1; i >= 0; i--) {
            mapView.getProjection().toPixels(items.get(i).getPoint(), point);
            if (bounds.contains(tap.x - point.x, tap.y - point.y)) {
                return onTap(i);
            }
        }
        return false;
    }
}
