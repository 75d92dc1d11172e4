/*
 * Pairs a ClauseType with the clause text and an obligatory flag, and converts between that form
 * and a Messages13.Attribute in both directions.
 */
package app.insurance.model.form;

import java.io.Serializable;

import app.proto.messages2.Messages13;

public class ClauseEntry implements Serializable {

	private static final long serialVersionUID = 995028643388685488L;

	private ClauseType clause;
	
	private String content;
	
	private boolean obligatory;

	
	
	public ClauseEntry(ClauseType clause, String content, boolean obligatory){
		this.clause = clause;
		this.content = content;
		this.obligatory = obligatory;
	}
	
	public ClauseType getClause() {
		return clause;
	}

	public String getContent() {
		return content;
	}

	public boolean isObligatory() {
		return obligatory;
	}

	public void setClause(ClauseType clause) {
		this.clause = clause;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setObligatory(boolean obligatory) {
		this.obligatory = obligatory;
	}


	/**
	 * Konwertuje pole definicji klauzuli dla wycen do odpowiedniego elementu tablicy.
	 */
	public Messages13.Attribute toAvailableClause(){
		// Copies the clause's numeric id into kind, the text into value and obligatory into flag.
		// The clause must be non-null, because its id is read directly. For example, K6 with
		// obligatory true gives kind 2 and flag true.
		Messages13.Attribute attribute = new Messages13.Attribute();
		attribute.kind = clause.getIdClause();
		attribute.value = content;
		attribute.flag = obligatory;
		return attribute;
	}
	
	/**
	 * Konwertuje pole w tablicy wycen do elementu obslugiwanego przez aplikacje.
	 */
	public static ClauseEntry fromAvailableClause(Messages13.Attribute availableClause){
		// Maps kind back through ClauseType.valueOf(int), so a kind with no matching id, such as
		// 42, becomes UNKNOWN rather than throwing.
		ClauseEntry clause = new ClauseEntry(ClauseType.valueOf(availableClause.kind), availableClause.value, 
				availableClause.flag);
		return clause;
	}
	
}
