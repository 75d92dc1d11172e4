/*
 * Holds the analyzer views in an insertion-ordered map, so anything that walks the map sees them
 * in the order they were registered. Each view is keyed by its getVisibleCount() value. That key
 * must be unique.
 */
package app.poi.analysis;

import java.util.LinkedHashMap;
import java.util.Map;

import app.map.poilayer.PoiLayerView;

public abstract class AnalyzerRegistry {

    private final Map<Integer, PoiLayerView> analyzers;

    public AnalyzerRegistry() {
        analyzers = new LinkedHashMap<>();
    }

    /**
     * The put runs before the check. On a duplicate key, the new view has already replaced the
     * earlier one in the map when the IllegalStateException is thrown.
     */
    public void register(PoiLayerView abstractPoiAnalyzer) {
        PoiLayerView previous = analyzers.put(abstractPoiAnalyzer.getVisibleCount(), abstractPoiAnalyzer);

        if (previous != null) {
            throw new IllegalStateException("Analyzer with this ID was previously added");
        }
    }

    /**
     * Returns the map field itself rather than a copy, so callers share and see every later
     * registration.
     */
    public Map<Integer, PoiLayerView> getAnalyzers() {
        return analyzers;
    }

}
