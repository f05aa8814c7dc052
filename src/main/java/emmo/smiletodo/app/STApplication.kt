/*
 * Application entry point that initializes MMKV storage before F.init, which reads it.
 */
package emmo.smiletodo.app

import android.content.Context

import com.tencent.mmkv.MMKV

import emmo.app.common.ELApplication

class STApplication : ELApplication(){

    override fun onCreate() {
        super.onCreate()

        // 组件初始化
        MMKV.initialize(this)
        F.init(this)
    }

}
