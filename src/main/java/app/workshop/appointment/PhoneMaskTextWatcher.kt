/*
 * Reformats an EditText's text against a mask as the user types, inserting the mask's spaces and
 * keeping the cursor in a sensible place. beforeTextChanged records the old text and cursor.
 * onTextChanged formats the text and, if the result differs, sets it back, which runs the watcher
 * again; isFormatting makes that nested pass only restore the selection. Input longer than the
 * mask brings back the previous text.
 */
package app.workshop.appointment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PhoneMaskTextWatcher(private val mask: String, private val editText: EditText) : TextWatcher {
    companion object {
        private const val SPACE_CHAR = ' '
    }

    private var previousText: String? = null
    private var isFormatting = false
    private var cursorPosition: Int = 0
    private var selectionIndex: Int = 0

    private fun formatText(textToFormat: String): String {
        // Existing spaces are stripped so that only the mask decides where spaces go. Example:
        // with mask "### ###", four typed characters become three, a space, then one.
        val text = textToFormat.replace(" ", "")
        val outputText = StringBuilder()
        var maskIndex = 0

        text.toCharArray().forEach { character ->
            while (mask[maskIndex] == SPACE_CHAR) {
                outputText.append(SPACE_CHAR)
                maskIndex++
            }

            outputText.append(maskChar(character, maskIndex))
            maskIndex++
        }

        return outputText.toString()
    }

    private fun maskChar(character: Char, maskIndex: Int): Char {
        return MaskCharFormatter().format(character, mask[maskIndex])
    }

    private fun computeSelection(addedCount: Int, textWithMask: String): Int {
        if (textWithMask.isEmpty()) {
            return 0
        }

        // When nothing was added (a deletion), the cursor moves back; otherwise it moves forward.
        if (addedCount < 1) {
            return backwardSelection(textWithMask)
        } else {
            return forwardSelection(textWithMask)
        }
    }

    private fun forwardSelection(maskedText: String): Int {
        if (cursorPosition >= maskedText.length) {
            return maskedText.length
        }
        // Skips a mask space at the cursor so the next keystroke lands after it.
        return if (maskedText[cursorPosition] == SPACE_CHAR) cursorPosition + 2 else cursorPosition + 1
    }

    private fun backwardSelection(maskedText: String): Int {
        // Clamps to the text length when the old cursor overshoots, otherwise steps back one; a
        // space just before the cursor is stepped over as well.
        cursorPosition = if (cursorPosition > maskedText.length) maskedText.length else cursorPosition - 1
        if (cursorPosition < 0) {
            return 0
        } else {
            if (cursorPosition - 1 >= 0 && maskedText[cursorPosition - 1] == SPACE_CHAR) {
                return cursorPosition - 1
            } else {
                return cursorPosition
            }
        }
    }

    override fun onTextChanged(inputText: CharSequence, index: Int, replacedCount: Int, addedCount: Int) {
        if (isFormatting) {
            // This pass comes from the setText below, so it only restores the cursor and clears
            // the flag.
            editText.setSelection(selectionIndex)
            isFormatting = false
            return
        }

        try {
            val outputText = formatText(inputText.toString())
            if (outputText != inputText.toString()) {
                isFormatting = true
                selectionIndex = computeSelection(addedCount, outputText)
                editText.setText(outputText)
            }
        } catch (e: IndexOutOfBoundsException) {
            // prevent when the user continue input beyond the mask length
            isFormatting = true
            // Restoring the pre-change text at the old cursor undoes the keystroke that
            // overflowed.
            selectionIndex = cursorPosition
            editText.setText(previousText)
        }
    }


    override fun afterTextChanged(input: Editable) {
        if (isFormatting) {
            editText.setSelection(selectionIndex)
        }
    }

    override fun beforeTextChanged(inputText: CharSequence, index: Int, replacedCount: Int, addedCount: Int) {
        previousText = inputText.toString()

        // The cursor end before the change is the base that computeSelection moves from.
        cursorPosition = editText.selectionEnd
    }
}
