package app.ui.cardreader.tlv.registry;

import java.util.LinkedHashMap;

import app.ui.cardreader.tlv.key.TagKey;
import app.ui.cardreader.tlv.model.TlvTag;

/**
 * Tags known by their bytes; TlvUtils.getTag reads a tag that is missing here as BINARY.
 */
public final class TagRegistry {

    public static final LinkedHashMap<TagKey, TlvTag> tags = new LinkedHashMap<>();

    private TagRegistry() {
    }
}
