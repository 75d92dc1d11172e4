/*
 * Pages a fixed list of POI metadata into cards for the Paging library, using list indices as
 * keys. Each load takes the slice from the key up to loadSize items. It marks each entry selected
 * when its location is already a saved favourite geocode. It then asks the subclass to build the
 * cards. Paging only moves forward: prevKey is always null and a refresh restarts at index 0.
 */
package app.poi.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.geocode.db.FavoriteGeocodeManager
import app.geocode2.createWaypointsGeocodeFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.libraries.geocode.GeocodeAdapter

abstract class NearbyPagingSource(val pois: List<PoiMetadata>): PagingSource<Int, PoiCard>() {

    /**
     * Null when the cards could not be loaded; load then reports an error for the page.
     */
    abstract suspend fun loadPoiCards(partPois: List<PoiMetadata>):List<PoiCard>?

    private suspend fun handleFavourite(partPois: List<PoiMetadata>) {
        // Favourite lookups run on the IO dispatcher. The flags are written into the shared
        // PoiMetadata objects, so they stay set for later loads of the same items.
        withContext(Dispatchers.IO) {
                partPois.forEach {
                it.selected = FavoriteGeocodeManager.contains(GeocodeAdapter().apply { location = it.location }.createWaypointsGeocodeFrom())
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PoiCard>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            val prefKey = page?.prevKey
            val nextKey = page?.nextKey
            Log.d("Paging nearby", "Paging nearby: anchorPosition = $anchorPosition " +
                    "prefKey = ${prefKey} " +
                    "nextKey = ${nextKey} " +
                    "lastpageNextKey = ${state.pages.lastOrNull()}")



            // Refresh restarts from the first item, since pages carry no prevKey and earlier
            // items could not be loaded back.
            0
        }.let { refreshKey ->
            // A key past the end of the list is not a valid refresh key
            val properNumber = if (refreshKey != null && refreshKey >= pois.size) null else refreshKey
            Log.d("Paging nearby", "Paging nearby: refreshKey = $refreshKey " +
                    "properNamber = $properNumber")
            properNumber
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PoiCard> {
        Log.d("Paging nearby", "Paging nearby: load: key = ${params.key} loadSize = ${params.loadSize}")
        // Pick out wrappedPosition
        val wrappedPosition = params.key ?: 0;
        val from = if (wrappedPosition >= 0) wrappedPosition else 0;
        val toKandidate = wrappedPosition + params.loadSize
        // With 25 pois, key 20 and loadSize 10, to is clamped to 25, itemsAfter is 0 and nextKey
        // is null. With key 0, to is 10 and nextKey is 10.
        val to =  if (pois.size < toKandidate ) pois.size else toKandidate
        Log.d("Paging nearby", "Paging nearby: from = $from to= $to")
        // The number of items left after this page, passed as itemsAfter so the pager can size its
        // placeholders.
        val countItems = pois.size - to
        Log.d("Paging nearby", "Paging nearby: countItems = $countItems poisSize = ${pois.size}")
        val partPois = pois.subList(from, to)
        handleFavourite(partPois)
        partPois.let {
            val cards: List<PoiCard>? = loadPoiCards(partPois)

            return if(cards != null) {
                LoadResult.Page(
                    data = cards,
                    prevKey = null,
                    nextKey = if (to < pois.size) to else null,
                    itemsAfter = countItems
                )
            } else
                LoadResult.Error(IllegalStateException("Błąd połączenia"))
        }
    }

}
