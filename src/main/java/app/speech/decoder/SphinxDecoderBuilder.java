// Stand-in for the offline hot-word decoder's setup (PocketSphinx, a native engine no registry
// serves): it keeps the model files and options it is given and builds a SphinxDecoder over them.
package app.speech.decoder;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class SphinxDecoderBuilder {

    private final Map<String, String> options = new LinkedHashMap<>();

    private SphinxDecoderBuilder() {
    }

    public static SphinxDecoderBuilder defaultSetup() {
        return new SphinxDecoderBuilder();
    }

    public SphinxDecoderBuilder setAcousticModel(File model) {
        return setString("-hmm", model.getPath());
    }

    public SphinxDecoderBuilder setDictionary(File dictionary) {
        return setString("-dict", dictionary.getPath());
    }

    public SphinxDecoderBuilder setKeywordThreshold(float threshold) {
        return setString("-kws_threshold", String.valueOf(threshold));
    }

    public SphinxDecoderBuilder setBoolean(String key, boolean value) {
        return setString(key, value ? "yes" : "no");
    }

    public SphinxDecoderBuilder setString(String key, String value) {
        options.put(key, value);
        return this;
    }

    /**
     * Fails like the engine does when the acoustic model or the dictionary is not on disk.
     */
    public SphinxDecoder build() throws IOException {
        for (String key : new String[]{"-hmm", "-dict"}) {
            String path = options.get(key);
            if (path == null || !new File(path).exists()) {
                throw new IOException("Missing model file for " + key + ": " + path);
            }
        }
        return new SphinxDecoder();
    }
}
