/*
 * Holds one educational item: a title, a link and body text.
 */
package messages.zipper

class EduInfo(val title: String, val url: String, val text: String)
