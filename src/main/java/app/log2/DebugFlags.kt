package app.log2

object DebugFlags {
    var enabled: Boolean = false
}
