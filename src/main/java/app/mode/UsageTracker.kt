package app.mode

import android.content.Context
import app.service.ServiceBase
import java.util.concurrent.TimeUnit
import me.ixnobex.sdk.data.repositories.ReportRepository
import me.ixnobex.sdk.service.control.mode.ServiceMode
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent

class UsageTracker(val context: Context) {

    private val reportRepository: ReportRepository by KoinJavaComponent.inject(ReportRepository::class.java)

    var activityListener: ModeHandler = object : ModeHandler {

        private var lastReport: Long = 0
        // Work time is reported at most once per this interval. lastReport starts at 0, so the
        // first call always reports.
        private val calcInterval = TimeUnit.MINUTES.toMillis(1)

        override fun onModeChanged(serviceMode: ServiceMode?) {
            try {
                // A null or unlisted mode changes no counter. DEFAULT_APP and APP_FOREGROUND both
                // increment the same counter.
                when (serviceMode) {
                    ServiceMode.APP_BACKGROUND -> {
                        Log.d("CommonService DEFAULT")
                        reportRepository.incrementAutoStartLibCount()
                    }

                    ServiceMode.DEFAULT_APP -> {
                        Log.d("CommonService DEFAULT_APP")
                        reportRepository.incrementAppLibStartCount()
                    }
                    ServiceMode.APP_FOREGROUND -> {
                        Log.d("CommonService NOTI_ONE")
                        reportRepository.incrementAppLibStartCount()
                    }
                    ServiceMode.DEFAULT_APP_BLUETOOTH -> {
                        Log.d("CommonService DEFAULT_APP_BLUETOOTH")
                        reportRepository.incrementBluetoothStartLibCount()
                    }
                    else -> {
                    }
                }
            } catch (e: NullPointerException) {
                Log.e(e)
            }

        }

        override fun notifyActivity() {
            try {
                if (System.currentTimeMillis() - lastReport >= calcInterval) {
                    Log.d("Statystyki onActivity")
                    lastReport = System.currentTimeMillis()
                    // Only time since the previous report is counted, and startTime is reset next
                    // so no interval is added twice. For example, a startTime 150000 ms ago adds
                    // 150000 ms.
                    val workTime = System.currentTimeMillis() - ServiceBase.startTime
                    ServiceBase.startTime = System.currentTimeMillis()
                    reportRepository.incrementWorkTime(workTime)
                }
            } catch (e: NullPointerException) {
                Log.e(e)
            }

        }
    }
}
