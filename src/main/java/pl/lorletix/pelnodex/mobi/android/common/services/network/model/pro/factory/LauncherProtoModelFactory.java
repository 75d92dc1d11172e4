/*
 * Converts protocol message objects into app model objects. Place messages become UserDefinedPlace
 * with coordinates, type and name. Forecast messages become WeatherForecast with city, day and
 * night forecast codes, and temperatures. Integer codes become enums through their valueOf(int)
 * lookups, so unknown codes fall back to the unknown constants. Optional current values are copied
 * only when the message reports them present.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.factory;

import pl.lorletix.protocol.client.messages.CommonProtos;
import pl.lorletix.protocol.client.messages.PolicyProtos;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.UserDefinedPlace;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.WeatherForecast;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.enums.ForecastTypes;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro.enums.UserDefinedPlaceType;

public class LauncherProtoModelFactory {

    public static UserDefinedPlace fromProto(PolicyProtos.UserDefinedPlaceProto proto) {
        UserDefinedPlace model = new UserDefinedPlace();
        model.setCoordinates(fromProto(proto.coordinates));
        // Without a type the place is marked unknown; the name is set the same way on both
        // branches.
        if(proto.hasType()) {
            model.setUserDefinedPlaceType(userFromProto(proto.getType()));
            model.setName(proto.getPlaceName());
        }else {
            model.setUserDefinedPlaceType(UserDefinedPlaceType.UNKOWN_USER_DEFIINED_PLACE);
            model.setName(proto.getPlaceName());
        }
        return model;
    }

    private static Coordinates fromProto(CommonProtos.LatLng latLng) {
        return new Coordinates(latLng.latitude, latLng.longitude);
    }

    public static WeatherForecast fromProto(PolicyProtos.WeatherForecastProto proto) {
        WeatherForecast forecast = new WeatherForecast();
        forecast.setCity(proto.city);
        forecast.setDailyForecast(fromProto(proto.dailyForecast));
        forecast.setDailyTemperature(proto.dailyTemperature);
        forecast.setNigthlyForecast(fromProto(proto.nightlyForecast));
        forecast.setNigthlyTemperature(proto.nightlyTemperature);
        // When these are absent they are never set, so the forecast keeps whatever WeatherForecast
        // holds by default.
        if(proto.hasCurrentForecast()) {
            forecast.setCurrentForecast(fromProto(proto.getCurrentForecast()));
        }
        if(proto.hasCurrentTemperature()) {
            forecast.setCurrentTemperature(proto.getCurrentTemperature());
        }
        return forecast;
    }

    private static UserDefinedPlaceType userFromProto(int type) {
        return UserDefinedPlaceType.valueOf(type);
    }

    /**
     * Shares the fromProto name with the message overloads; Java overload resolution picks this
     * one for an int argument, so forecast codes go through ForecastTypes.valueOf.
     */
    private static ForecastTypes fromProto(int type) {
        return ForecastTypes.valueOf(type);
    }
}
