package com.jaiky.imagespickers;

import java.util.ArrayList;

/**
 * Stand-in for com.jaiky.imagespickers' ImageConfig (not served here): what ImageSelector.open
 * asks for: single or multiple pick, the most paths handed back, the paths already chosen, the
 * folder (under the app's cache) that picked images are copied to, and the request code of the
 * result. The loader and the colours were for the library's own screen: the platform's picker
 * draws its own, so they are taken and not used.
 */
public class ImageConfig {
    final boolean multiSelect;
    final int maxSize;
    final ArrayList<String> pathList;
    final String filePath;
    final int requestCode;

    private ImageConfig(Builder b) {
        multiSelect = b.multiSelect;
        maxSize = b.multiSelect ? b.maxSize : 1;
        pathList = b.pathList;
        filePath = b.filePath;
        requestCode = b.requestCode;
    }

    public static class Builder {
        private boolean multiSelect;
        private int maxSize = 9;
        private ArrayList<String> pathList = new ArrayList<>();
        private String filePath = "/temp";
        private int requestCode = 1002;

        public Builder(ImageLoader loader) {
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder mutiSelect() {
            multiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int size) {
            maxSize = size;
            return this;
        }

        public Builder pathList(ArrayList<String> paths) {
            pathList = paths;
            return this;
        }

        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public Builder requestCode(int code) {
            requestCode = code;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
