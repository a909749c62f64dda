/*
 * Registers an AdSdkInitializer with HandleRegistry during app init, but only in the main process.
 * Other processes return before logging or registering anything. The base-init hook does nothing,
 * and the task reports priority 0.
 */
package app.ads.init

import android.app.Application
import android.content.Context
import app.ads.timing.HandleRegistry
import app.session.Logger2
import app.init.task.InitTask
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import com.didi.drouter.annotation.Service
import app.common.log.info

/**
 * 广告初始化服务
 */
@Service(function = [InitTask::class])
class AdInitService : InitTask {
    
    override fun getPriority(): Int = 0
    
    /**
     * Empty, so all work for this task happens in onAppInit.
     */
    override fun onBaseInit(application: Application, isMainProcess: Boolean) {
    }
    
    override fun onAppInit(context: Application, appContext: Context, isMainProcess: Boolean) {
        //非主进程不注册广告
        if(!isMainProcess) return

        Logger2.info(StringDecrypt.decrypt2(byteArrayOf(), 34), StringDecoder.decodeBytes(
                byteArrayOf(),
                66
            ))
        
        // 注册广告SDK初始化监听器
        HandleRegistry.instance.addHandle(AdSdkInitializer())
    }
}
