/*
 * Holds a fixed list of UUID strings and turns it into a required Messages.Item that has one
 * attribute per UUID, in list order. getStaticUUIDforConnectedBeacon returns a literal that equals
 * the second entry of the list.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters;

import app.proto.nano.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NotiBeaconsUUIDConst {
    public final static List<String> CONST_UUIDS;
    static {
        // Wrapped as unmodifiable so that shared callers cannot change the list that getPartner
        // reads.
        CONST_UUIDS = Collections.unmodifiableList(Arrays.asList(
                "6e6f7469-4f6e-6500-0000-000000000000",
                "7d002f02-2230-8a08-4047-26abbfb88622",
                "28aad32f-7ee6-7a61-5c2b-cbfbe3d45b06",
                "f59ee76f-25de-fe3c-f6f1-823d52b8abb9",
                "43b577a7-1c80-7582-bc1f-5435c5e13a3f",
                "6e6f7469-4f6e-655f-7061-697200000000",
                "6e6f7469-4f6e-655f-6275-740000000000"
                ));
    }

    public static Messages.Item getPartner(){
        Messages.Item item = new Messages.Item();
        List <Messages.Attribute> attributes = new ArrayList <Messages.Attribute>();

        for(String uuid : NotiBeaconsUUIDConst.CONST_UUIDS){
            Messages.Attribute attribute = new Messages.Attribute();
            attribute.key = uuid;
            // Both indexes are set to 0 for every UUID; only the key differs between attributes.
            attribute.endIndex = 0;
            attribute.startIndex = 0;
            attributes.add(attribute);
        }
        item.setRequired(true);
        // The array is sized to the list, so it holds exactly one attribute per UUID (seven with
        // the current list).
        item.attributes = attributes.toArray(new Messages.Attribute[attributes.size()]);
        return item;
    }

    public static String getStaticUUIDforConnectedBeacon(){
        // Duplicated as a literal rather than read from CONST_UUIDS, so a change to that entry in
        // the list must be repeated here.
        return "7d002f02-2230-8a08-4047-26abbfb88622";
    }
}
