/*
 * Marks a list entry as either a section header or an item.
 */
package fentador.summary

public enum class ItemKind { HEADER, ITEM }
