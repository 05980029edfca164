/*
 * Holds app-wide configuration strings: an open-platform app id, two partner public keys, the
 * WebView cache directory name, and the base address of a vehicle insurance channel page.
 */
package com.example.jxky.myapplication.Util;

public class Constants {

    //微信开放平台账号
    public static final String APP_ID ="YOUR_WECHAT_APP_ID"; // 替换为您的应用 ID
    //乘安车险的公钥
    public static final String ZAPUBLICKEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFa5nr6IvfY4L4dGOTjLGguF9wQ2semMUEqU/nlznr3KNjm64ZwO2jEcaFq1AbnRJ4ixAjz5yAaKwXVyhxzJL0oZpfC6Jye49Aqa3Bw/1WVJEEEZYfLTcCLHakH6YgOvkasjm8jHsZ8gpl3I9DyAGwAbx7jyypOk4opRe8Y9ybTwIDAQAB";

    //网易乾元公钥
    public static final String BANLANCEPUBLICKEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxKQcslm2RwUCXh4SXNhtt5JhgsnI6YMhk7y7D/Nw8un1BwBinoV8YCnmGFCQueV+ue6pAuVqRniiKgHXMjZqgGfl0ZXvoa8zAW47DAQHU5abSlSpTuP/bceUpkk6sljxnYMiWa3RcV1hZDF2KKiKwXEG1KVq/ryohl0MEZ0VHoiXWWG1jZAfpp6/p2O8UK1VwIgyhSLfvEgc3LKMoGjonouLMu5QflanGjmeKD8bty1hJjWEGUZrBpgI++2VeDH/+JEJJ9VqPxYfEg9ATA/dl8ePEdKtt38NZTkZUCv3CqiPojd8czNxmUbJrnYTJ7Tsq+uRQ5bl+kBPtf7kWepPqQIDAQAB";

    public static String WEBVIEWCACHEDIR = "/webviewCache";
    /**
     * The address ends with an empty subaoBizContent parameter, so callers append that value
     * straight onto this string.
     */
    public static String ZAURL= "http://subao.aalib.com.cn/busi-integration/api/vehicleInsure/redirectToChannelPage?promotionNo=YOUR_PROMOTION_NO&productId=10011&partnerChannelCode=YOUR_PARTNER_CHANNEL_CODE&subaoBizContent=";
}
