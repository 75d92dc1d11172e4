/*
 * Combines the four blocks of one record. parse splits a line on semicolons, hands each fixed
 * index range to BasicData, CellData and SignalData, and passes the rest to Neighbour.
 * createProtobufObject builds each part's message and nests them in a BtsInfoMessage. The three
 * block objects are created with the instance and reused, so each parse overwrites their fields in
 * place.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.btsmodel;

import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.Arrays;

import pl.lorletix.protocol.messages.RequestMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

public class BtsInfo extends NetworkMessage {

    /**
     * createProtobufObject uses all four fields without null checks, so they stay non-null unless
     * a setter is given null.
     */
    BasicData basicData = new BasicData();
    CellData cellData = new CellData();
    SignalData signalData = new SignalData();
    ArrayList<Neighbour> neighbours = new ArrayList<>();

    @Override
    public Message createProtobufObject() {
        RequestMessages.BtsInfoMessage.Builder builder = RequestMessages.BtsInfoMessage.newBuilder();

        // Each part declares a plain Message return, and the cast works because each of these
        // classes builds its own matching message type.
        builder.setBasicData((RequestMessages.BasicDataMessage)basicData.createProtobufObject());
        builder.setCellData((RequestMessages.CellDataMessage)cellData.createProtobufObject());
        builder.setSignalData((RequestMessages.SignalDataMessage)signalData.createProtobufObject());
        // Neighbours are added in list order, and an empty list gives a message with no
        // neighbours.
        for (final Neighbour neighbour : neighbours)
            builder.addNeighbours((RequestMessages.NeighbourMessage)neighbour.createProtobufObject());

        return builder.build();
    }

    public BasicData getBasicData() {
        return basicData;
    }

    public void setBasicData(BasicData basicData) {
        this.basicData = basicData;
    }

    public CellData getCellData() {
        return cellData;
    }

    public void setCellData(CellData cellData) {
        this.cellData = cellData;
    }

    public SignalData getSignalData() {
        return signalData;
    }

    public void setSignalData(SignalData signalData) {
        this.signalData = signalData;
    }

    public ArrayList<Neighbour> getNeighbours() {
        return neighbours;
    }

    public void setNeighbours(ArrayList<Neighbour> neighbours) {
        this.neighbours = neighbours;
    }

    public void parse(final String data) {
        // Semicolon-separated record: basic data, cell data, signal data, then optional neighbours
        String[] allData = data.split(";", -1);

        // Layout: 0–16 basic, 17–26 cell, 27–43 signal, and 44 onward neighbours in groups of 18.
        // split keeps trailing empty fields; a record with fewer than 44 fields still leaves
        // nulls in these copies, and parsing them throws NullPointerException.
        String[] basicData = Arrays.copyOfRange(allData, BasicData.START_COPY_INDEX, BasicData.END_COPY_INDEX);
        String[] cellData = Arrays.copyOfRange(allData, CellData.START_COPY_INDEX, CellData.END_COPY_INDEX);
        String[] signalData = Arrays.copyOfRange(allData, SignalData.START_COPY_INDEX, SignalData.END_COPY_INDEX);

        // The blocks are parsed in order, and any of them can throw on a bad field. When that
        // happens, the blocks parsed before it keep their new values.
        this.basicData.parse(basicData);

        this.cellData.parse(cellData);

        this.signalData.parse(signalData);

        // With no fields past index 43, the previous neighbours list is kept. Otherwise it is
        // replaced: 80 fields leave 36 neighbour fields, which makes two neighbours.
        if (allData.length > Neighbour.START_COPY_INDEX)
            this.neighbours = Neighbour.parse(Arrays.copyOfRange(allData, Neighbour.START_COPY_INDEX, allData.length));
    }

}
