/*
 * Turns a URL into one app action by testing markers in a fixed order where the first match wins:
 * external viewer, dashboard view, dialer, SMS composer, waypoint navigation, PDF download,
 * otherwise a Custom Tab. The navi case posts to EventBus instead of starting an activity, and a
 * URL holding both ;ybrowser=1 and .pdf opens externally.
 */
package app.action2

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.events2.EventBus
import app.drive.geocode.CalculateWaypointEvent
import app.log2.AppLogger
import pl.lorletix.libraries.actions.utils.PDFDownloader
import pl.lorletix.libraries.events.geocode.EventGeocode
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import java.net.URLDecoder
import java.util.Arrays

object UrlRouter {

    const val PUSH_EXTRA_WEB ="push_extra_web"


    /**
     * Returns null when the call branch finds no number or the sms branch finds no message, and
     * then nothing is started.
     */
    fun openUrl(url:String, context: Context): Unit? {
        return when {
            url.contains(";ybrowser=1")-> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.replace(";ybrowser=1", ""))))
            }
            url.contains("y_mobile_view=") -> {

                //itent od strony www
                val tmpUrl : Array<String> = url.split("y_mobile_view=").toTypedArray()
                // Keeps the text after the first y_mobile_view= up to the next &; e.g.
                // y_mobile_view=%5B12%5D&a=1 gives %5B12%5D, which the bracket escapes below
                // reduce to 12.
                val dane : Array<String> = tmpUrl[1].split("&").toTypedArray()

                dane[0] = dane[0].replace("%5B", "")
                dane[0] = dane[0].replace("%5D", "")
                dane[0] = dane[0].replace("%5b", "")
                dane[0] = dane[0].replace("%5d", "")
                val intent = Intent(context, AppIntents.provideDashboardClass())
                val msgKey = try {
                    Integer.parseInt(dane[0])
                } catch (e: NumberFormatException) { AppLogger.logException(e); return Unit }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("app_view_action", msgKey)
                if (msgKey == 0)
                    intent.putExtra("inside_app_source", true)
                if(url.contains("y_mobile_view_extra")) {
                    intent.putExtra(PUSH_EXTRA_WEB,Uri.parse(url).getQueryParameter("y_mobile_view_extra"))
                }
                context.startActivity(intent)
            }
            url.contains("/call/") -> {
                val arg = url.split("/")
                val index = arg.indexOfFirst { it.equals("call",true) }.takeIf { it>=0 }?:0
                val tel = arg.getOrNull(index+1)
                tel?.let {

                    Intent(Intent.ACTION_DIAL ).apply {
                        this.data = Uri.parse("tel:$tel")

                    }.let {
                        context.startActivity(it)
                    }
                }
            }
            url.contains("/sms/") -> {
                val arg = url.split("/")
                val index = arg.indexOfFirst { it.equals("sms",true) }.takeIf { it>=0 }?:0
                val number = arg.getOrNull(index+1)
                // The segment after the number is URL-decoded as the message body; without it the
                // branch yields null and no SMS screen opens.
                val msg = arg.getOrNull(index+2)?.let {
                    URLDecoder.decode(it)
                }
                Intent(Intent.ACTION_VIEW).apply {
                    this.data = Uri.parse("sms:$number")
                }.let {
                    if (msg != null) {
                        it.putExtra("sms_body", msg)
                        context.startActivity(it)
                    } else null

                }
            }
            url.contains("/navi/") -> {

                val arg = url.split("/")
                val index = arg.indexOfFirst { it.equals("navi",true) }.takeIf { it>=0 }?:0
                // Needs two segments after navi, read as latitude then longitude.
                if (index + 2 < arg.size) {
                    var latitude = 0.0
                    val longitude = try {
                        latitude = arg[index + 1].toDouble()
                        arg[index + 2].toDouble()
                    } catch (e:NumberFormatException) { AppLogger.logException(e); 0.0 }

                    // Coordinates equal to exactly 0.0 are treated as missing and no event is
                    // posted.
                    if(latitude != 0.0 && longitude !=  0.0) {
                        EventGeocode().apply {
                            val loc: ILocation = PelnodexLocation("geocode")
                            loc.latitude = latitude
                            loc.longitude = longitude
                            this.location = loc
                        }.also {
                            EventBus.postEvent(CalculateWaypointEvent(Arrays.asList(it)),false)
                        }
                    }
                }
                Unit

            }
            url.contains(".pdf")->{
                // The context must be an Activity here; any other context makes this cast throw.
                val mContext = (context as Activity)
                    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    PDFDownloader(mContext,dm).downloadFile(url)
            }
            else -> CustomTabsIntent.Builder().setShowTitle(true).build().let {
                it.launchUrl(context, Uri.parse(url))
            }
        }

    }

}
