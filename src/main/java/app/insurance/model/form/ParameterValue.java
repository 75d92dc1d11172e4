/*
 * Holds one request parameter as an int type, a string value and optional code and unit strings,
 * and converts it into a Messages13.Selector for a request.
 */
package app.insurance.model.form;

import java.io.Serializable;

import app.proto.messages2.Messages13;

public class ParameterValue implements Serializable {

	private static final long serialVersionUID = 4416098920761064424L;

	private int parameterType = 0;

	private String value = "";
	
	private String code;
	
	private String unit;

	
	public ParameterValue(int parameterType, String value){
		this.parameterType = parameterType;
		this.value = value;
	}

	
	/**
	 * Leaves parameterType at 0, value empty, and code and unit null.
	 */
	public ParameterValue(){
		
	}




	public int getParameterType() {
		return parameterType;
	}

	public String getValue() {
		return value;
	}


	public String getCode() {
		return code;
	}


	public String getUnit() {
		return unit;
	}


	public void setCode(String code) {
		this.code = code;
	}


	public void setUnit(String unit) {
		this.unit = unit;
	}

	public static Messages13.Selector toRequestParameter(ParameterValue parameterValue){
		Messages13.Selector selector = new Messages13.Selector();
		selector.mode = parameterValue.getParameterType();
		selector.name = parameterValue.getValue();
		// Code and unit are copied only when non-null, so an unset code or unit leaves the
		// selector's label or comment as the Selector itself initialises it.
		if(parameterValue.getCode() != null){
			selector.setLabel(parameterValue.getCode());
		}
		
		if(parameterValue.getUnit() != null){
			selector.setComment(parameterValue.getUnit());
		}
		return selector;
	}
	
	
}
