/*
 * Holds a changeable text value and returns it as the name that NamedItem requires.
 */
package app.data;

import app.backup.model.NamedItem;

public class TextHolder implements NamedItem {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    @Override
    public String getName() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
