/*
 * Gson model for a subsection: a title and a flat list of item strings, the leaves of the article
 * structure.
 */
package app.statement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleSubsection {

    @Expose
    @SerializedName("subsection_title")
    private String subsectionTitle;


    /**
     * Read from the key subsection_subsections and exposed through getItems.
     */
    @Expose
    @SerializedName("subsection_subsections")
    private List<String> subsectionItems;

    public ArticleSubsection() {
    }

    public List<String> getItems() {
        return subsectionItems;
    }

    public String getSubsectionTitle() {
        return subsectionTitle;
    }

}
