/*
 * Lists four minimize states; Serializable lets the values be written with Java serialization.
 */
package app.poi.model.types

import java.io.Serializable

enum class MinimizeState : Serializable {
	NOTHING		        ,
	MINIMIZE_ENABLED	,
	MINIMIZE_ACTIVE		,
	USER_ACTION_ENABLED	;
}
