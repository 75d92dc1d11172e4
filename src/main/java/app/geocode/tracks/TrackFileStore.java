/*
 * Saves two lists of GeocodeDescription entries to one XML file in the app data directory and
 * reads them back. save builds a fresh DOM with a tracks root and one track element per entry,
 * favourites first and then history, each marked by its type_track text. It then writes the DOM,
 * indented, over the file. load parses the file, turns every track element back into a
 * GeocodeDescription and sorts it into the favourites or history list by type_track; the getters
 * expose those lists. Errors are printed, and most also show a toast through the stored Context.
 */
package app.geocode.tracks;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.permissions2.StorageDirectory;
import app.roadservice.model.PlaceType;

public class TrackFileStore {
    /**
     * Fixed file name under the data directory; save and load both use this one path.
     */
    private String filePath = StorageDirectory.getDataDirectory() + "/" + "pelnodex-tracks.xml";
    /**
     * Set by save and used by appendTracks, so appendTracks works only after save has created
     * them.
     */
    private Document document;
    private Element root;

    /**
     * Filled only by load and never cleared here, so a second load on the same instance appends
     * the same tracks again.
     */
    private List<GeocodeDescription> favourites = new ArrayList<>();
    private List<GeocodeDescription> history = new ArrayList<>();

    private Context context;

    public TrackFileStore(Context context) {
        this.context = context;
    }

    // isHistory: 0 writes the tracks as favourites, any other value as history
    private void appendTracks(List<GeocodeDescription> geocodeDescriptionList, int isHistory) {
        // Fills missing fields of each input entry with defaults in place, so the caller's objects
        // change as a side effect and every written element has text.
        try {
            for (GeocodeDescription geocodeDescription : geocodeDescriptionList) {

                // Appended to root before its children, so if a NullPointerException stops the
                // loop, this track keeps only the children finished so far and the rest of the
                // list is skipped.
                Element item = document.createElement("track");
                root.appendChild(item);

                Element type_track = document.createElement("type_track");
                // Both branches write the same name element; they differ only in the type_track
                // text, which load uses to choose the target list.
                if (isHistory == 0) {

                    type_track.appendChild(document.createTextNode("favourite"));
                    item.appendChild(type_track);

                    if(geocodeDescription.getName() == null) {
                        geocodeDescription.setName("");
                    }
                    Element name = document.createElement("name");
                    name.appendChild(document.createTextNode(geocodeDescription.getName()));
                    item.appendChild(name);

                } else {

                    type_track.appendChild(document.createTextNode("history"));
                    item.appendChild(type_track);

                    if(geocodeDescription.getName() == null) {
                        geocodeDescription.setName("");
                    }
                    Element name = document.createElement("name");
                    name.appendChild(document.createTextNode(geocodeDescription.getName()));
                    item.appendChild(name);
                }

                if(geocodeDescription.getCoordinates() == null) {
                    // Missing coordinates are replaced by one fixed default pair before writing.
                    geocodeDescription.setCoordinates(new Coordinates(52.2317504882812500D, 21.005519866943359375D));
                }
                // Longitude is written before latitude; load looks both up by tag name, so their
                // order in the file does not matter.
                Element longitude = document.createElement("longitude");
                longitude.appendChild(document.createTextNode(String.valueOf(geocodeDescription.getCoordinates().getLongitude())));
                item.appendChild(longitude);

                Element latitude = document.createElement("latitude");
                latitude.appendChild(document.createTextNode(String.valueOf(geocodeDescription.getCoordinates().getLatitude())));
                item.appendChild(latitude);

                // Missing place types become PlaceType.UNKNOWN; the type element holds its
                // String.valueOf text, which load passes to PlaceType.valueOf.
                if(geocodeDescription.getPlaceType() == null) {
                    geocodeDescription.setPlaceType(PlaceType.UNKNOWN);
                }
                Element type = document.createElement("type");
                type.appendChild(document.createTextNode(String.valueOf(geocodeDescription.getPlaceType())));
                item.appendChild(type);

                if(geocodeDescription.getCityName() == null) {
                    geocodeDescription.setCityName("");
                }
                Element city = document.createElement("city");
                city.appendChild(document.createTextNode(geocodeDescription.getCityName()));
                item.appendChild(city);

                if(geocodeDescription.getPlaceName() == null) {
                    geocodeDescription.setPlaceName("");
                }
                Element place = document.createElement("place");
                place.appendChild(document.createTextNode(geocodeDescription.getPlaceName()));
                item.appendChild(place);

                if(geocodeDescription.getRegion() == null) {
                    geocodeDescription.setRegion("");
                }
                Element region = document.createElement("region");
                region.appendChild(document.createTextNode(geocodeDescription.getRegion()));
                item.appendChild(region);

                if(geocodeDescription.getCommunity() == null) {
                    geocodeDescription.setCommunity("");
                }
                Element community = document.createElement("community");
                community.appendChild(document.createTextNode(geocodeDescription.getCommunity()));
                item.appendChild(community);

                if(geocodeDescription.getDistrict() == null) {
                    geocodeDescription.setDistrict("");
                }
                Element district = document.createElement("district");
                district.appendChild(document.createTextNode(geocodeDescription.getDistrict()));
                item.appendChild(district);
            }

        } catch (NullPointerException e) {
            // Only this call returns early; save still writes what was built. For example,
            // save(null, list) shows this toast, then writes a file holding only the history
            // tracks.
            e.printStackTrace();
            Toast.makeText(context, R.string.geocode_tracks_import_error_xml, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the whole file from the two lists, so entries not passed in are dropped from it;
     * parser setup and write failures are only printed, with no toast.
     */
    public void save(List<GeocodeDescription> favo, List<GeocodeDescription> his) {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // A new document per call, so nothing from an earlier save carries over.
            document = documentBuilder.newDocument();
            root = document.createElement("tracks");
            document.appendChild(root);

            // The 0 and 1 flags pick the favourite and history labels.
            appendTracks(favo, 0);
            appendTracks(his, 1);

            Transformer transformer = TransformerFactory.newInstance().newTransformer();

            // Indentation adds whitespace between elements only, which load skips since it finds
            // every value by element tag name.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");

            DOMSource source = new DOMSource(document);

            StreamResult file = new StreamResult(new File(filePath));

            // Writes the file at filePath, replacing any earlier contents.
            transformer.transform(source, file);

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (TransformerException e) {
            e.printStackTrace();
        }
    }

    public List<GeocodeDescription> getFavourites() {
        return favourites;
    }

    public List<GeocodeDescription> getHistory() {
        return history;
    }

    /**
     * Returns true once at least one track was read, unless a later track throws something other
     * than a NullPointerException; a missing file returns false at once.
     */
    public boolean load() {

        boolean isOK = false;

        try {
            File xmlFile = new File(filePath);
            // The missing-file case shows its own message and returns before any parsing, leaving
            // the lists untouched.
            if(!xmlFile.exists()) {
                Toast.makeText(context, R.string.geocode_tracks_import_error_file, Toast.LENGTH_LONG).show();
                return false;
            }

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // Reject DTDs so the file cannot pull in external entities
            try {
                documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                documentBuilderFactory.setExpandEntityReferences(false);
            }
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // Malformed XML throws SAXParseException here, before any track is read; a well-formed
            // file with no track elements leaves isOK false, so no toast is shown at all.
            Document doc = documentBuilder.parse(xmlFile);

            doc.getDocumentElement().normalize();
            // getElementsByTagName searches the whole tree, so track elements at any depth are
            // read, in document order.
            NodeList nodeList = doc.getElementsByTagName("track");

            for (int i = 0; i < nodeList.getLength(); i++) {
                GeocodeDescription geocodeDescription = new GeocodeDescription();

                Node node = nodeList.item(i);

                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element dataElement = (Element) node;

                    // Each value comes from the first descendant with that tag; if one is missing,
                    // item(0) returns null and the resulting NullPointerException ends the import.
                    geocodeDescription.setName(dataElement.getElementsByTagName("name").item(0).getTextContent());
                    // Coordinates takes latitude first, so the file's longitude and latitude
                    // elements are read in swapped order. Non-numeric text throws and is caught by
                    // the generic handler, which shows an error toast.
                    geocodeDescription.setCoordinates(new Coordinates(Double.valueOf(dataElement.getElementsByTagName("latitude").item(0).getTextContent()), Double.valueOf(dataElement.getElementsByTagName("longitude").item(0).getTextContent())));
                    // A type text that is not a PlaceType constant name throws
                    // IllegalArgumentException, which the generic handler turns into a false
                    // result.
                    geocodeDescription.setPlaceType(PlaceType.valueOf(dataElement.getElementsByTagName("type").item(0).getTextContent()));
                    geocodeDescription.setCityName(dataElement.getElementsByTagName("city").item(0).getTextContent());
                    geocodeDescription.setPlaceName(dataElement.getElementsByTagName("place").item(0).getTextContent());
                    geocodeDescription.setRegion(dataElement.getElementsByTagName("region").item(0).getTextContent());
                    geocodeDescription.setCommunity(dataElement.getElementsByTagName("community").item(0).getTextContent());
                    geocodeDescription.setDistrict(dataElement.getElementsByTagName("district").item(0).getTextContent());

                    String typeTrack = dataElement.getElementsByTagName("type_track").item(0).getTextContent();
                    // Only the exact text history goes to history; any other value, including
                    // empty text, makes the entry a favourite.
                    if (typeTrack.equals("history")) {
                        history.add(geocodeDescription);
                    } else {
                        favourites.add(geocodeDescription);
                    }
                }
                // Set after the first track; the generic handler resets it when a later track
                // cannot be parsed.
                isOK = true;
            }
            // Shown once after the tracks are imported.
            if (isOK) {
                Toast.makeText(context, R.string.geocode_tracks_import_dialog, Toast.LENGTH_LONG).show();
            }

        } catch (SAXParseException e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.geocode_tracks_import_error_xml, Toast.LENGTH_LONG).show();
        } catch (NullPointerException e) {
            // Unlike the generic handler, this keeps isOK, so a file whose later track lacks an
            // element still returns true with the tracks read before it.
            e.printStackTrace();
            Toast.makeText(context, R.string.geocode_tracks_import_error_xml, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            isOK = false;
            Toast.makeText(context, R.string.geocode_tracks_import_error_xml, Toast.LENGTH_LONG).show();
        }
        return isOK;
    }
}
