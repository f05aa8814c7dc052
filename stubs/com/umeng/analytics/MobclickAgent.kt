// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:asms, an analytics service): a plain stand-in;
// page statistics are collected nowhere.
package com.umeng.analytics

object MobclickAgent {
    enum class PageMode { AUTO }

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {}
}
