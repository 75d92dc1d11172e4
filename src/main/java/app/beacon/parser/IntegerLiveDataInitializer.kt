/*
 * Returns a fresh, empty MutableLiveData of Int on every invocation.
 */
package app.beacon.parser

import androidx.lifecycle.MutableLiveData

object IntegerLiveDataInitializer: () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
