/*
 * Holds fixed payment identifiers and keys as public static strings that payment code reads
 * directly.
 */
package emmo.smiletodo.app.pay.wxpay;

/**
 * 常量
 */
public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MCH_ID = "";//商户id
    public static final String API_KEY = "";//商家的秘钥
    public static final String APP_SECRET = "";//AppSecret是APPID对应的接口密码
}
