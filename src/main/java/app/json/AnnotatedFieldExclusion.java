/*
 * Gson exclusion strategy that skips every field carrying the GsonExclude annotation and never
 * skips a whole class.
 */
package app.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotatedFieldExclusion implements ExclusionStrategy {
	
	@Override
	public boolean shouldSkipField(FieldAttributes field) {
		return field.getAnnotation(GsonExclude.class) != null;
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}
	
}
