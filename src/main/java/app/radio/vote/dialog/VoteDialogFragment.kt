/*
 * Shows a vote prompt dialog whose texts come from VoteDialogViewModel. The prompt type is stored
 * in the fragment arguments, read back once the view exists, and handed to updateModel. The view
 * model's LiveData then fills the title, subtitle and bottom text, and the cancel button dismisses
 * the dialog.
 */
package app.radio.vote.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.radio.binding.DialogRadioVotesBinding
import app.radio.ui.VotePromptType

class VoteDialogFragment() : DialogFragment() {
    /**
     * Storing the type in arguments rather than in a field lets it survive the framework
     * recreating the fragment through the no-argument constructor.
     */
    constructor(modelToShow: VotePromptType) : this() {
        arguments = Bundle().apply { putSerializable("modelToShow", modelToShow) }
    }

    /**
     * Read again on every access; throws if the fragment has no arguments, as when it is built
     * with the no-argument constructor directly.
     */
    private val modelToShow get() = requireArguments().getSerializable("modelToShow") as VotePromptType
    private val viewModel by viewModels<VoteDialogViewModel>()
    private lateinit var binding: DialogRadioVotesBinding

    private fun observeViewModel() {
        // Bound to the view lifecycle, so updates stop once the dialog's view is destroyed and no
        // stale binding is touched.
        viewModel.liveData.observe(viewLifecycleOwner) {
            binding.title.setText(it.title)
            binding.subtitle.setText(it.subtitle)
            binding.broadcast.setText(it.bottomInfo)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogRadioVotesBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        viewModel.updateModel(modelToShow)
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
