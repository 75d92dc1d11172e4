package app.obd.command;

import com.github.pires.obd.commands.protocol.ObdProtocolCommand;

public class ProtocolAckCommand extends ObdProtocolCommand {

    /**
     * The formatted result is the raw response, unchanged; the adapter answers OK once responses are switched on.
     */
    public ProtocolAckCommand() {
        super("ATR1");
    }

    @Override
    public String getFormattedResult() {
        return getResult();
    }

    @Override
    public String getName() {
        return "Protocol Ack";
    }

}
