/*
 * Decodes vehicle details from a ProfileRecord and exposes them through the CarDetails interface.
 * parseFrom4 copies thirteen text and six integer values of the record into private fields, and
 * each getter returns one of those fields. The field a getter returns need not share its name, so
 * a getter's value must be traced to its record slot through both methods; for example
 * getDoorsCount returns seats, filled from the record's rank. All fields are null or 0 until
 * parsing.
 */
package app.message.vehicle;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.dashboard.profile.CarDetails;
import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages8.ProfileRecord;

/**
 * Implementace odpovědi ze serveru o informace o vozu.
 */
public class VehicleInfoResponseMessage extends ProtobufMessage implements CarDetails
{
    private String name;
    private String vin;
    private String plate;
    private String color;
    private String make;
    private String model;
    private String year;
    private String fuel;
    private String body;
    private String drive;
    private String transmission;
    private String trim;
    private String engine;
    private int age;
    private int weight;
    private int seats;
    private int doors;
    private int cylinders;
    private int mileage;

    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException
    {
        ProfileRecord inputStream = ProfileRecord.parseFrom(buffer);

        name = inputStream.getTitle();
        vin = inputStream.getSubtitle();

        plate = inputStream.getEmail();
        color = inputStream.getPhone();

        make = inputStream.getAddress();
        model = inputStream.getCity();
        engine = inputStream.getRegion();
        trim = inputStream.getCountry();
        year = inputStream.getPostalCode();

        fuel = inputStream.getWebsite();
        body = inputStream.getFax();
        drive = inputStream.getMobile();
        transmission = inputStream.getNotes();

        weight = inputStream.getPriority();
        seats = inputStream.getRank();
        mileage = inputStream.getLevel();
        age = inputStream.getScore();
        doors = inputStream.getWeight();
        cylinders = inputStream.getSize();
    }

    @Override
    public int getWeightKg()
    {
        return weight;
    }

    @Override
    public int getDoorsCount()
    {
        return seats;
    }

    @Override
    public int getEquipmentLevel()
    {
        return doors;
    }

    /**
     * getSeatsCount returns mileage, filled from the record's level, and getProductionYear returns
     * cylinders, taken from its size.
     */
    @Override
    public int getSeatsCount()
    {
        return mileage;
    }

    @Override
    public int getProductionYear()
    {
        return cylinders;
    }

    @Override
    public int getPowerKw()
    {
        return age;
    }

    /**
     * getName returns color, filled from the record's phone value, while getColor returns name,
     * filled from its title.
     */
    @Override
    public String getName()
    {
        return color;
    }

    @Override
    public String getColor()
    {
        return name;
    }

    @Override
    public String getVariant()
    {
        return vin;
    }

    @Override
    public String getFuelType()
    {
        return year;
    }

    @Override
    public String getPaintCode()
    {
        return body;
    }

    @Override
    public String getInteriorColor()
    {
        return drive;
    }

    @Override
    public String getEngineCode()
    {
        return fuel;
    }

    @Override
    public String getCategory()
    {
        return transmission;
    }

    /**
     * getBodyType, getTransmission and getDriveType return plate, make and model, taken from the
     * record's email, address and city.
     */
    @Override
    public String getBodyType()
    {
        return plate;
    }

    @Override
    public String getTransmission()
    {
        return make;
    }

    @Override
    public String getDriveType()
    {
        return model;
    }

    /**
     * getCountry returns engine, from the record's region, and getEngineName returns trim, from
     * its country.
     */
    @Override
    public String getCountry()
    {
        return engine;
    }

    @Override
    public String getEngineName()
    {
        return trim;
    }
}
