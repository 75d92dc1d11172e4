/*
 * Requests offer parameters. getResponseModel builds a Bundle2 with a client header, the offer id,
 * and one Selector per selected parameter, each converted by ParameterValue.toRequestParameter in
 * list order. The selection starts as an empty list and can be replaced through the setter before
 * the message is built.
 */
package app.insurance.messages;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.gps.model.Header;
import app.insurance.model.form.ParameterValue;
import app.net.codec.AbstractServerConf;
import app.net.codec.YuServerHeader;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages13;

import com.google.protobuf.nano.MessageNano;

public class OfferParametersRequestMessage extends ProtobufRequest {
	
	/**
	 * Must not be set to null, because getResponseModel calls size() on it.
	 */
	private List<ParameterValue> selectedParameters = new ArrayList<>();
	
	private long offerId;

	public OfferParametersRequestMessage(long offerId) {
		this.offerId = offerId;
	}

	@Override
	public MessageNano getResponseModel() {
		Messages13.Bundle2 parametersRequest = new Messages13.Bundle2();
		parametersRequest.meta = (Messages13.ClientInfo) new Header(this).createHeader();
		
		// Only a positive id is sent; 0 or a negative id leaves count unset. For example, new
		// OfferParametersRequestMessage(0) sends no offer id.
		if (this.offerId > 0) {
			parametersRequest.setCount(this.offerId);
		}
		
		Messages13.Selector[] selectedParameters = new Messages13.Selector[this.selectedParameters.size()];
		for (int i=0; i<this.selectedParameters.size(); i++) {
			selectedParameters[i] = ParameterValue.toRequestParameter(this.selectedParameters.get(i));
		}
		
		parametersRequest.entries = selectedParameters;
		return parametersRequest;
	}

	@NonNull
	@Override
	public AbstractServerConf createServerConf() {
		return new YuServerHeader();
	}

	/**
	 * @return the selectedParameters
	 */
	public List<ParameterValue> getSelectedParameters() {
		return selectedParameters;
	}

	/**
	 * @param selectedParameters the selectedParameters to set
	 */
	public void setSelectedParameters(List<ParameterValue> selectedParameters) {
		this.selectedParameters = selectedParameters;
	}
	
}
