/*
 * Models the older home page answer as a status plus one ContentBean holding eleven lists, one per
 * page block. All eleven element classes carry img_url and android_url, and BtlbBean and BtbBean
 * each add one more field. The classes differ only by type, so a method written for one element
 * type cannot take another block's list. None of them is Serializable.
 */
package com.example.mylibrary.HttpClient.Bean;

import java.util.List;

/**
 * Answer of the older home page endpoint (ios/ios_sypic.php?m=list): under content, one list of
 * pictures per block of the page (wopic: the splash screen's ad image, btlb: the banner, btb: the
 * navigation grid, mysy/sjtj/rxph/mrtm: the one-to-n tiles, rhxt/lqxt/diy/scxt: the care systems);
 * each picture has its image and the screen (class name or link) that a tap opens. Field names
 * match the JSON keys.
 */
public class HomePagerBean {

    private String status;
    /**
     * Null when the answer has no content key; every block is read through getContent(), so check
     * it first.
     */
    private ContentBean content;

    public String getStatus() {
        return status;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Each list is null when its key is absent and may be empty, so check both before reading
         * an element such as get(0).
         */
        private List<WopicBean> wopic;
        private List<BtlbBean> btlb;
        private List<BtbBean> btb;
        private List<MysyBean> mysy;
        private List<SjtjBean> sjtj;
        private List<RxphBean> rxph;
        private List<MrtmBean> mrtm;
        private List<RhxtBean> rhxt;
        private List<LqxtBean> lqxt;
        private List<DiyBean> diy;
        private List<ScxtBean> scxt;

        public List<WopicBean> getWopic() {
            return wopic;
        }

        public List<BtlbBean> getBtlb() {
            return btlb;
        }

        public List<BtbBean> getBtb() {
            return btb;
        }

        public List<MysyBean> getMysy() {
            return mysy;
        }

        public List<SjtjBean> getSjtj() {
            return sjtj;
        }

        public List<RxphBean> getRxph() {
            return rxph;
        }

        public List<MrtmBean> getMrtm() {
            return mrtm;
        }

        public List<RhxtBean> getRhxt() {
            return rhxt;
        }

        public List<LqxtBean> getLqxt() {
            return lqxt;
        }

        public List<DiyBean> getDiy() {
            return diy;
        }

        public List<ScxtBean> getScxt() {
            return scxt;
        }

        public static class WopicBean {
            private String img_url;
            /**
             * The tap target may be a class name or a link, and the type carries no marker, so the
             * caller has to tell the two apart before opening it.
             */
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }

        public static class BtlbBean {
            private String img_url;
            private String android_url;
            /**
             * Only the banner has a second target, xcx_url, next to android_url; the other blocks
             * offer only android_url.
             */
            private String xcx_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public String getXcx_url() {
                return xcx_url;
            }
        }

        public static class BtbBean {
            private String img_url;
            private String android_url;
            /**
             * The extra field of the grid elements, a String kept next to the image and the
             * target.
             */
            private String content;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * The four one-to-n tile blocks (MysyBean, SjtjBean, RxphBean, MrtmBean) share this same
         * two-field shape.
         */
        public static class MysyBean {
            private String img_url;
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }

        public static class SjtjBean {
            private String img_url;
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }

        public static class RxphBean {
            private String img_url;
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }

        /**
         * Inside ContentBean this name hides the top-level
         * com.example.mylibrary.HttpClient.Bean.MrtmBean. Elsewhere the tile type must be written
         * as HomePagerBean.ContentBean.MrtmBean to avoid picking up the daily sale bean.
         */
        public static class MrtmBean {
            private String img_url;
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }

        /**
         * The four care-system blocks (RhxtBean, LqxtBean, DiyBean, ScxtBean) also share the
         * two-field shape.
         */
        public static class RhxtBean {
            private String img_url;
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }

        public static class LqxtBean {
            private String img_url;
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }

        public static class DiyBean {
            private String img_url;
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }

        /**
         * Last block of the content. Adding a block means adding a new field, getter and element
         * class here, named after its JSON key.
         */
        public static class ScxtBean {
            private String img_url;
            private String android_url;

            public String getImg_url() {
                return img_url;
            }

            public String getAndroid_url() {
                return android_url;
            }
        }
    }
}
