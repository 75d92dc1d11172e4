package app.model.mapper;

import pl.lorletix.libraries.network.model.Coordinates;

import app.home.data.UserDefinedPlace;
import app.home.data.WeatherInfo;
import app.home.types.UserPlaceType;
import app.home.types.WeatherCondition;
import app.proto.messages2.Messages2;
import app.proto.messages2.Messages3;

/**
 * Static conversions from proto messages into home-screen domain objects; holds no state.
 */
public class ModelMapper {

    /**
     * Converts proto type into coordinates
     * @param coordinates proto details
     * @return coordinates
     */
    private static Coordinates toCoordinates(Messages2.GeoPoint coordinates){
        return new Coordinates(coordinates.latitude, coordinates.longitude);
    }

    /**
     * Converts proto details into user defined place object
     * @param userDefinedPlace proto details for user defined place
     * @return user defined place
     */
    public static UserDefinedPlace toUserDefinedPlace(Messages3.Annotation userDefinedPlace){
        final UserDefinedPlace result = new UserDefinedPlace();
        result.setCoordinates(toCoordinates(userDefinedPlace.position));
        // The name always comes from the comment. Only the type depends on whether a mode is
        // present, and it falls back to UNKOWN_USER_DEFIINED_PLACE when the mode is absent.
        if(userDefinedPlace.hasMode()) {
            result.setType(toUserPlaceType(userDefinedPlace.getMode()));
            result.setName(userDefinedPlace.getComment());
        } else {
            result.setType(UserPlaceType.UNKOWN_USER_DEFIINED_PLACE);
            result.setName(userDefinedPlace.getComment());
        }
        return result;
    }

    /**
     * Converts proto weather info into domain model weather info
     * @param weatherForecast details from proto
     * @return weather info
     */
    public static WeatherInfo toWeatherInfo(Messages3.Extra weatherForecast){
        final WeatherInfo result = new WeatherInfo();
        // top and left carry the daytime condition and temperature; bottom and right carry the
        // nighttime ones.
        result.setCity(weatherForecast.label);
        result.setDailyForecast(toWeatherCondition(weatherForecast.top));
        result.setDailyTemperature(weatherForecast.left);
        result.setNightlyForecast(toWeatherCondition(weatherForecast.bottom));
        result.setNightlyTemperature(weatherForecast.right);
        // Current forecast and temperature are optional in the message. When they are absent these
        // setters are skipped and WeatherInfo keeps its own defaults.
        if(weatherForecast.hasStyle())
            result.setCurrentForecast(toWeatherCondition(weatherForecast.getStyle()));
        if(weatherForecast.hasAlign())
            result.setCurrentTemperature(weatherForecast.getAlign());
        return result;
    }

    /**
     * Maps weather condition from its proto number
     * @param weatherCode number
     * @return domain object
     */
    private static WeatherCondition toWeatherCondition(int weatherCode){
        return WeatherCondition.valueOf(weatherCode);
    }

    /**
     * Maps user defined place type from proto number
     * @param userPlaceCode number
     * @return domain object
     */
    private static UserPlaceType toUserPlaceType(int userPlaceCode){
        return UserPlaceType.valueOf(userPlaceCode);
    }

}
