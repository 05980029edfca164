package com.example.mylibrary.HttpClient.Bean;

/**
 * Answer of the anti-counterfeit activity's points (Counterfeiting.php?m=hd_jf): status 1 and the
 * points the user has earned in it; field names match the JSON keys.
 */
public class DjBean {

    /**
     * status is an int here, compared numerically, unlike the text status of most other beans.
     */
    private int status;
    private JFData data;

    public int getStatus() {
        return status;
    }

    public JFData getData() {
        return data;
    }

    public static class JFData {

        /**
         * Points arrive as text.
         */
        private String get_point;

        public String getGet_point() {
            return get_point;
        }
    }
}
