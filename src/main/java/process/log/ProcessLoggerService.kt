package process.log

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import app.service2.BaseService

/**
 * Writes which process runs the app's services, and its memory when the system asks to trim, to
 * the app log.
 */
class ProcessLoggerService(context: Context) : BaseService(context) {

    override fun onCreateAsync() {
        super.onCreateAsync()
        logger.write("process ${Process.myPid()} (uid ${Process.myUid()}) started, ${memoryInfo()}")
    }

    override fun onTrimMemory(level: Int) {
        logger.write("process ${Process.myPid()} trim memory level $level, ${memoryInfo()}")
    }

    private fun memoryInfo(): String {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        val runtime = Runtime.getRuntime()
        return "heap ${(runtime.totalMemory() - runtime.freeMemory()) / 1024} of ${runtime.maxMemory() / 1024} kB, " +
                "device free ${info.availMem / 1024} kB, low memory ${info.lowMemory}"
    }

    override fun provideUniqueServiceTag(): String = "ProcessLoggerService"
}
