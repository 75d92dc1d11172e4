package app.route.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.proto.messages.Messages2.Frame;
import app.proto.messages.Messages2.Item;
import pl.lorletix.libraries.network.model.navi.PoiOnRoute;

import kotlin.collections.CollectionsKt;

/**
 * pojo klasa reprezentująca informacje na temat trasy i ewentualnych punktów na niej w serializowalnej formie
 */
public class RouteWithPois implements Serializable {

    private Route route;
    private List<PoiOnRoute> pois;

    /**
     * konstruktor klasy z parametrami
     *
     * @param route       route
     * @param poisonRoute poisonRoute
     */
    public RouteWithPois(Route route, List<PoiOnRoute> poisonRoute) {
        this.route = route;
        // The POI list is kept by reference, not copied.
        this.pois = poisonRoute;
    }

    /**
     * pusty konsturktor klasy
     */
    public RouteWithPois() {
        //empty
    }

    /**
     * metoda do konwersji wiadomości protobuf - > pojo
     *
     * @param itemProto wiadomość protobuf reprezentująca trasę
     * @return trasa
     */
    public static RouteWithPois fromProto(Item itemProto) {
        // The route header and the points are converted separately. POIs keep the order of
        // itemProto.points, and an empty points array gives an empty list.
        Route route = RouteFromProtoKt.fromProto(itemProto.header);
        List<PoiOnRoute> poiOnRouteList = new ArrayList<>();
        for (Frame point : itemProto.points) {
            poiOnRouteList.add(PoiOnRoute.CREATOR.fromProto(point));
        }
        return new RouteWithPois(route, poiOnRouteList);
    }

    /**
     * getter
     *
     * @return pois
     */
    public List<PoiOnRoute> getPois() {
        return pois;
    }

    /**
     * getter
     *
     * @return route
     */
    public Route getRoute() {
        return route;
    }

    /**
     * setter
     *
     * @param pois pois
     */
    public void setPois(List<PoiOnRoute> pois) {
        this.pois = pois;
    }

    /**
     * setter
     *
     * @param route route
     */
    public void setRoute(Route route) {
        this.route = route;
    }

    /**
     * @return wiadomość protobuf reprezentująca routeWithPois
     */
    public Item toProto() {
        Item routeItem = new Item();
        // Needs route and pois to be set first. After the no-argument constructor both are null.
        routeItem.header = route.toProto2();
        // Each POI is converted with PoiOnRoute::toProto, and the results are returned as a Frame
        // array.
        routeItem.points = CollectionsKt.map(pois, PoiOnRoute::toProto).toArray(new Frame[0]);
        return routeItem;
    }
}
