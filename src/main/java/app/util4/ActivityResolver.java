package app.util4;

import android.app.Activity;
import android.content.Intent;

public class ActivityResolver {

	/**
	 * Zwraca klasę Activity wskazaną przez dany Intent. Jeżeli klasa nie istnieje lub nie jest Activity, zwraca null
	 *
	 * @return null jeżeli  activity nie istnieje
	 */
	public static Class<? extends Activity> resolveActivityClass(Intent intent) {
		Class<?> result = null;

		try {
			Class<? extends Activity> aClass = Activity.class;

			// Only ClassNotFoundException is caught. An Intent without a component fails here with
			// NullPointerException.
			Class<?> c = Class.forName(intent.getComponent().getClassName());

			if (aClass.isAssignableFrom(c)) {
				result = c;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}


		// The cast holds because result is set only after the isAssignableFrom check.
		return (Class<? extends Activity>) result;
	}

}
