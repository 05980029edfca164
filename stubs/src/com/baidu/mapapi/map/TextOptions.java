/*
 * Each addOverlay returns this options' single Text, so later setter calls change a label already
 * shown, whereas the Baidu SDK builds a new Text each time.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's TextOptions (not served here): a label at a point. */
public class TextOptions extends OverlayOptions {
    private final Text text = new Text();

    public TextOptions text(String value) {
        text.text = value;
        return this;
    }

    public TextOptions bgColor(int color) {
        text.bgColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        text.fontSize = size;
        return this;
    }

    public TextOptions fontColor(int color) {
        text.fontColor = color;
        return this;
    }

    public TextOptions rotate(float degrees) {
        text.rotate = degrees;
        return this;
    }

    public TextOptions position(LatLng point) {
        text.position = point;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return text;
    }

    /** A label on the map. */
    static class Text extends Overlay {
        String text = "";
        int bgColor;
        int fontSize = 12;
        int fontColor = 0xFF000000;
        float rotate;
    }
}
