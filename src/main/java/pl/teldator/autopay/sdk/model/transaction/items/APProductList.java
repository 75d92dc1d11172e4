/*
 * Gathers APProduct entries into one list. The list can be merged with other lists, parcelled as a
 * typed list, or turned into a single-line Base64 string of XML.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

public class APProductList implements Parcelable {

    public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
    public static final String PRODUCT_LIST = "productList";

    @XStreamAlias(PRODUCT_LIST) public final List<APProduct> products = new ArrayList<>();

    public APProductList() { }

    public void addProduct(@NonNull final APProduct product) {
        products.add(product);
    }

    /**
     * Copies only the other list's references, so both lists share the same APProduct objects.
     */
    public void addAllProducts(@NonNull final APProductList list) {
        products.addAll(list.products);
    }

    public boolean isEmpty() {
        return products.isEmpty();
    }

    public int size() {
        return products.size();
    }

    /**
     * Prepends the XML declaration to the XStream output and Base64-encodes the bytes. It then
     * strips the newlines that Base64.DEFAULT inserts every 76 output characters, so the result is
     * one unbroken line.
     */
    public String toBase64Xml() {
        return Base64.encodeToString(
                (XML_HEADER + createXStream().toXML(products)).getBytes(),
                Base64.DEFAULT)
                .replaceAll("\n", "");
    }

    /**
     * A new XStream is built on each call. Aliasing List names the root element productList, and
     * processing both model classes registers their element names and converter.
     */
    private XStream createXStream() {
        XStream xStream = new XStream();
        xStream.alias(PRODUCT_LIST, List.class);
        xStream.processAnnotations(APProduct.class);
        xStream.processAnnotations(APParam.class);
        return xStream;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(products);
    }

    public static final Parcelable.Creator<APProductList> CREATOR = new Parcelable.Creator<APProductList>() {
        @Override
        public APProductList createFromParcel(final Parcel source) {
            return new APProductList(source);
        }

        @Override
        public APProductList[] newArray(final int size) {
            return new APProductList[size];
        }
    };

    /**
     * Fills the final list in the same order writeToParcel wrote it.
     */
    public APProductList(final Parcel source) {
        source.readTypedList(products, APProduct.CREATOR);
    }
}
