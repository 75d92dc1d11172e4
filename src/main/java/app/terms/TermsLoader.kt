/*
 * Reads the bundled regulamin.json asset in full and parses it with Gson into an Article. The
 * reader is closed by use after reading. Any IOException is rethrown wrapped in an unchecked
 * IllegalStateException, so callers need no checked-exception handling.
 */
package app.terms

import android.content.Context
import app.statement.model.Article
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream

object TermsLoader {

    private const val REGULAMIN_FILE = "regulamin.json"

    fun loadTerms(context: Context): Article {
        val json = readTermsText(context)
        return Gson().fromJson(json, Article::class.java)
    }

    private fun readTermsText(context: Context): String = try {
        readStream(openTermsStream(context))
    } catch (e: IOException) {
        throw IllegalStateException(e)
    }

    @Throws(IOException::class)
    private fun openTermsStream(context: Context): InputStream = context.assets.open(REGULAMIN_FILE)

    @Throws(IOException::class)
    private fun readStream(input: InputStream) = input.bufferedReader().use(BufferedReader::readText)
}
