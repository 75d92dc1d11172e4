/*
 * Gson model for an article: a title plus its ordered sections, read through two getters.
 */
package app.statement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Article {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Filled from the JSON key content; Gson leaves it null when that key is missing.
     */
    @SerializedName("content")
    @Expose
    private List<ArticleSection> sections;

    public Article() {
    }

    public List<ArticleSection> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }
}
