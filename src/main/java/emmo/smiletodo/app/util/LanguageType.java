/*
 * Integer codes for the language setting: follow the system, Simplified Chinese, or English.
 */
package emmo.smiletodo.app.util;

public class LanguageType {
    public final static int LANGUAGE_FOLLOW_SYSTEM = 0;//跟随系统
    public final static int LANGUAGE_CHINESE_SIMPLIFIED = 1;//简体中文
    public final static int LANGUAGE_EN = 2;//英语 英文
}
