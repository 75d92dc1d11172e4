package offer.model

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import org.junit.Test

/** The user's own marketplace offers: the result the server sends can be written as the Serializable it is. */
class UserOfferResultModelTest {

    @Test
    fun aResultWithCategoriesAndOffersSerializes() {
        val result = Gson().fromJson("""{"categories":[{"name":"Osobowe"}],"offerCount":1,
            "offerList":[{"dealer":{"id":"d","position":{}},"offer":{"id":5,"position":{}},"photoList":[{"id":1}]}]}""", UserOfferResultModel::class.java)
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(result)
    }
}
