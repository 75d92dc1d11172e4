/*
 * Groups the check-point items reported for one POI id and converts them to and from the
 * CheckPointReportProto protobuf message. Reading wraps each incoming item as CheckPointData in
 * the message's order. Writing asks each CheckPointData for its own proto item and places it in an
 * array the size of the list.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.generated.model.CheckPointProto;

public class CheckPointReport implements Serializable{

    private static final long serialVersionUID = -456010069162107650L;

    private long id;
    private List<CheckPointData> checkPointDataList;


    public CheckPointReport(long id, List<CheckPointData> checkPointDataList) {
        this.id = id;
        // The list is stored as given, not copied, and the getter returns that same list, so
        // changes through either one alter the report.
        this.checkPointDataList = checkPointDataList;
    }

    @SuppressWarnings("all")
    public CheckPointReport(CheckPointProto.CheckPointReportProto reportProto) {
        this.id = reportProto.poiId;
        this.checkPointDataList = new ArrayList<>();
        for (CheckPointProto.CheckPointItem checkPointItem : reportProto.checkPointItems){
            // The list keeps the order of the proto array, which createProtobufObject relies on to
            // write items back.
            this.checkPointDataList.add(new CheckPointData(checkPointItem));
        }
    }

    public long getId() {
        return id;
    }

    public List<CheckPointData> getCheckPointDataList() {
        return checkPointDataList;
    }

    public MessageNano createProtobufObject() {
        CheckPointProto.CheckPointReportProto reportProto = new CheckPointProto.CheckPointReportProto();
        reportProto.poiId = this.id;
        // The array has exactly the list's size, so an empty list yields an empty item array.
        CheckPointProto.CheckPointItem[] checkPointItems = new CheckPointProto.CheckPointItem[this.checkPointDataList.size()];
        for (CheckPointData checkPointData : this.checkPointDataList){
            int position = this.checkPointDataList.indexOf(checkPointData);
            // The cast is required because CheckPointData.createProtobufObject is declared to
            // return MessageNano.
            CheckPointProto.CheckPointItem checkPointItem = (CheckPointProto.CheckPointItem) checkPointData.createProtobufObject();
            checkPointItems[position] = checkPointItem;
        }
        reportProto.checkPointItems = checkPointItems;
        return reportProto;
    }
}
