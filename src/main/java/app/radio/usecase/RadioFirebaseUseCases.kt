/*
 * Bundles five readers of the radio's remote texts into one value that can be passed around as a
 * unit.
 */
package app.radio.usecase

import app.radio.data.RadioStringsProvider
import radio.firebase.parse.FirebaseRadioInfoReader
import radio.firebase.parse.FirebaseStringReader
import radio.firebase.parse.FirebaseSubtitlesReader
import radio.firebase.parse.FirebaseTextReader
import radio.firebase.parse.FirebaseVoteDialogReader

/**
 * Kotlin evaluates default arguments on each construction, so every instance built without
 * arguments gets five new readers, each with its own RadioStringsProvider. Callers can pass
 * replacements for any of them.
 */
data class RadioFirebaseUseCases(
    val topListTitle: FirebaseStringReader = FirebaseStringReader(RadioStringsProvider()),
    val radioInfoList: FirebaseRadioInfoReader = FirebaseRadioInfoReader(RadioStringsProvider()),
    val radioFeedbackStatement: FirebaseTextReader = FirebaseTextReader(RadioStringsProvider()),
    val radioTopAndSuggestionsSubtitles: FirebaseSubtitlesReader = FirebaseSubtitlesReader(RadioStringsProvider()),
    val radioVoteDialogData: FirebaseVoteDialogReader = FirebaseVoteDialogReader(RadioStringsProvider())
)
