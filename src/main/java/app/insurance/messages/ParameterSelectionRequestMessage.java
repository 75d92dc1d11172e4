package app.insurance.messages;

import androidx.annotation.NonNull;

import java.util.List;

import app.gps.model.Header;
import app.insurance.model.form.ParameterValue;
import app.net.codec.AbstractServerConf;
import app.net.codec.YuServerHeader;
import app.net.message.ProtobufRequest;
import app.proto.messages2.Messages13.ClientInfo;
import app.proto.messages2.Messages13.Envelope;
import app.proto.messages2.Messages13.Selector;
import com.google.protobuf.nano.MessageNano;

/**
 * Requestem pro odeslání vybraných parametrů z dotazníků.
 */
public class ParameterSelectionRequestMessage extends ProtobufRequest {

	private static final long serialVersionUID = -5566175645277666291L;
	/**
	 * Seznam vybraných parametrů.
	 */
	private List<ParameterValue> selectedParameters;
	/**
	 * Typ požadavku.
	 */
	private int requestType;

	/**
	 * Konstruktor pro vytvoření requestu pomocí vybraných parametrů a cíle
	 * požadavku.
	 * 
	 * @param selectedParameters
	 *            seznam vybraných parametrů
	 * @param requestType
	 *            typ požadavku
	 */
	public ParameterSelectionRequestMessage(List<ParameterValue> selectedParameters, int requestType) {
		// The list is kept by reference. Changes the caller makes to it before the body is built
		// appear in the request.
		this.selectedParameters = selectedParameters;
		this.requestType = requestType;
	}

	/**
	 * Converts a parameter value to its proto representation.
	 * 
	 * @param parameterValue
	 *            {@link ParameterValue java object}
	 * @return {@link Selector proto object}
	 */
	public static Selector toParameterProto(ParameterValue parameterValue) {
		Selector systemProto = new Selector();

		systemProto.mode = parameterValue.getParameterType();
		systemProto.name = parameterValue.getValue();

		// Code and unit are optional. They are set only when non-null, so absent values leave the
		// proto fields unset.
		if (parameterValue.getCode() != null)
			systemProto.setLabel(parameterValue.getCode());

		if (parameterValue.getUnit() != null)
			systemProto.setComment(parameterValue.getUnit());

		return systemProto;
	}

	/**
	 * The body carries the header, the request type as kind, and one Selector per selected
	 * parameter. The selectors follow list order, and an empty list gives an empty array.
	 */
	@Override
	public MessageNano getResponseModel() {
		Envelope model = new Envelope();

		model.info = (ClientInfo) new Header(this).createHeader();
		model.kind = requestType;

		Selector[] array = new Selector[selectedParameters.size()];
		for (int i = 0; i < selectedParameters.size(); i++) {
			array[i] = ParameterValue.toRequestParameter(selectedParameters.get(i));
		}

		model.records = array;
		return model;
	}

	@NonNull
	@Override
	public AbstractServerConf createServerConf() {
		return new YuServerHeader();
	}

	public List<ParameterValue> getSelectedParameters() {
		return selectedParameters;
	}

	public void setSelectedParameters(List<ParameterValue> selectedParameters) {
		this.selectedParameters = selectedParameters;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}
}
