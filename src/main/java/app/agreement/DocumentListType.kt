/*
 * Lets JsonResponseDeserializer parse a JSON array into an ArrayList of DocumentDto. The TypeToken
 * subclass keeps the element type past erasure.
 */
package app.agreement

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DocumentListType : JsonResponseDeserializer<ArrayList<DocumentDto>>() {
    class DocumentListToken : TypeToken<ArrayList<DocumentDto>>()

    override fun getType(): Type = DocumentListToken().type
}
