/*
 * Holds four integer padding values, one per map edge, filled in through a builder that writes
 * into a single instance via the static setters. Each setter assigns the field of the given object
 * and returns the value it stored; the getters read the values back.
 */
package app.main.ui.feature.navi.map.controller.options;

@Deprecated
public class EdgePadding {
    private int left;
    private int bottom;
    private int right;
    private int top;

    private EdgePadding() {
    }
    /**
     * Delegates to the private constructor, so every side starts at 0 until a setter runs.
     */
    public EdgePadding(EdgePaddingBuilder builder){
        this();
    }

    public int getBottom() {
        return this.bottom;
    }

    public int getLeft() {
        return this.left;
    }

    public int getRight() {
        return this.right;
    }

    public int getTop() {
        return this.top;
    }

    /**
     * Static so the nested builder can write the private field; the return value is the value just
     * stored.
     */
    public static int setBottom(EdgePadding padding, int value) {
        padding.bottom = value;
        return value;
    }

    public static int setRight(EdgePadding padding, int value) {
        padding.right = value;
        return value;
    }


    public static int setTop(EdgePadding padding, int value) {
        padding.top = value;
        return value;
    }

    public static int setLeft(EdgePadding padding, int value) {
        padding.left = value;
        return value;
    }

    public static EdgePaddingBuilder builder() {
        return new EdgePaddingBuilder();
    }

    public static class EdgePaddingBuilder
    {
        /**
         * Created once per builder; build() hands back this same object, so a setter called after
         * build() still changes the padding already returned.
         */
        private EdgePadding padding = new EdgePadding(null);

        public EdgePadding build(){
            return padding;
        }

        public EdgePaddingBuilder setBottom(int bottom){
            EdgePadding.setBottom(padding,bottom);
            return this;
        }

        public EdgePaddingBuilder setLeft(int left){
            EdgePadding.setLeft(padding,left);
            return this;
        }

        public EdgePaddingBuilder setRight(int right){
            EdgePadding.setRight(padding,right);
            return this;
        }

        public EdgePaddingBuilder setTop(int top){
            EdgePadding.setTop(padding,top);
            return this;
        }
    }
}
