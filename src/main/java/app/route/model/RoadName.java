package app.route.model;

import java.io.Serializable;

import app.proto.messages.Messages2.Label2;

/**
 * pojo klasa dla modelu nazwy drogi w serializowalnej formie
 */
public class RoadName implements Serializable {
    private String name;

    /**
     * konstruktor klasy z parametrem
     *
     * @param name name
     */
    public RoadName(String name) {
        this.name = name;
    }

    /**
     * getter
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * setter
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return wiadomość protobuf reprezentująca obiekt tej klasy
     */
    public Label2 toProto() {
        // name is passed on without a null check. It is the only field this message gets.
        Label2 roadName = new Label2();
        roadName.setValue(name);
        return roadName;
    }
}
