package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

/**
 * Stand-in for the CCB pay SDK's CcbPayAliPlatform (not served here): answers as Platform does; the
 * activity and the pay URL are taken and not used.
 */
public class CcbPayAliPlatform extends Platform {

    private CcbPayAliPlatform(Builder builder) {
        super(builder.listener);
    }

    public static class Builder {
        private CcbPayResultListener listener;

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            return this;
        }

        public Platform build() {
            return new CcbPayAliPlatform(this);
        }
    }
}
