/*
 * Numbers the clause kinds with consecutive ids from 0 to 10 and reserves -1 for UNKNOWN.
 */
package app.insurance.model.form;

public enum ClauseType {

	UNKNOWN(-1),
	K2(0),
	K3(1),
	K6(2),
	K7(3),
	K8(4),
	K9(5),
	K27(6),
	NOWA(7),
	K31A(8),
	K32A(9),
	K33A(10);

	private int idClause;
	
	private ClauseType(int idClause) {
		this.idClause = idClause;
	}


	public int getIdClause() {
		return this.idClause;
	}

	/**
	 * Konwertuje indeks pola k(idClause) do odpowiedniej wartosci
	 */
	public static ClauseType valueOf(int idClause){
		// Scans every constant in turn. Both -1 and any id not listed, such as 11, return UNKNOWN.
		for(ClauseType clause : values()){
			if(clause.getIdClause() == idClause){
				return clause;
			}
		}
		return UNKNOWN;
	}
	
}
