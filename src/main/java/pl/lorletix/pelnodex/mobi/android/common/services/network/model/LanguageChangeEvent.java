/*
 * Wraps a single language code and turns it into a ProtocolMessages.LanguageChangeMessage on
 * demand.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import pl.lorletix.protocol.mobile.messages.ProtocolMessages;

public class LanguageChangeEvent implements Serializable{

	private static final long serialVersionUID = 6579365546499039345L;
	private String languageCode;
	
	/**
	 * Builds a new message on each call from the current code; setLanguageCode should run first,
	 * since the field starts out null.
	 */
	public MessageNano createProtobufObject() {
		
		ProtocolMessages.LanguageChangeMessage languageChange = new ProtocolMessages.LanguageChangeMessage();
		languageChange.setLanguageCode(languageCode);
		
		return languageChange;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	
}
