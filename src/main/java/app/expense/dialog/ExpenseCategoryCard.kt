/*
 * Stacks an optional banner image behind the category price strip from dummy. The image URL comes
 * from dataHolder.getImagePath()?.getUrl(). When there is a URL, a Glide-loaded image 176dp tall
 * fills the top. The Column's spacer then pushes the strip down 160dp, so the strip's rounded top
 * overlaps the image's bottom 16dp. The strip's text is read from, and written back to, the value
 * behind dataHolder.getName().
 */
package app.expense.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.expense.model.ExpenseCategory
import app.expense.category.ExpenseCategoryDataHolder
import com.skydoves.landscapist.ShimmerParams
import com.skydoves.landscapist.glide.GlideImage
import pl.lorletix.features.expenses.R

@Composable
fun CategoryCard(
    expenseCategory: ExpenseCategory,
    dataHolder: ExpenseCategoryDataHolder<*>
) {
    Box(
        modifier = Modifier,
    ) {
        // This is computed once per composition and used both to decide whether to draw the image
        // and to size the spacer, so the two choices cannot disagree.
        val imagePath = dataHolder
            .getImagePath()
            ?.getUrl()
        imagePath
            ?.let {
                // Crop fills the whole 176dp-by-width area. While the image loads, a shimmer
                // sweeps between two grey colour resources every 500ms.
                GlideImage(
                    imageModel = it,
                    modifier = Modifier.height(176.dp).fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                    shimmerParams = ShimmerParams(
                        baseColor = colorResource(R.color.greyish),
                        highlightColor = colorResource(R.color.greyishLite),
                        dropOff = 0.65f,
                        tilt = 20f,
                        durationMillis = 500
                    ),
                )
            }

        Column {
            // Leaves room for the image when one is shown
            Spacer(
                modifier = Modifier
                    .height(if (imagePath != null) 160.dp else 16.dp)
            )
            // Each edit is written straight into dataHolder.getName().value and read back as
            // priceText on the next composition.
            dummy(
                expenseCategory = expenseCategory,
                priceText = dataHolder
                    .getName()
                    .value,
                onPriceChange = {
                    dataHolder
                        .getName()
                        .value = it
                },
            )
        }
    }
}
