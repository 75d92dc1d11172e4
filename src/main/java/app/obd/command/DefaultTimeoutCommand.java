package app.obd.command;

import com.github.pires.obd.commands.protocol.ObdProtocolCommand;

public class DefaultTimeoutCommand extends ObdProtocolCommand {

    /**
     * The formatted result is the raw response, unchanged. 32 hex is the adapter's default timeout (about 200 ms).
     */
    public DefaultTimeoutCommand() {
        super("ATST32");
    }

    @Override
    public String getFormattedResult() {
        return getResult();
    }

    @Override
    public String getName() {
        return "Default Timeout";
    }

}
