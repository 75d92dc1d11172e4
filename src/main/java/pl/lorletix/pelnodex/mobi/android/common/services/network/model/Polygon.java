/*
 * Ordered list of Coordinates describing a polygon. It can be built from either of two protobuf
 * polygon formats or from a given list, and createProtoObject converts it into a HuProtos polygon.
 * Gson serializes the list under the key coords, and equality and hashing depend only on the list.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.lorletix.protocol.mobile.messages.CheckPointResponseProto;
import pl.lorletix.protocol.mobile.messages.ProtocolMessages;
import pl.lorletix.shared.protocol.HuProtos;

public class Polygon implements Serializable{
	
	private static final long serialVersionUID = 6675088882322044156L;
	@SerializedName("coords")
	private List<Coordinates> coordinates;
	
	public Polygon() {
		coordinates = new ArrayList<>();
	}
	
	/**
	 * Keeps the caller's list itself, so later changes on either side are shared. A null list is
	 * accepted by equals and hashCode, but count, addCoordinates and createProtoObject would then
	 * throw a NullPointerException.
	 */
	public Polygon(List<Coordinates> coordinates){
		this.coordinates = coordinates;
	}
	
	/**
	 * A null message gives an empty polygon rather than an error.
	 */
	public Polygon(ProtocolMessages.PolygonMessage polygonProto){
		coordinates = new ArrayList<>();
		if(polygonProto == null)
			return;
		for(ProtocolMessages.CoordinateMessage msg : polygonProto.coordinates) {
			Coordinates tmp = new Coordinates(msg);
			coordinates.add(tmp);
		}
	}

    /**
     * Copies only latitude and longitude from each coordinate, keeping their order.
     */
    public Polygon(CheckPointResponseProto.PolygonMessage polygonProto) {
        coordinates = new ArrayList<>();
        if (polygonProto == null)
            return;
        coordinates.clear();
        for (CheckPointResponseProto.CoordinateMessage coord : polygonProto.coordinates) {
            Coordinates tmp = new Coordinates(coord.latitude, coord.longitude);
            coordinates.add(tmp);
        }
    }

	public List<Coordinates> getCoordinatesList(){
		return coordinates;
	}
	
	public void setCoordinatesList(List<Coordinates> coordinates) {
		this.coordinates = coordinates;
	}
	
	public void addCoordinates(Coordinates coor){
		coordinates.add(coor);
	}
	
	public int count(){
		return coordinates.size();
	}

	public List<Coordinates> getCoordinates(){
		return coordinates;
	}
        
        /**
         * Creates an array of exactly the list's size and fills it in order, with each Coordinates
         * converting itself. A three-point polygon yields a three-element array, and an empty one
         * yields an empty array.
         */
        public HuProtos.PolygonMessage createProtoObject(){
            
            HuProtos.PolygonMessage  polygon =  new HuProtos.PolygonMessage();
            HuProtos.CoordinateMessage protoCoordinates[] = new HuProtos.CoordinateMessage[coordinates.size()];
            
            for(int i=0;i<protoCoordinates.length;++i)
                protoCoordinates[i] = coordinates.get(i).createProtoObject();
           polygon.coordinates = protoCoordinates;
         return polygon;
        }

	@Override
	public String toString() {
		return "Polygon [coordinates=" + Arrays.toString(coordinates.toArray()) + "]";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Polygon)) return false;

		Polygon polygon = (Polygon) o;

		// The comparison is order-sensitive: the same points in a different order are not equal.
		return coordinates != null ? coordinates.equals(polygon.coordinates) : polygon.coordinates == null;

	}

	@Override
	public int hashCode() {
		return coordinates != null ? coordinates.hashCode() : 0;
	}
}
