package app.route.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.proto.messages.Messages2.Options2;
import app.proto.messages.Messages2.Report;
/**
 * pojo klasa reprezentująca odcinek trasy w serializowalnej formie
 */
public class RouteStep2 implements Serializable {


    /**
     * identyfikator geometrii
     */
    private int geometryId;

    /**
     * krok na trasie
     */
    private int stepIndex;

    /**
     * dystans
     */
    private float distance;

    /**
     * czas
     */
    private float duration;

    /**
     * waga
     */
    private float weight;

    /**
     * Name of the road
     */
    private String name;

    /**
     * Reference of the road
     */
    private String ref;


    /**
     * Type of travelling mode
     */
    private RouteMode mode;

    /**
     * Description of maneuver
     */
    private RouteManeuver maneuver;

    /**
     * lista intersectionów
     */
    private List<Intersection> intersections;

    /**
     * konstruktor klasy z parametrami
     *
     * @param geometryId    geometryId
     * @param stepIndexId   stepIndexId
     * @param distance      distance
     * @param duration      duration
     * @param weight        weight
     * @param name          name
     * @param ref           ref
     * @param mode          mode
     * @param maneuver      maneuver
     * @param intersections intersections
     */
    public RouteStep2(int geometryId, int stepIndexId, float distance, float duration, float weight, String name,
                      String ref, RouteMode mode, RouteManeuver maneuver, List<Intersection> intersections) {
        // The intersections list is stored by reference, not copied, so later changes by the
        // caller show up in getIntersections and toProto.
        this.geometryId = geometryId;
        this.stepIndex = stepIndexId;
        this.distance = distance;
        this.duration = duration;
        this.weight = weight;
        this.name = name;
        this.ref = ref;
        this.mode = mode;
        this.maneuver = maneuver;
        this.intersections = intersections;
    }

    /**
     * metoda do konwersji wiadomości protobuf - > pojo
     * @param routeStep wiadomość protobuf reprezentująca odcinek trasy
     * @return pojo reprezentujące obiekt protobuf
     */
    public static RouteStep2 fromProto(Report routeStep) {
        // Intersections keep the order of routeStep.items, and an empty items array gives an empty
        // list.
        List<Intersection> intersections = new ArrayList<>();
        for (Options2 intersection : routeStep.items) {
            intersections.add(Intersection.fromProto(intersection));
        }
        // Field pairs are kind→geometryId, limit→stepIndex, scale→distance, offset→duration,
        // weight, title→name, description→ref, level→mode and detail→maneuver. toProto uses the
        // same pairs. An unknown level becomes DRIVING, and a null detail gives a null maneuver.
        return new RouteStep2(routeStep.getKind(), routeStep.getLimit(), routeStep.getScale(), routeStep.getOffset(),
                              routeStep.getWeight(), routeStep.getTitle(), routeStep.getDescription(),
                              RouteMode.fromValue(routeStep.getLevel()), RouteManeuver.fromProto(routeStep.detail), intersections);
    }

    /**
     * setter
     * @param ref ref
     */
    public void setRef(String ref) {
        this.ref = ref;
    }

    /**
     * setter
     *
     * @param weight weight
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * @return wiadomość protobuf reprezentująca obiekt tej klasy
     */
    public Report toProto() {
        // Needs mode, maneuver and intersections to be non-null, or it throws
        // NullPointerException.
        Report stepMessage = new Report();
        stepMessage.setKind(geometryId);
        stepMessage.setLimit(stepIndex);
        stepMessage.setScale(distance);
        stepMessage.setOffset(duration);
        stepMessage.setWeight(weight);
        stepMessage.setTitle(name);
        stepMessage.setDescription(ref);
        stepMessage.setLevel(mode.getValue());
        stepMessage.detail = maneuver.toProto();
        // The array keeps list order, and an empty list gives an empty array, not null.
        Options2[] trans = new Options2[intersections.size()];
        for (int i = 0; i < intersections.size(); i++) {
            trans[i] = intersections.get(i).toProto();
        }
        stepMessage.items = trans;
        return stepMessage;
    }

    /**
     * getter
     *
     * @return distance
     */
    public float getDistance() {
        return distance;
    }

    /**
     * getter
     *
     * @return duration
     */
    public float getDuration() {
        return duration;
    }

    /**
     * getter
     *
     * @return geometryID
     */
    public int getGeometryId() {
        return this.geometryId;
    }

    /**
     * getter zwracający kopię listy intersections
     *
     * @return kopia intersections
     */
    @org.jetbrains.annotations.NotNull
    public List<Intersection> getIntersectionList() {
        // Each call returns a new list, so the caller can add or remove items without touching
        // this step. The Intersection objects themselves are still shared.
        return new ArrayList<>(intersections);
    }

    /**
     * getter
     *
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * getter
     *
     * @return intersections
     */
    public List<Intersection> getIntersections() {
        // Returns the stored list itself, so changes to it alter this step and its next toProto
        // output.
        return intersections;
    }

    /**
     * getter
     *
     * @return maneuver
     */
    public RouteManeuver getManeuver() {
        return maneuver;
    }

    /**
     * getter
     *
     * @return mode
     */
    public RouteMode getMode() {
        return mode;
    }

    /**
     * getter
     *
     * @return ref
     */
    public String getRef() {
        return ref;
    }

    /**
     * getter
     *
     * @return stepIndex
     */
    public int getStepIndex() {
        return stepIndex;
    }

    /**
     * getter
     *
     * @return weight
     */
    public float getWeight() {
        return weight;
    }

    /**
     * setter
     *
     * @param distance distance
     */
    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * setter
     *
     * @param duration duration
     */
    public void setDuration(float duration) {
        this.duration = duration;
    }

    /**
     * setter
     *
     * @param geometryId geometryId
     */
    public void setGeometryId(int geometryId) {
        this.geometryId = geometryId;
    }

    /**
     * setter
     *
     * @param intersections intersections
     */
    public void setIntersections(List<Intersection> intersections) {
        // Stored by reference, not copied.
        this.intersections = intersections;
    }

    /**
     * setter
     *
     * @param maneuver maneuver
     */
    public void setManeuver(RouteManeuver maneuver) {
        this.maneuver = maneuver;
    }

    /**
     * setter
     *
     * @param mode mode
     */
    public void setMode(RouteMode mode) {
        this.mode = mode;
    }

    /**
     * setter
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

}
