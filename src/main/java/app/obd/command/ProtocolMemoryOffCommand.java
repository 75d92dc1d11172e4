/*
 * Sends the ELM327 "ATM0" setting command and returns the adapter's raw response unchanged as its
 * formatted result.
 */
package app.obd.command;

import com.github.pires.obd.commands.protocol.ObdProtocolCommand;

public class ProtocolMemoryOffCommand extends ObdProtocolCommand {

    public ProtocolMemoryOffCommand() {
        super("ATM0");
    }

    @Override
    public String getFormattedResult() {
        return getResult();
    }

    @Override
    public String getName() {
        return "Protocol Memory Off";
    }

}
