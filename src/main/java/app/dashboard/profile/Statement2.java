/*
 * Wraps one numeric statement id as a Gson-mapped, Serializable value whose equality and hash
 * depend on that id alone, so two instances with the same id count as the same element in sets and
 * maps.
 */
package app.dashboard.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.bigdata.StatementType;

public class Statement2 implements Serializable
{
    @Expose
    @SerializedName("id")
    private int id;

    public Statement2(int id) {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }

    public StatementType getStatementType()
    {
        // Not cached: the enum is looked up from the current id on every call, so the result
        // follows any later setId.
        return StatementType.valueOf(id);
    }

    public void setId(int id)
    {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // Statement2 with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        Statement2 statement = (Statement2) o;

        return id == statement.id;
    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps the hash consistent with equals.
        return id;
    }


    @Override
    public String toString() {
        return "Statement{" +
                "id=" + id +
                '}';
    }
}
