package torvotix.v1

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import i.e.b.a.c.k0

class TorvotixListParser : k0<ArrayList<TorvotixModel>> {

    override fun d(content: String): ArrayList<TorvotixModel> {
        return Gson().fromJson(
                content,
                object : TypeToken<ArrayList<TorvotixModel>>() {}.type
        )
    }
}
