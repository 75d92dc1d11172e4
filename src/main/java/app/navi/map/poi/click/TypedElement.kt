/*
 * Styled icon marker with a type, selection state, priority and label. The constructor is private,
 * so it can only be built through its builder.
 */
package app.navi.map.poi.click

class TypedElement private constructor(builder: TypedElementBuilder) : StyledLayerItem(builder) {

    val type = builder.type
    var isSelected = builder.isSelected
    var priority = builder.priority
    var label = builder.label

    /**
     * Type, label and priority are joined, e.g. "ICON - Stop - 2". Markers that differ only in
     * selection state share an identifier.
     */
    override fun getIdentifier(): String = "$type - $label - $priority"

    class TypedElementBuilder : StyledLayerItemBuilder<TypedElementBuilder>() {

        var type: MarkerIconType = MarkerIconType.ICON
        var isSelected = false
        var priority = 0
        var label = ""

        fun build(): TypedElement {
            return TypedElement(this)
        }
    }
}
