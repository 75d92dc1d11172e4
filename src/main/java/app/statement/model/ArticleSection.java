/*
 * Gson model for one article section: a heading string and a list of subsections, with setters so
 * it can also be built in code.
 */
package app.statement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleSection {
    @Expose
    @SerializedName("section")
    private String section;


    /**
     * Null when the JSON omits subsections; setSubsections stores the given list reference as is.
     */
    @Expose
    @SerializedName("subsections")
    private List<ArticleSubsection> subsections;

    public ArticleSection() {

    }

    public String getSection() {
        return section;
    }

    public List<ArticleSubsection> getSubsections() {
        return subsections;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSubsections(List<ArticleSubsection> subsections) {
        this.subsections = subsections;
    }
}
