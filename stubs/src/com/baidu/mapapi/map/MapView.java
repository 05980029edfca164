/*
 * The lifecycle calls do nothing except onDestroy, which clears the overlays, and touches only
 * become taps, so unlike the Baidu MapView nothing is paused or released and there is no panning
 * or pinch zoom.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView (not served here); the map renderer is not rebuilt.
 * A plain view holding a BaiduMap: it draws the markers' icons, the labels and the user's
 * location on a plain background (no base map), holds the info window's view above its point,
 * and passes a tap to the map.
 */
public class MapView extends FrameLayout {
    private static final int NO_ICON = 48;
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoView;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEDEAE2);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** The stand-in draws no zoom controls. */
    public void showZoomControls(boolean show) {
    }

    void showInfoWindow(InfoWindow window) {
        if (infoView != null) {
            removeView(infoView);
            infoView = null;
        }
        if (window != null) {
            infoView = window.view;
            if (infoView.getParent() != null) {
                ((ViewGroup) infoView.getParent()).removeView(infoView);
            }
            addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Where a marker's icon is drawn: centred above its point. */
    Rect iconBounds(Marker marker) {
        Bitmap icon = marker.icon == null ? null : marker.icon.bitmap(getResources());
        int w = icon == null ? NO_ICON : icon.getWidth();
        int h = icon == null ? NO_ICON : icon.getHeight();
        Point p = map.getProjection().toScreenLocation(marker.position);
        return new Rect(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoView != null && map.infoWindow != null) {
            Point p = map.getProjection().toScreenLocation(map.infoWindow.position);
            int w = infoView.getMeasuredWidth();
            int h = infoView.getMeasuredHeight();
            int x = p.x - w / 2;
            int y = p.y - h + map.infoWindow.yOffset;
            infoView.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Overlay> overlays = new ArrayList<>(map.overlays);
        Collections.sort(overlays, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return Integer.compare(a.zIndex, b.zIndex);
            }
        });
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                Rect bounds = iconBounds((Marker) overlay);
                Bitmap icon = ((Marker) overlay).icon == null ? null : ((Marker) overlay).icon.bitmap(getResources());
                if (icon != null) {
                    canvas.drawBitmap(icon, null, bounds, paint);
                } else {
                    paint.setColor(0xFFE53935);
                    canvas.drawCircle(bounds.centerX(), bounds.centerY(), NO_ICON / 3f, paint);
                }
            } else if (overlay instanceof TextOptions.Text) {
                drawText(canvas, (TextOptions.Text) overlay);
            }
        }
        MyLocationData me = map.myLocation;
        if (map.myLocationEnabled && me != null) {
            Point p = map.getProjection().toScreenLocation(new LatLng(me.latitude, me.longitude));
            paint.setColor(0xFF1E88E5);
            // This draws a fixed 12-pixel dot that ignores accuracy and direction, where the Baidu
            // map also draws an accuracy circle around the user's location.
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }

    private void drawText(Canvas canvas, TextOptions.Text text) {
        Point p = map.getProjection().toScreenLocation(text.position);
        paint.setTextSize(text.fontSize);
        float width = paint.measureText(text.text);
        canvas.save();
        canvas.rotate(text.rotate, p.x, p.y);
        paint.setColor(text.bgColor);
        canvas.drawRect(p.x - width / 2 - 6, p.y - text.fontSize - 6, p.x + width / 2 + 6, p.y + 6, paint);
        paint.setColor(text.fontColor);
        canvas.drawText(text.text, p.x - width / 2, p.y, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP counts, as a tap where the finger lifts, and every event is consumed, so
        // a drag ends as a tap at its last point instead of moving the map.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap((int) event.getX(), (int) event.getY());
        }
        return true;
    }
}
