package obd.pids;

import java.util.ArrayList;
import java.util.List;

import app.log2.AppLogger;
import app.obd.reading.ObdReading;

/**
 * Decodes a PID support bitmap in which each hex character covers four consecutive PIDs.
 */
public class PidDecoder {

    /**
     * Shared static counter: HexBits reads and advances it, and decodePids resets it to the range
     * start.
     */
    private static int currentPid;

    public static int getCurrentPid() {
        return currentPid;
    }

    public static int nextPid() {
        return currentPid++;
    }

    /**
     * Returns a list of pids for which the car supports a data for.
     *
     * @param pidRange - range of PIDs that allows to categorize PIDs fetch results to the range
     * @param data - result of the query for PIDs data
     * @param availablePids - results are filtered to include only PIDs supported by this configuration
     * @return list of PIDs the car supports
     */
    public static List<ObdReading> decodePids(final PidRange pidRange, final String data, final List<ObdReading> availablePids) {
        // Reset first so the bits number from the range start. Example: PIDS_01_20 with data "9"
        // (1001) marks PIDs 1 and 4.
        currentPid = pidRange.getBeginPid();
        List<ObdReading> supportedPids = new ArrayList<>();

        // Empty data yields an empty list. A non-hex character makes Integer.parseInt throw
        // NumberFormatException in HexBits.
        for (int i = 0; i < data.length(); i++) {
            HexBits hexBits = new HexBits(data.charAt(i));

            // Every matching entry is added, so duplicates in availablePids stay duplicated, and
            // the result follows bit order.
            for (Integer pid : hexBits.getSupportedPids()) {
                for (ObdReading availablePid : availablePids)
                    if (availablePid.getPid() == pid)
                        supportedPids.add(availablePid);
            }
        }

        return supportedPids;
    }

    public static class HexBits {
        private List<Pid> supportedPids = new ArrayList<>();
        private char hexCharacter;

        /**
         * Converts one hex character into four Pids, numbered from the current pid on.
         *
         * @param hexCharacter one character of PIDS states (1000 1011 etc.)
         */
        public HexBits(final char hexCharacter) {
            this.hexCharacter = hexCharacter;

            //convert hex character into a binary string
            StringBuilder builder = new StringBuilder(Integer.toBinaryString(Integer.parseInt(String.valueOf(hexCharacter), 16)));

            //pads with leading zeroes up to four bits
            final int countHexBits = 4;
            while (builder.length() < countHexBits)
                builder.insert(0, '0');

            AppLogger.logDebug("test123 - HEX[" + hexCharacter + "], HexNumber[" + builder.toString() + "]");

            // Most significant bit first: bit i maps to currentPid + i. Each bit advances the
            // counter even when it is unsupported.
            for (int i = 0; i < builder.length(); i++) {
                supportedPids.add(new Pid(PidDecoder.getCurrentPid(), builder.charAt(i) == '1'));
                PidDecoder.nextPid();
            }


        }

        public char getHexCharacter() {
            return hexCharacter;
        }

        /**
         * @return list of supported PIDs based on the hex characters
         */
        public List<Integer> getSupportedPids() {
            List<Integer> supportedPids = new ArrayList<>();

            for (Pid pid : this.supportedPids) {
                if (pid.isSupported()) {
                    supportedPids.add(pid.getPid());
                }
            }
            return supportedPids;
        }
    }

    public static class Pid {
        private int pid;
        private boolean supported;

        public Pid(final int pid, final boolean supported) {
            AppLogger.logDebug("test123 - pid[" + pid + "], supported[" + supported + "]");
            this.pid = pid;
            this.supported = supported;
        }

        public int getPid() {
            return pid;
        }

        public boolean isSupported() {
            return supported;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setSupported(boolean supported) {
            this.supported = supported;
        }
    }

    /**
     * States that currently PIDs fetch step is preformed
     */
    public enum PidRange {
        /**
         * beginPid is the number given to the first bit of the range, and it is compared as a
         * plain int.
         */
        PIDS_01_20(1),
        PIDS_21_40(0x21),
        PIDS_41_60(0x41);

        private final int beginPid;

        PidRange(int beginPid) {
            this.beginPid = beginPid;
        }

        public int getBeginPid() {
            return beginPid;
        }
    }
}
