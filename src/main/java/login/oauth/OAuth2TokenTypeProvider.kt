/*
 * Tells JsonResponseParser to decode responses into OAuth2WriteDto.
 */
package login.oauth

import app.message.dealer.JsonResponseParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OAuth2TokenTypeProvider : JsonResponseParser<OAuth2WriteDto>() {
    /**
     * The anonymous TypeToken subclass keeps the full generic type and is rebuilt on every read.
     */
    override val responseType: Type
        get() = object : TypeToken<OAuth2WriteDto>() {}.type
}
