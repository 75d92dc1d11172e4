/*
 * Lets the user pick car equipment from a full list and returns the choice. The full list and the
 * starting selection arrive as parcelable array lists in the intent; onCreate fills nine
 * expandable category cards, hides categories with no items, and then listens to each card. Each
 * card change replaces that category's part of the running selection, and the add button shows how
 * many items are chosen. Pressing add returns the selection under EXTRA_ARRAY_LIST_KEY with
 * RESULT_OK.
 */
package pl.jalmevio.features.sell.fresh.equipment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.messages.showSnackbarMessage
import offer.model.EquipmentCategory
import com.google.android.material.appbar.MaterialToolbar
import pl.jalmevio.features.sell.R
import pl.lorletix.features.jalmevio.model.EquipmentElement

class EquipmentActivity : AppCompatActivity() {

    private val fullEquipmentSet: ArrayList<EquipmentElement> by lazy {
        // The full list is read from the EXTRA_TYPE_ID_KEY extra; a missing extra throws on first
        // access because of the non-null assertion.
        intent.getParcelableArrayListExtra(EXTRA_TYPE_ID_KEY)!!
    }

    private val selectedEquipmentSet: HashSet<EquipmentElement> by lazy {
        // A new set built from the passed list, so duplicate elements collapse by EquipmentElement
        // equality.
        intent.getParcelableArrayListExtra<EquipmentElement>(EXTRA_ARRAY_LIST_KEY)!!.toHashSet()
    }

    /**
     * Assigned the same set object as selectedEquipmentSet, so every change made here also changes
     * that set.
     */
    private lateinit var equipmentSelected: HashSet<EquipmentElement>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_equipment)

        // Cards are filled while selectedEquipmentSet still holds only the initial choice, because
        // equipmentSelected is changed only by listeners bound in the next step.
        initData()
        bindCategoryListeners()
        setupToolbarAndButtons()
    }

    private fun bindCategoryListeners() {
        findViewById<EquipmentExpandableCardView>(R.id.audioCV)
            .setOnEquipmentChangeListener(createEquipmentChangeListener())

        findViewById<EquipmentExpandableCardView>(R.id.safetyCV)
            .setOnEquipmentChangeListener(createEquipmentChangeListener())

        findViewById<EquipmentExpandableCardView>(R.id.computerCV)
            .setOnEquipmentChangeListener(createEquipmentChangeListener())

        findViewById<EquipmentExpandableCardView>(R.id.comfortCV)
            .setOnEquipmentChangeListener(createEquipmentChangeListener())

        findViewById<EquipmentExpandableCardView>(R.id.lightingCV)
            .setOnEquipmentChangeListener(createEquipmentChangeListener())

        findViewById<EquipmentExpandableCardView>(R.id.automationCV)
            .setOnEquipmentChangeListener(createEquipmentChangeListener())

        findViewById<EquipmentExpandableCardView>(R.id.controlCV)
            .setOnEquipmentChangeListener(createEquipmentChangeListener())

        findViewById<EquipmentExpandableCardView>(R.id.safeguardCV)
            .setOnEquipmentChangeListener(createEquipmentChangeListener())

        findViewById<EquipmentExpandableCardView>(R.id.anotherCV)
            .setOnEquipmentChangeListener(createEquipmentChangeListener())
    }

    private fun initData() {
        equipmentSelected = selectedEquipmentSet
        updateAddButton()
        populateCategories()
    }

    /**
     * A separate listener for each card; the card supplies its own category id on each change.
     */
    private fun createEquipmentChangeListener() = object : EquipmentExpandableCardView.OnEquipmentChangeListener {
        override fun onEquipmentChanged(list: HashSet<EquipmentElement>, categoryID: Int) {
            updateSelection(list, categoryID)
        }
    }

    private fun updateSelection(list: HashSet<EquipmentElement>, categoryID: Int) {
        // Example: selection {A audio, B audio, C safety} and the audio card reports {B, D}; A is
        // removed, C stays because it is in another group, D is added, giving {B, C, D}.
        equipmentSelected.removeAll { !list.contains(it) && it.groupId == categoryID }
        equipmentSelected.addAll(list)
        updateAddButton()
    }

    private fun bindCategory(categoryCV: EquipmentExpandableCardView, categoryID: Int) {
        // Only elements of this category are shown, with the initially selected ones of the same
        // group passed as checked.
        val list = fullEquipmentSet.filter { it.groupId == categoryID }
        if (list.isNotEmpty()) {
            categoryCV.adapter.updateItems(list, selectedEquipmentSet.filter { it.groupId == categoryID })
        } else {
            // A category with no elements in the full list is hidden entirely.
            categoryCV.visibility = View.GONE
        }
    }

    private fun setupToolbarAndButtons() {
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        // Leaving through the toolbar sets no result, so the caller receives RESULT_CANCELED and
        // the selection is dropped.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val addBtn = findViewById<Button>(R.id.addEquipmentBtn)
        addBtn.setOnClickListener {
            val intent = Intent().apply {
                // Copied to a list for the parcelable extra; its order follows the hash set's
                // iteration, not the screen's order.
                putParcelableArrayListExtra(EXTRA_ARRAY_LIST_KEY, ArrayList(equipmentSelected))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun populateCategories() {
        // With an empty full list no card is filled and only the snackbar message is shown.
        if (fullEquipmentSet.isNotEmpty()) {
            val cvBudget = findViewById<EquipmentExpandableCardView>(R.id.audioCV)
            bindCategory(cvBudget, EquipmentCategory.AUDIO.value)

            val cvSafety = findViewById<EquipmentExpandableCardView>(R.id.safetyCV)
            bindCategory(cvSafety, EquipmentCategory.SAFETY.value)

            val cvComputer = findViewById<EquipmentExpandableCardView>(R.id.computerCV)
            bindCategory(cvComputer, EquipmentCategory.COMPUTER.value)

            val cvComfort = findViewById<EquipmentExpandableCardView>(R.id.comfortCV)
            bindCategory(cvComfort, EquipmentCategory.COMFORT.value)

            val cvLighting = findViewById<EquipmentExpandableCardView>(R.id.lightingCV)
            bindCategory(cvLighting, EquipmentCategory.LIGHTING.value)

            val cvAutomation = findViewById<EquipmentExpandableCardView>(R.id.automationCV)
            bindCategory(cvAutomation, EquipmentCategory.AUTOMATION.value)

            val cvControl = findViewById<EquipmentExpandableCardView>(R.id.controlCV)
            bindCategory(cvControl, EquipmentCategory.CONTROL.value)

            val cvSafeguard = findViewById<EquipmentExpandableCardView>(R.id.safeguardCV)
            bindCategory(cvSafeguard, EquipmentCategory.SAFEGUARD.value)

            val cvAnother = findViewById<EquipmentExpandableCardView>(R.id.anotherCV)
            bindCategory(cvAnother, EquipmentCategory.ANOTHER.value)
        } else {
            val ex = getString(R.string.equipment_empty)
            showSnackbarMessage(ex)
        }
    }

    private fun updateAddButton() {
        val addBtn = findViewById<Button>(R.id.addEquipmentBtn)
        // Example: with three items chosen, the counter string is formatted with "3"; with none,
        // the plain label is used.
        addBtn.text = if (equipmentSelected.isEmpty())
            getString(R.string.add_button)
        else {
            val textAdd: String = getString(R.string.add_button_with_counter, equipmentSelected.size.toString())
            textAdd
        }
    }

    companion object {
        const val EXTRA_ARRAY_LIST_KEY = "EXTRA_ARRAY_LIST"
        const val EXTRA_TYPE_ID_KEY = "EXTRA_TYPE_ID"
        const val REQUEST_CODE = 68

    }

}
