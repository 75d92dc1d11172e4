// The views of layout/fragment_invoice.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_invoice

import android.widget.Button
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.btnSave get() = ViewFinder.find<Button>(this, R.id.btnSave)
val Fragment.invoiceName get() = ViewFinder.find<TextInputEditText>(this, R.id.invoiceName)
val Fragment.invoiceNip get() = ViewFinder.find<TextInputEditText>(this, R.id.invoiceNip)
val Fragment.invoiceAddress get() = ViewFinder.find<TextInputEditText>(this, R.id.invoiceAddress)
val Fragment.invoiceHouse get() = ViewFinder.find<TextInputEditText>(this, R.id.invoiceHouse)
val Fragment.invoiceApartment get() = ViewFinder.find<TextInputEditText>(this, R.id.invoiceApartment)
val Fragment.invoiceZip get() = ViewFinder.find<TextInputEditText>(this, R.id.invoiceZip)
val Fragment.invoiceCity get() = ViewFinder.find<TextInputEditText>(this, R.id.invoiceCity)
val Fragment.invoiceNameLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.invoiceNameLayout)
val Fragment.invoiceNipLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.invoiceNipLayout)
val Fragment.invoiceAddressLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.invoiceAddressLayout)
val Fragment.invoiceZipLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.invoiceZipLayout)
val Fragment.invoiceCityLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.invoiceCityLayout)
val Fragment.invoiceHouseLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.invoiceHouseLayout)
