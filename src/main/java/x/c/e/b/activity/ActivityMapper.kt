/*
 * Turns a possibly null Activity into an object of any type.
 */
package x.c.e.b.activity

import android.app.Activity

interface ActivityMapper {

    fun prepare(activity: Activity?): Any

}
