package app.obd.command;

import com.github.pires.obd.commands.protocol.ObdProtocolCommand;

public class ProtocolStatusCommand extends ObdProtocolCommand {

    /**
     * The formatted result is the raw response, unchanged: the adapter's description of the protocol in use.
     */
    public ProtocolStatusCommand() {
        super("ATDP");
    }

    @Override
    public String getFormattedResult() {
        return getResult();
    }

    @Override
    public String getName() {
        return "Protocol Status";
    }

}
