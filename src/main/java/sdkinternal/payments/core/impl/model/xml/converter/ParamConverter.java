package sdkinternal.payments.core.impl.model.xml.converter;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.Map;

import pl.teldator.autopay.sdk.model.transaction.items.APParam;

/**
 * Writes an APParam as one element whose attributes are its params, in insertion order, and reads
 * every attribute of such an element back.
 */
public class ParamConverter implements Converter {

    @Override
    public boolean canConvert(final Class type) {
        return APParam.class.equals(type);
    }

    @Override
    public void marshal(final Object source, final HierarchicalStreamWriter writer, final MarshallingContext context) {
        for (Map.Entry<String, String> param : ((APParam) source).getParams().entrySet()) {
            writer.addAttribute(param.getKey(), param.getValue());
        }
    }

    @Override
    public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
        final APParam.Builder builder = new APParam.Builder();
        for (int i = 0; i < reader.getAttributeCount(); i++) {
            builder.add(reader.getAttributeName(i), reader.getAttribute(i));
        }
        return builder.build();
    }
}
