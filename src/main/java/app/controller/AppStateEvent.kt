package app.controller

data class AppStateEvent(val isBackground:Boolean){

    /**
     * isForeground is always the negation of isBackground.
     */
    fun isForeground():Boolean{
        return !isBackground
    }
}
