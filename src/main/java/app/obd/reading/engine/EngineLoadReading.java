/*
 * Reads engine load, dropping one trailing character before parsing; pushTo is not overridden, so
 * it throws UnsupportedOperationException.
 */
package app.obd.reading.engine;

import com.github.pires.obd.commands.engine.LoadCommand;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class EngineLoadReading extends ObdReading {
    public EngineLoadReading() {
        super(new LoadCommand(), 1, ObdParamType.ENGINE_LOAD);
    }

    @Override
    public int getPid() {
        return 4; // 04
    }
}
