// Stand-in for Walle's channel reader (com.meituan.android.walle:library, not served). Walle reads a
// channel written into the APK's signing block at packaging time; this build writes none, so the
// reader answers the caller's default, as Walle does for an APK without channel info.
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {
    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String?): String? = defaultChannel
}
