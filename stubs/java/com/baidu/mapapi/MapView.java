// Stand-in for the old Baidu map SDK (com.baidu.mapapi): a plain FrameLayout with no map tiles.
// It keeps a centre and zoom level (Mercator projection), draws its overlays, places child views
// given MapView.LayoutParams at their points, and passes taps to the overlays.
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private static final int MIN_ZOOM = 3;
    private static final int MAX_ZOOM = 18;

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private final Projection projection = new MercatorProjection();
    private GeoPoint center = new GeoPoint(0, 0);
    private int zoom = 12;
    private boolean builtInZoomControls;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setBuiltInZoomControls(boolean on) {
        builtInZoomControls = on;
    }

    void moveTo(GeoPoint point) {
        if (point != null) {
            center = new GeoPoint(point.getLatitudeE6(), point.getLongitudeE6());
            requestLayout();
            invalidate();
        }
    }

    int zoomTo(int zoomLevel) {
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomLevel));
        requestLayout();
        invalidate();
        return zoom;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            overlay.draw(canvas, this, false);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Point point = new Point();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !(child.getLayoutParams() instanceof LayoutParams)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.point != null) {
                projection.toPixels(lp.point, point);
            } else {
                point.set(0, 0);
            }
            int x = point.x;
            int y = point.y;
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int horizontal = lp.alignment & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = lp.alignment & Gravity.VERTICAL_GRAVITY_MASK;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x -= width / 2;
            } else if (horizontal == Gravity.RIGHT) {
                x -= width;
            }
            if (vertical == Gravity.CENTER_VERTICAL) {
                y -= height / 2;
            } else if (vertical == Gravity.BOTTOM) {
                y -= height;
            }
            child.layout(x, y, x + width, y + height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    GeoPoint p = projection.fromPixels((int) event.getX(), (int) event.getY());
                    List<Overlay> current = new ArrayList<Overlay>(overlays);
                    for (int i = current.size() - 1; i >= 0; i--) {
                        if (current.get(i).onTap(p, this)) {
                            break;
                        }
                    }
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private class MercatorProjection implements Projection {

        private double worldSize() {
            return 256.0 * (1 << zoom);
        }

        private double worldX(GeoPoint p) {
            return (p.getLongitudeE6() / 1E6 + 180.0) / 360.0 * worldSize();
        }

        private double worldY(GeoPoint p) {
            double lat = Math.toRadians(p.getLatitudeE6() / 1E6);
            return (1.0 - Math.log(Math.tan(lat) + 1.0 / Math.cos(lat)) / Math.PI) / 2.0 * worldSize();
        }

        @Override
        public Point toPixels(GeoPoint in, Point out) {
            if (out == null) {
                out = new Point();
            }
            out.x = (int) Math.round(worldX(in) - worldX(center) + getWidth() / 2.0);
            out.y = (int) Math.round(worldY(in) - worldY(center) + getHeight() / 2.0);
            return out;
        }

        @Override
        public GeoPoint fromPixels(int x, int y) {
            double wx = worldX(center) + x - getWidth() / 2.0;
            double wy = worldY(center) + y - getHeight() / 2.0;
            double lon = wx / worldSize() * 360.0 - 180.0;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * wy / worldSize()))));
            return new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {

        public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;
        public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        public GeoPoint point;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
            this.alignment = alignment;
        }
    }
}
