/*
 * Picks the sound prompt for a distance in meters after GeoMath.roundToStep rounds it to a step of
 * 100. The steps 100 to 1500 each have their own prompt, and every value above 1900 uses the 2000
 * prompt.
 */
package app.util4;

import app.sound.engine.SoundPrompt;
import app.sound.engine.SoundSource;

public class DistanceIconMapper {

	public static SoundSource getDistanceIcon(int iiditanceInMeters){
		
		int _distance = GeoMath.roundToStep(iiditanceInMeters, 100);

        // distances from 1500 up to 1900 collapse to 1500, anything above to 2000
        if (_distance > 1900){
            _distance = 2000;
        } else if (_distance >= 1500){
        _distance = 1500;
    }
		
		switch(_distance){
		case 100: {
			return SoundPrompt.D100;
		}
		case 200: {
			return SoundPrompt.D200;
		}
		case 300: {
			return SoundPrompt.D300;
		}
		case 400: {
			return SoundPrompt.D400;
		}
		case 500: {
			return SoundPrompt.D500;
		}
		case 600: {
			return SoundPrompt.D600;
		}
		case 700: {
			return SoundPrompt.D700;
		}
		case 800: {
			return SoundPrompt.D800;
		}
		case 900: {
			return SoundPrompt.D900;
		}
		case 1000: {
			return SoundPrompt.D1000;
		}
		case 1100: {
			return SoundPrompt.D1100;
		}
		case 1200: {
			return SoundPrompt.D1200;
		}
		case 1300: {
			return SoundPrompt.D1300;
		}
		case 1400: {
			return SoundPrompt.D1400;
		}
		case 1500: {
			return SoundPrompt.D1500;
		}
		case 2000: {
		    return SoundPrompt.D2000;
		}
		// Any value outside the listed cases, such as 0, gets the 50-meter prompt.
		default: return SoundPrompt.D50;
		
		}
	}
}
