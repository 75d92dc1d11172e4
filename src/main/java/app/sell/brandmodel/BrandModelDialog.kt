/*
 * A full-screen picker that shows either a brand's models or a generation's versions, depending on
 * a boolean argument. create puts the mode and the Brand or VehicleGeneration into the arguments,
 * and lazy properties read them on first use. A tap copies the chosen ids and names into the
 * OfferWriteV4 held by the activity-scoped view model, posts an event, and closes this dialog and
 * its parent dialog. The search box filters the full list by name prefix and hands the result to
 * the adapter.
 */
package app.sell.brandmodel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.FullScreenDialogFragment
import app.sell.fresh.AdCarDetailsViewModel
import app.util2.postUnit
import com.google.android.material.appbar.MaterialToolbar
import offer.model.AppVersion
import offer.model.OfferWriteV4
import offer.model.VehicleGeneration
import pl.jalmevio.features.sell.R
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.jalmevio.model.Model
import java.io.Serializable
import androidx.fragment.app.DialogFragment

class BrandModelDialog : FullScreenDialogFragment() {

  companion object Factory {
    /**
     * isVersion must match the object: true with a VehicleGeneration, false with a Brand. The
     * dialog reads only the key for its mode, and the cast fails if that key is absent.
     */
    fun create(model: Any, isVersion: Boolean = false): BrandModelDialog {
      val dialog = BrandModelDialog()
      val args = Bundle()
      args.putBoolean(KEY_VERSION_MODE, isVersion)
      if (model is Brand) {
        args.putSerializable(EXTRA_BRAND, model)
      } else if (model is VehicleGeneration) {
        args.putSerializable(EXTRA_GENERATION, model)
      }
      dialog.arguments = args
      return dialog
    }

    const val EXTRA_BRAND = "extra_brand"
    const val EXTRA_GENERATION = "extra_generation"
    private const val KEY_VERSION_MODE = "versionMode"
  }

  private val versionMode: Boolean by lazy { requireArguments().getBoolean(KEY_VERSION_MODE) }

  /**
   * Scoped to the activity, so any fragment of that activity that asks for this class shares the
   * same store and events.
   */
  private val viewModel: AdCarDetailsViewModel by lazy {
    ViewModelProvider(requireActivity()).get(
      AdCarDetailsViewModel::class.java
    )
  }

  private val brand: Brand by lazy { (arguments?.getSerializable(EXTRA_BRAND) as Brand).copy() }

  private val generation: VehicleGeneration by lazy { arguments?.getSerializable(EXTRA_GENERATION) as VehicleGeneration }

  /**
   * A fixed snapshot for the current mode. Every filter starts from it, so clearing the query
   * brings back all rows.
   */
  private val items by lazy {
    ArrayList<Serializable>(if (versionMode) generation.versions else brand.models)
  }

  /**
   * First touched in setupRecyclerView. Its constructor reads the recyclerView getter, which needs
   * the view, so it must not be accessed before onViewCreated.
   */
  private val adapter by lazy {
    BrandModelAdapter(
      recyclerView, object : BrandModelAdapter.OnItemClickListener {

      // A Model writes brand and model fields and posts saveEvents. An AppVersion writes
      // generation and version fields and posts updateEvents. Both assume offerStore currently
      // holds an OfferWriteV4.
      override fun onItemClick(model: Any) {
        if (model is Model) {
          val store = viewModel.offerStore.value as OfferWriteV4
          store.brandId = brand.brandId
          store.brandName = brand.brandName
          store.modelId = model.modelId
          store.modelName = model.modelName
          viewModel.saveEvents.postUnit()
        } else if (model is AppVersion) {
          val store = viewModel.offerStore.value as OfferWriteV4
          store.generationId = generation.generationId
          store.generationName = generation.generationName
          store.versionId = model.versionId
          store.versionName = model.versionName
          viewModel.updateEvents.postUnit()
        }
        // Also closes the enclosing DialogFragment, if there is one, so a choice returns straight
        // to the screen underneath.
        dismiss()
        (parentFragment as? DialogFragment)?.dismiss()
      }
    }).apply { setItems(items.toList()) }
  }

  /**
   * Looked up on each access instead of cached.
   */
  private val recyclerView: RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)

  private fun setupRecyclerView() {
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = adapter
  }

  @SuppressLint("RestrictedApi")
  private fun setupSearch() {
    val menuItem = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
      .menu.findItem(R.id.searchView)

    // Assumes the menu item's action view is the androidx SearchView.
    val searchView = menuItem.actionView as SearchView

    searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextChange(newText: String?): Boolean {
        // Case-insensitive prefix match, with a null query treated as empty so that every item
        // matches. For example, "go" matches "Golf" but not "Polo Go".
        val filtered = items.filter {
          if (versionMode) {
            (it as AppVersion).versionName.startsWith(
              prefix = newText ?: "",
              ignoreCase = true
            )
          } else {
            (it as Model).modelName.startsWith(prefix = newText ?: "", ignoreCase = true)
          }
        }
        adapter.setItems(filtered.toList())
        return true
      }

      // Submitting does nothing more, because the list is already filtered as the text changes.
      override fun onQueryTextSubmit(query: String?): Boolean {
        return true
      }
    })
  }

  private fun setupToolbar() {
    requireView().findViewById<MaterialToolbar>(R.id.toolbar).apply {
      title = getString(if (versionMode) R.string.version_text else R.string.model_text)
      setNavigationOnClickListener { onNavigationClick(it) }
    }
  }

  /**
   * Closes only this dialog, leaving the parent open and the store untouched.
   */
  private fun onNavigationClick(view: View) {
    dismiss()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.dialog_model, container, false);
  }

  /**
   * All three steps read from requireView, so they run only after the view has been inflated.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupSearch()
    setupToolbar()
    setupRecyclerView()
  }
}
