/*
 * Decodes a Summary response into two lists of ParameterValue objects: primary selectors become
 * the selected parameters and secondary selectors the other parameters, next to a request type and
 * an optional count. Each selector's mode and name build the value, and its label and comment,
 * when present, become the value's code and unit.
 */
package app.insurance.messages;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import app.insurance.model.form.ParameterValue;
import app.net.message.ProtobufMessage;
import app.proto.messages2.Messages13.Selector;
import app.proto.messages2.Messages13.Summary;
/**
 * Response message contains list of selected parameters.
 */
public class ParameterSelectionResponseMessage extends ProtobufMessage
{
    private static final long serialVersionUID = 7384123190556301802L;

    /**
     * Selected parameters by user.
     */
    private List<ParameterValue> selectedParameters = new ArrayList<>();
    /**
     * All request parameters with other values.
     */
    private List<ParameterValue> otherParameters = new ArrayList<>();
    /**
     * Request type definition.
     */
    private int requestType = 0;
    private int count = 0;

    @Override
    public void parseFrom4(byte[] buffer) throws InvalidProtocolBufferNanoException
    {
        Summary model = Summary.parseFromBytes(buffer);

        this.requestType = model.mode;
        // count keeps 0 when the response carries no level, so callers cannot tell a zero level
        // from an absent one.
        if (model.hasLevel())
            this.count = model.getLevel();

        Selector[] input = model.primary;
        // The lists are appended to, not cleared, so a second parseFrom4 call on the same instance
        // adds to the first call's entries; for example two primary and three secondary selectors
        // give two selected and three other values.
        for (Selector parameter : input) {
            ParameterValue value = new ParameterValue(parameter.mode, parameter.name);

            if (parameter.hasLabel())
                value.setCode(parameter.getLabel());

            if (parameter.hasComment())
                value.setUnit(parameter.getComment());

            selectedParameters.add(value);
        }

        input = model.secondary;
        for (Selector parameter : input) {
            ParameterValue value = new ParameterValue(parameter.mode, parameter.name);

            if (parameter.hasLabel())
                value.setCode(parameter.getLabel());

            if (parameter.hasComment())
                value.setUnit(parameter.getComment());

            otherParameters.add(value);
        }
    }


    public List<ParameterValue> getOtherParameters()
    {
        return otherParameters;
    }

    public int getCount()
    {
        return count;
    }

    public List<ParameterValue> getParameters()
    {
        return selectedParameters;
    }

    public int getRequestType()
    {
        return requestType;
    }
}
