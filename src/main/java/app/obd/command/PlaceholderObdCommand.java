/*
 * Defines an OBD command built with an empty command string. Its run sends and reads nothing, its
 * performCalculations does nothing, and its name and both result methods return null.
 */
package app.obd.command;

import com.github.pires.obd.commands.ObdCommand;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PlaceholderObdCommand extends ObdCommand {

    public PlaceholderObdCommand()
    {
        super("");
    }

    @Override
    public void run(InputStream in, OutputStream out) throws IOException, InterruptedException
    {
    }

    @Override
    public String getCalculatedResult()
    {
        return null;
    }

    @Override
    public String getFormattedResult()
    {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void performCalculations() {
    }

    private boolean isSpeedRpmRatioOverOne(int speedKmh, int rpm) {
        return (100 * speedKmh) / rpm >= 1.0f;
    }
}
