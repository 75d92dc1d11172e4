/*
 * Fetches a vehicle history page in two steps: a GET to the configured address whose HTML is
 * parsed with Jsoup to find a form's action URL and input fields, then a POST of those fields with
 * the registration number, VIN and a formatted date filled in. Each request builds a new
 * OkHttpClient that trusts the embedded certificates when that setup succeeds. Every client shares
 * one cookie store, so cookies set by the GET go out with the POST. Results reach Callback2 on the
 * main thread, and only if isActive is true when the response arrives.
 */
package app.config.carhistory

import android.os.Handler
import android.os.Looper
import app.crashlog.feature.ConsoleFileTagLogger
import app.log2.CrashReporter
import app.prefs.ServerEndpoint
import app.prefs.getPrivatePref
import app.time.hours
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import org.jsoup.Jsoup
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Callers must set isActive to true before requesting, because it starts false and every result or
 * error is dropped while it is false.
 */
class VehicleHistoryClient {

    companion object {
        /** The VEHICLE_HISTORY_SERVER_ADDRESS setting. */
        val BASE_URL: String get() = getPrivatePref(ServerEndpoint.VEHICLE_HISTORY_SERVER_ADDRESS)
        const val HOST = "historiapojazdu.gov.pl"
        /**
         * Turned into bytes and parsed by createTrustManager, where each certificate found becomes
         * a trust anchor; if parsing fails, buildClient logs it and uses the default trust
         * settings instead.
         */
        const val CERTIFICATE = "-----BEGIN CERTIFICATE-----\n" +
            "MIIEFDCCAvygAwIBAgIQbe1HH1r7A1Cjn92ohoqVfjANBgkqhkiG9w0BAQsFADBI\n" +
            "MRswGQYDVQQDDBJFU0VUIFNTTCBGaWx0ZXIgQ0ExHDAaBgNVBAoME0VTRVQsIHNw\n" +
            "b2wuIHMgci4gby4xCzAJBgNVBAYTAlNLMB4XDTIyMDcyOTA2NTM0M1oXDTIzMDcy\n" +
            "OTA2NTM0MlowgYYxCzAJBgNVBAYTAlBMMRQwEgYDVQQIDAttYXpvd2llY2tpZTER\n" +
            "MA8GA1UEBwwIV2Fyc3phd2ExKzApBgNVBAoMIkthbmNlbGFyaWEgUHJlemVzYSBS\n" +
            "YWR5IE1pbmlzdHLDs3cxITAfBgNVBAMMGCouaGlzdG9yaWFwb2phemR1Lmdvdi5w\n" +
            "bDCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANDqnj94f1ta8SqSust3\n" +
            "gn9j2tHsxqJumrdSMC7UOWtqDmqFoZC+J77VdYHgunkDb2QyIooPPqBgm2GfXDLr\n" +
            "DBUTXSrnCzNnrdQbcKSUPUuxMnf3X9qwHGISA/bJyxI/jUoBXAEjFkiVIyK6RRH7\n" +
            "jfs7skwvthXzjI14RtL5XDFOs2kRDIIept7pzV0CXpKdv14O7kbif7aY5fmpuHOq\n" +
            "bsW0Ra0D091ISxX1q/W+UFKuUSZwvSPUaW6zGBuDldhYd4iqimNjwe2SlTL27hl1\n" +
            "Fefjwb1KYKmzRSYmkhUrDu3PO6ZmujMqqr5Y1mdD4Tq/aLAlmePdshTA9SZS/fMR\n" +
            "XzECAwEAAaOBujCBtzALBgNVHQ8EBAMCBaAwHQYDVR0OBBYEFElegwtE5KqQvBzz\n" +
            "tPz0mszxBt6GMB8GA1UdIwQYMBaAFNa3BJoHteVkLnSBAM1qmwsmR9kSMAwGA1Ud\n" +
            "EwEB/wQCMAAwHQYDVR0lBBYwFAYIKwYBBQUHAwEGCCsGAQUFBwMCMDsGA1UdEQQ0\n" +
            "MDKCGCouaGlzdG9yaWFwb2phemR1Lmdvdi5wbIIWaGlzdG9yaWFwb2phemR1Lmdv\n" +
            "di5wbDANBgkqhkiG9w0BAQsFAAOCAQEAhNU7W29gqvEtWbfI55f/6jhnFv+zQOrp\n" +
            "Bcil6iVMlyZ0nNpxvEw9wNO+8l03j8zKGkOUssKJKOrmfll50uOk/wHD22fNFi+e\n" +
            "u1kEAQYYfPDhyRuo1Ujh9APx7g8mnkcN75qUXrGJFK1rVsc5neHA/MoYVtciI+sz\n" +
            "SYtb/FjxU4Q6UfucXf3c61dEp2Y0yJc3Pat/jQ+HoHfwIb2A3NGZ7MitwjOTv4fH\n" +
            "s0JAy3Nkto2Qo3msw6n8jMarHYD9cwFggsbB8YNJA2x2IQaxyRLtm9ibOV2rCfFF\n" +
            "+/8WXVm1fwurHCCNcHhcUwBZPCVgxLOOx8dhCUv7M2YG4xGLqwdyBg==\n" +
            "MIIDgDCCAmigAwIBAgIQGkbCHeZVQ6jHxMCh1Ep1OjANBgkqhkiG9w0BAQsFADBI\n" +
            "MRswGQYDVQQDDBJFU0VUIFNTTCBGaWx0ZXIgQ0ExHDAaBgNVBAoME0VTRVQsIHNw\n" +
            "b2wuIHMgci4gby4xCzAJBgNVBAYTAlNLMB4XDTIyMDcwMTEwNTUyOVoXDTMyMDYy\n" +
            "ODEwNTUyOVowSDEbMBkGA1UEAwwSRVNFVCBTU0wgRmlsdGVyIENBMRwwGgYDVQQK\n" +
            "DBNFU0VULCBzcG9sLiBzIHIuIG8uMQswCQYDVQQGEwJTSzCCASIwDQYJKoZIhvcN\n" +
            "AQEBBQADggEPADCCAQoCggEBAMqcT+2egtS7TCxuMhfTHTyAXq0jHmjZ92KPvSHH\n" +
            "GwNhOW3G639uyuxnPW3fIly7inY/+uxroinSF30tTWOU9+Ho6rFnfZpK7EUmZ1aS\n" +
            "3AKM/63RUDVnfjEuJ8t1F82aiXppY6IfG0pjvTOtQ48vIU/t73ihCUsmR5no2Kej\n" +
            "aGXiISyzgL1F39Ex8Whcqqr87VwFSjg3GZmks2yBFvzFZevpgemrnVqp7GXzwzR/\n" +
            "1YDAk5jEkdDsiIo5vXOar02HLo5Bkl8+uDrOL3fwAgNdv3+FRZaLR26F/CMsTV/f\n" +
            "G3lZn5kf0qduUyVHU+fYKT96kJFriQbkHPaWgjE44OYK618CAwEAAaNmMGQwDgYD\n" +
            "VR0PAQH/BAQDAgIEMBIGA1UdEwEB/wQIMAYBAf8CAQAwHQYDVR0OBBYEFNa3BJoH\n" +
            "teVkLnSBAM1qmwsmR9kSMB8GA1UdIwQYMBaAFNa3BJoHteVkLnSBAM1qmwsmR9kS\n" +
            "MA0GCSqGSIb3DQEBCwUAA4IBAQAqUJ3LduZHWSbhPsL+2zgA1TwNsf3O2Orgekna\n" +
            "Bb9F6p5ji7Jlutd/GflP2hFimmaJhR5pJecAuvaa54w8LUllOoHrTto/YlYB5Zqs\n" +
            "mx7131cqRi6SwR8FBgce168a2bbfyGeLJAbNDMnlPjUDeGbkcrVH2+7s+dG17/+D\n" +
            "mos8Zh0P/y/QyQ2d7y2VyMPafwjd0l++SFI5GjnSa2EcKj1c95DuPf91IidH2nrA\n" +
            "ukXBxwZa2HqI/0Sgj/4hh3l/AF1QUx/6kUKJ/zZWb01bypoACNG32gcoUwjkt/wP\n" +
            "edDBF87C6VjZsMIFabwhkDhtejymLC67Zszf4j6NCx5TJUkT\n" +
            "-----END CERTIFICATE-----"
        /**
         * If no element with this id is in the GET response, ParseCallback reports a failure
         * rather than posting.
         */
        const val FORM_ID = "_historiapojazduportlet_WAR_historiapojazduportlet_:formularz"
        /**
         * These three names overwrite whatever values the scraped form held for them; all other
         * inputs are posted unchanged.
         */
        const val REJ_FIELD =
            "_historiapojazduportlet_WAR_historiapojazduportlet_:rej"
        const val VIN_FIELD =
            "_historiapojazduportlet_WAR_historiapojazduportlet_:vin"
        const val DATA_FIELD =
            "_historiapojazduportlet_WAR_historiapojazduportlet_:data"

        /**
         * Used both to load the empty key store and to init the key manager factory; the store
         * only ever holds certificate entries.
         */
        private const val PASSWORD = "password"

    }

    private val log by lazy { ConsoleFileTagLogger("VehicleHistory", "roadapp-log.txt") }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val cookies = CookieStore()
    var isActive: Boolean = false

    /**
     * Runs fetchForm and then postForm, so the POST always carries the action URL and hidden
     * fields from a fresh GET. Whitespace is stripped from the registration number, so "WA 12345"
     * is sent as "WA12345". The date is shifted by 12 hours and formatted in the default time
     * zone: a value at 00:00 UTC becomes 12:00 UTC, which prints as the same calendar day in zones
     * from UTC-11 to UTC+11.
     */
    fun requestHistory(
        regNumber: String,
        vin: String,
        firstRegistrationDate: Long,
        callback: Callback2
    ) {
        fetchForm(
            onFail = {
                if (isActive) {
                    // OkHttp runs callbacks on a background thread, so the error is posted to the
                    // main looper before it reaches the caller.
                    mainHandler.post {
                        callback.onError()
                    }
                }
            },
            onSuccess = { postUrl, params ->
                log.writeDebug("postUrl: $postUrl")
                log.writeDebug("params: $params")
                val requestParams = params.toMutableMap()
                requestParams[REJ_FIELD] = regNumber.replace("\\s".toRegex(), "")
                requestParams[VIN_FIELD] = vin
                // the form expects the date shifted by 12 hours
                val date = Date(firstRegistrationDate + 12.hours().milliseconds)
                requestParams[DATA_FIELD] =
                    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)

                postForm(
                    postUrl,
                    requestParams
                ) {
                    // isActive is checked when the response arrives, not when the posted block
                    // runs on the main thread.
                    if (!isActive) return@postForm
                    mainHandler.post {
                        // A null value means the POST failed in transport or had no body; a
                        // non-2xx status still arrives here as HTML.
                        if (it == null) {
                            callback.onError()
                        } else {
                            callback.onResult(it)
                        }
                    }
                }
            }
        )
    }

    fun requestForVehicle(vehicleModel: VehicleModel, callback: Callback2) {
        requestHistory(
            vehicleModel.registrationNumber,
            vehicleModel.vinNumber,
            vehicleModel.firstRegistrationDate,
            callback
        )
    }

    /**
     * Runs asynchronously; onFail or onSuccess is called from ParseCallback on an OkHttp thread.
     */
    private fun fetchForm(
        onFail: () -> Unit,
        onSuccess: (postUrl: String, params: Map<String, String>) -> Unit
    ) {
        buildClient()
            .newCall(
                Request.Builder()
                    .url(BASE_URL)
                    .build()
            )
            .enqueue(
                ParseCallback(
                    onFail = onFail,
                    onSuccess = onSuccess
                )
            )
    }

    /**
     * Sends the fields as a URL-encoded form body. Because params is a Map, each field name is
     * sent once.
     */
    private fun postForm(
        postUrl: String,
        params: Map<String, String>,
        callback: (html: String?) -> Unit
    ) {
        val client = buildClient()
        val builder = FormBody.Builder()
        params.forEach {
            builder.add(it.key, it.value)
        }
        val body = builder.build()

        client.newCall(
            Request.Builder()
                .url(postUrl)
                .post(body)
                .build()
        ).enqueue(PostCallback(callback))
    }

    /**
     * Returns a new client on each call, but with the shared cookie store. If trust setup throws,
     * the exception is logged and the client falls back to the platform's default trust.
     */
    private fun buildClient(): OkHttpClient {
        var sslSocketFactory: SSLContext? = null
        var trustManager: X509TrustManager? = null
        try {
            trustManager = createTrustManager(ByteArrayInputStream(CERTIFICATE.toByteArray()))
            sslSocketFactory = SSLContext.getInstance("TLS")
            // Passing null key managers means no client certificate is offered; only the server
            // side is checked against the custom trust manager.
            sslSocketFactory.init(null, arrayOf<TrustManager>(trustManager), null)
        } catch (e: Exception) {
            CrashReporter.logException(Exception("VehicleHistory Exception when adding TrustManager", e))
        }

        val builder = OkHttpClient.Builder()
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory.socketFactory, trustManager)
        }
        return builder.cookieJar(cookies).build()
    }

    /**
     * Gives the certificates the aliases "0", "1" and so on, in parse order. Throws if the input
     * holds no certificate, or if the factory does not return exactly one X509TrustManager.
     */
    private fun createTrustManager(input: InputStream): X509TrustManager {
        val certificates = CertificateFactory.getInstance("X.509").generateCertificates(input)
        if (certificates.isEmpty()) throw IllegalArgumentException("expected non-empty set of trusted certificates")

        val password = PASSWORD.toCharArray()

        val keyStore = loadKeyStore(password).apply {
            certificates.forEachIndexed { index, ca -> this.setCertificateEntry(index.toString(), ca) }
        }

        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, password)

        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val trustManagers = trustManagerFactory.trustManagers
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
        }
        return trustManagers[0] as X509TrustManager
    }

    /**
     * load with a null stream creates an empty store of the platform's default type. An
     * IOException is rethrown as an AssertionError.
     */
    private fun loadKeyStore(password: CharArray): KeyStore {
        try {
            val type = KeyStore.getDefaultType()
            return KeyStore.getInstance(type).apply { load(null, password) }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * Keeps a single list for all URLs. Each save replaces the previous list entirely, and the
     * same list is returned for any request.
     */
    class CookieStore : CookieJar {
        private var cookies: List<Cookie>? = null

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return cookies ?: ArrayList()
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            this.cookies = cookies
        }

    }

    /**
     * Turns the GET response into the form's action URL and a map of its input names to values.
     */
    class ParseCallback(
        private val onFail: () -> Unit,
        private val onSuccess: (postUrl: String, params: Map<String, String>) -> Unit
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            // Certificate failures are also reported separately before the shared failure path
            // runs.
            if (e is SSLException) {
                CrashReporter.logException(SSLException("historiapojazdu.gov.pl Invalid cert", e))
            }
            onFail()
        }

        /**
         * use closes the response whichever return path is taken. The HTTP status is not checked,
         * so an error page without the form ends in onFail.
         */
        override fun onResponse(call: Call, response: Response): Unit = response.use {
            val body = response.body()
            if (body == null) {
                onFail()
                return
            }
            val html = try {
                Jsoup.parse(body.byteStream(), "utf-8", BASE_URL)
            } catch (e: Exception) {
                CrashReporter.logException(Exception("Exception while parsing $BASE_URL", e))
                onFail()
                return
            }

            val form = html.getElementById(FORM_ID)
            // abs:action resolves a relative action against BASE_URL. It is empty when the
            // attribute is missing, and the check below treats that as a failure.
            val postUrl = form?.attr("abs:action")
            // associate keeps the last value when two inputs share a name.
            val params = form?.select("input")?.associate { it.attr("name") to it.attr("value") }

            // A missing form makes both postUrl and params null, so this single check covers that
            // case too.
            if (postUrl == null || postUrl.isEmpty() || params == null) {
                CrashReporter.logException(
                    NullPointerException("While parsing $BASE_URL: postUrl=$postUrl params=$params")
                )
                onFail()
                return
            }

            onSuccess(postUrl, params)
        }
    }

    /**
     * Reduces the POST response to its body text, or null on a transport failure.
     */
    class PostCallback(private val callback: (String?) -> Unit) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            callback(null)
        }

        override fun onResponse(call: Call, response: Response) {
            callback(response.body()?.string())
        }
    }

    /**
     * onResult receives the raw HTML of the POST response, and is called on the main thread.
     */
    interface Callback2 {
        fun onResult(html: String)
        fun onError()
    }
}
