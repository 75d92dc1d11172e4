/*
 * Turns a cursor of sensor rows (nick, timestamp, two coordinates, integer speed and three axis
 * readings, with decimals stored as text using a comma or a dot) into a TripReport, and cuts such
 * cursors into steady-speed frames per nick. buildReport bins z with buildHistogram, drops rows in
 * sparse tail bins, bins the remaining rows twice more, takes statistics of each set of bin
 * percentages through computeStats, and adds speed figures and waypoints from pickWaypoints.
 * splitGroups groups rows by nick via groupByCustomer, then passes each group to splitFrames.
 * Every pass works through the cursor's shared position, so each one begins with moveToFirst.
 */
package sensor.data;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.moment.Kurtosis;

import app.telemetry.trip.ElevatedPoint;
import app.telemetry.trip.GeoCoordinate;
import app.telemetry.trip.HistogramBin;
import app.telemetry.trip.ProbeSample;
import app.telemetry.trip.TripReport;
import sensor.data.model.ProbeSummary;
import sensor.data.model.SensorMeasures;

/**
 * Holds no state: every member is static and the only fields are constants.
 */
public class TrackAnalyzer {

    /**
     * Row count of an empty frame; splitFrames compares against it to tell that the current row is
     * a candidate start of a new frame.
     */
    private static final int FIRST_POINT = 0;

    /**
     * Row count a frame needs before splitFrames returns it; in closeTrail mode it is also the
     * exact size of every returned frame.
     */
    private static final int MIN_PROBES = 500;

    /**
     * Requires csvProbe to hold at least one row, since the first row is read without checking
     * moveToFirst, and bars of at least 2 so buildHistogram gets a finite bin width. The cursor is
     * left on its last row.
     */
    public static TripReport buildReport(Cursor csvProbe, final int bars) {

        TripReport tripReport = new TripReport();

        // Histogram of z over every row, with bounds taken from the data; its bins drive the tail
        // filter below.
        ProbeSummary reportHistogram = buildHistogram(csvProbe, bars, null, null);

        Double min, max;
        min = Double.POSITIVE_INFINITY;
        max = Double.NEGATIVE_INFINITY;

        //filter
        boolean search = false;
        Double minExt, maxExt;
        // Starts at negative infinity, because max still holds its initial value, so if the first
        // bin already holds more than 1% of rows nothing is cut at the low end.
        minExt = max;

        // Walks the bins upward, remembering the value of each bin with at most 1% of rows until
        // the first denser bin. A bin's value is the upper edge of the range it counts, so z >
        // minExt discards exactly those leading bins. Example: bins valued 0, 2, 4 holding 0.5%,
        // 0.8% and 40% give minExt 2, so z of 2 or less is removed.
        ListIterator<HistogramBin> histogramBinListIterator = reportHistogram.getHistogram().listIterator();
        while (!search && histogramBinListIterator.hasNext()) {
            HistogramBin histogramBin = histogramBinListIterator.next();
            if (histogramBin.getCountPercentage() > 1) {
                search = true;
            } else {
                minExt = histogramBin.getValue();
            }
        }

        search = false;
        // Starts at positive infinity, so if no bin exceeds 1% nothing is cut at the high end.
        maxExt = min;

        // Walks the bins downward from the end and stops at the first bin above 1%. Its value is
        // that bin's upper edge and z <= maxExt includes it, so only the trailing sparse bins are
        // cut.
        ListIterator<HistogramBin> l = reportHistogram.getHistogram().listIterator(reportHistogram.getHistogram().size());
        while (!search && l.hasPrevious()) {
            HistogramBin histogramBin = l.previous();
            if (histogramBin.getCountPercentage() > 1) {
                maxExt = histogramBin.getValue();
                search = true;
            }
        }

        System.out.println("more then " + minExt);
        System.out.println("less or equal " + maxExt);

        MatrixCursor remain = TrackAnalyzer.newProbeCursor();

        List<ElevatedPoint> removedList = new LinkedList<>();

        List<ProbeSample> probeList = new LinkedList<>();

        // Second pass over all rows: each row goes into probeList, and is also copied either into
        // remain (in newProbeCursor's column layout, with numeric text parsed to Float) or into
        // removedList as its coordinate and z.
        csvProbe.moveToFirst();
        do {


            ProbeSample readProbe = readProbe(csvProbe);
            probeList.add(readProbe);
            double z = readProbe.getZIndex();

            // The lower bound is exclusive and the upper bound inclusive, which matches how
            // buildHistogram assigns values to bins.
            if (z > minExt && z <= maxExt) {

                remain.addRow(new Object[]{csvProbe.getInt(0), csvProbe.getString(1), csvProbe.getLong(2),
                        Float.valueOf(csvProbe.getString(3).replaceAll(",", ".")), Float.valueOf(csvProbe.getString(4).replaceAll(",", ".")), csvProbe.getInt(5),
                        Float.valueOf(csvProbe.getString(6).replaceAll(",", ".")), Float.valueOf(csvProbe.getString(7).replaceAll(",", ".")), Float.valueOf(csvProbe.getString(8).replaceAll(",", "."))});

            } else {
                removedList.add(new ElevatedPoint(new GeoCoordinate(Float.valueOf(csvProbe.getString(3).replaceAll(",", "."))
                        , Float.valueOf(csvProbe.getString(4).replaceAll(",", ".")))
                        , Float.valueOf(csvProbe.getString(8).replaceAll(",", "."))));
            }


        } while (csvProbe.moveToNext());

        tripReport.setProbeList(probeList);

        System.out.println("removed: " + removedList.size());
        System.out.println("remain: " + remain.getCount());

        // remain is binned twice: once with bounds from its own data, and once over the fixed
        // range 7.81 to 11.81. In the fixed-range case buildHistogram compares absolute z, and
        // rows outside the range count only in the denominator.
        ProbeSummary reportHistogramRem = buildHistogram(remain, bars, null, null);

        ProbeSummary reportHistogramExt = buildHistogram(remain, bars, 7.81, 11.81);

        // Statistics are taken over bin percentages, not over the raw z values.
        SensorMeasures sensorMeasures = computeStats(reportHistogram);
        SensorMeasures sensorMeasuresExt = computeStats(reportHistogramExt);
        SensorMeasures sensorMeasuresRem = computeStats(reportHistogramRem);

        //speed
        min = Double.POSITIVE_INFINITY;
        max = Double.NEGATIVE_INFINITY;
        // Speed minimum, maximum and mean over every row of the original cursor, reusing min and
        // max now that the bin search is done.
        double avg = 0;
        // iterate through all the enteries & keep track
        if (csvProbe.moveToFirst()) {
            do {
                ProbeSample probeSample = readProbe(csvProbe);
                Double probeValue = probeSample.getSpeed();
                if (probeValue < min) {
                    min = probeValue;
                }
                if (probeValue > max) {
                    max = probeValue;
                }
                avg += probeValue;

            } while (csvProbe.moveToNext());
        }
        // Divides by the full row count, which the method's one-row precondition keeps above zero.
        avg /= Double.valueOf(csvProbe.getCount());

        System.out.println("min speed: " + min);
        System.out.println("max speed: " + max);
        System.out.println("avg speed: " + avg);

        // The mean speed sets the waypoint spacing.
        List<GeoCoordinate> segmentCoords = pickWaypoints(csvProbe, avg);

        // The first and last rows supply the nick, the start and end places, and the start and end
        // times.
        csvProbe.moveToFirst();
        ProbeSample start = readProbe(csvProbe);
        csvProbe.moveToLast();
        ProbeSample finish = readProbe(csvProbe);

        tripReport.setNick(start.getNick());

        tripReport.setStartPlace(start.getCoord());
        tripReport.setEndPlace(finish.getCoord());

        tripReport.setStartTime(start.getTimestamp());
        tripReport.setEndTime(finish.getTimestamp());

        // These min and max are z bounds from the histograms, not the speed figures set further
        // down.
        tripReport.setMin((float) reportHistogram.getMin());
        tripReport.setMax((float) reportHistogram.getMax());
        tripReport.setMinRem((float) reportHistogramRem.getMin());
        tripReport.setMaxRem((float) reportHistogramRem.getMax());
        tripReport.setDiff((float) reportHistogram.getDiff());
        tripReport.setDiffRem((float) reportHistogramRem.getDiff());
        tripReport.setProbeCount(reportHistogram.getProbesCount());
        tripReport.setProbeCountRem(reportHistogramRem.getProbesCount());

        tripReport.setVariance(sensorMeasures.getVariance());
        tripReport.setVarianceExt(sensorMeasuresExt.getVariance());
        tripReport.setVarianceRem(sensorMeasuresRem.getVariance());
        tripReport.setStddev(sensorMeasures.getStdDev());
        tripReport.setStddevExt(sensorMeasuresExt.getStdDev());
        tripReport.setStddevRem(sensorMeasuresRem.getStdDev());
        tripReport.setAvg(sensorMeasures.getAvg());
        tripReport.setAvgExt(sensorMeasuresExt.getAvg());
        tripReport.setAvgRem(sensorMeasuresRem.getAvg());
        tripReport.setDiversity(sensorMeasures.getDiversity());
        tripReport.setDiversityExt(sensorMeasuresExt.getDiversity());
        tripReport.setDiversityRem(sensorMeasuresRem.getDiversity());
        tripReport.setKurtoza(sensorMeasures.getConcentration());
        tripReport.setKurtozaExt(sensorMeasuresExt.getConcentration());
        tripReport.setKurtozaRem(sensorMeasuresRem.getConcentration());

        tripReport.setMinSpeed(min);
        tripReport.setMaxSpeed(max);
        tripReport.setAvgSpeed((float) avg);

        tripReport.setHistogram(reportHistogram.getHistogram());
        tripReport.setHistogramExt(reportHistogramExt.getHistogram());
        tripReport.setHistogramRem(reportHistogramRem.getHistogram());

        tripReport.setRemovedItems(removedList);

        tripReport.setSegmentCoords(segmentCoords);

        return tripReport;
    }

    /**
     * Counts column 8 (z) into bars bins, with bounds taken from the data or, when both minExt and
     * maxExt are given, from them. Bin k has value min + k*step and counts values in (value -
     * step, value]; bin 0 holds only values equal to min. Example: z from 0 to 8 with bars 5 gives
     * step 2 and bin values 0, 2, 4, 6, 8; z 3 gives ceil(1.5) = 2, the bin valued 4.
     */
    private static ProbeSummary buildHistogram(Cursor csvProbe, final int bars, Double minExt, Double maxExt) {

        List<Double> values = new LinkedList<>();
        // iterate through all the enteries & keep track
        if (csvProbe.moveToFirst()) {
            do {
                values.add(Double.valueOf(csvProbe.getString(8).replaceAll(",", ".")));
            } while (csvProbe.moveToNext());
        }

        //min, max, diff, step, probesCount
        Double min, max, diff, step;
        Integer probesCount;

        // With fixed bounds the absolute value of z is binned; otherwise raw z is binned.
        boolean withMinMax = false;
        if (minExt != null && maxExt != null) {
            min = minExt;
            max = maxExt;
            withMinMax = true;
        } else {
            min = Double.POSITIVE_INFINITY;
            max = Double.NEGATIVE_INFINITY;
            for (Double value : values) {
                if (value < min) {
                    min = value;
                }
                if (value > max) {
                    max = value;
                }
            }
        }

        diff = max - min;
        // bars must be at least 2, since with 1 the divisor is zero. If every value is equal, diff
        // and step are 0 and each quotient is NaN; Math.round turns that into 0, so every value
        // lands in bin 0.
        step = diff / (bars - 1);

        // Every row counts toward the total, including rows the fixed bounds later leave out, so
        // the percentages can add up to less than 100.
        probesCount = values.size();

        System.out.println("min: " + min);
        System.out.println("max: " + max);
        System.out.println("diff: " + diff);
        System.out.println("step: " + step);
        System.out.println("probesCount: " + probesCount);

        // fill the containers
        List<HistogramBin> histogram = new LinkedList<>();
        double val = min;
        int key = 0;
        for (int b = 0; b < bars - 1; b++) {

            histogram.add(new HistogramBin(++key, val, 0, 0d));
            val += step;

        }

        // The top bin gets max directly rather than the accumulated val, so rounding drift from
        // repeated addition cannot move the top edge.
        histogram.add(new HistogramBin(++key, max, 0, 0d));

        double d;
//add probes to histogram
        for (Double value : values) {
            if (!withMinMax) {
                if (value >= min && value <= max) {
                    // Rounding the quotient to 6 places before ceil keeps a value sitting on a bin
                    // edge from sliding into the next bin through floating-point error; for
                    // example, 2.0000000001 becomes 2, not 3.
                    int indexOfBar = (int) Math.ceil(roundTo((value - min) / step, 6));

                    // Guards against an index past the last bin if the quotient still rounds above
                    // bars - 1.
                    if (indexOfBar < histogram.size()) {
                        HistogramBin probeGroup = histogram.get(indexOfBar);
                        probeGroup.setCount(probeGroup.getCount() + 1);
                    }
                }
            } else {
                d = Math.abs(value);
                if (d >= min && d <= max) {
                    int indexOfBar = (int) Math.ceil(roundTo((d - min) / step, 6));

                    if (indexOfBar < histogram.size()) {
                        HistogramBin probeGroup = histogram.get(indexOfBar);
                        probeGroup.setCount(probeGroup.getCount() + 1);
                    }
                }
            }
        }

        // iterate through all the enteries & keep track
        for (HistogramBin bin : histogram) {
            // Percentage of all rows; with zero rows this is 0/0, which gives NaN.
            bin.setCountPercentage(((double) bin.getCount() / (double) probesCount) * 100d);
        }

        ProbeSummary reportHistogram = new ProbeSummary();
        reportHistogram.setMin(min);
        reportHistogram.setMax(max);
        reportHistogram.setDiff(diff);
        reportHistogram.setStep(step);
        reportHistogram.setProbesCount(probesCount);
        reportHistogram.setHistogram(histogram);

        return reportHistogram;
    }

    /**
     * Treats the bin percentages as the sample. With bounds from the data every value normally
     * lands in some bin, so the percentages add up to 100 and avg is 100/bars, for example 10 for
     * 10 bins. DescriptiveStatistics reports the bias-corrected sample variance.
     */
    private static SensorMeasures computeStats(ProbeSummary reportHistogram) {

        SensorMeasures sensorMeasures = new SensorMeasures();

        double[] vals = new double[reportHistogram.getHistogram().size()];
        for (int i = 0; i < reportHistogram.getHistogram().size(); i++) {
            vals[i] = reportHistogram.getHistogram().get(i).getCountPercentage();
        }

        DescriptiveStatistics stats = new DescriptiveStatistics(vals);

        double avg = stats.getMean();
        sensorMeasures.setAvg((float) avg);

        sensorMeasures.setVariance((float) stats.getVariance());

        double stdDev = stats.getStandardDeviation();
        sensorMeasures.setStdDev((float) stdDev);

        // This is the coefficient of variation of the bin percentages. avg is zero only if no row
        // fell in any bin, and in that case this divides by zero.
        sensorMeasures.setDiversity((float) (stdDev / avg * 100d));//in %

        // The kurtosis of the bin percentages is stored as the concentration measure.
        Kurtosis kurtosis = new Kurtosis();
        kurtosis.setData(vals);
        sensorMeasures.setConcentration((float) kurtosis.evaluate(vals));

        return sensorMeasures;
    }

    /**
     * Reads the current row without moving the cursor. In columns 3, 4, 6, 7 and 8 a comma is
     * replaced by a dot before parsing, so both decimal styles parse, and any other text throws
     * NumberFormatException. Column 3 becomes the first GeoCoordinate argument and column 4 the
     * second; speed comes from integer column 5.
     */
    public static ProbeSample readProbe(Cursor cursor) {

        ProbeSample probeSample = new ProbeSample();

        probeSample.setNick(cursor.getString(1));
        probeSample.setTimestamp(cursor.getLong(2));
        probeSample.setCoord(new GeoCoordinate(Float.valueOf(cursor.getString(3).replaceAll(",", "."))
                , Float.valueOf(cursor.getString(4).replaceAll(",", "."))));
        probeSample.setSpeed(cursor.getInt(5));
        probeSample.setXIndex(Float.valueOf(cursor.getString(6).replaceAll(",", ".")));
        probeSample.setYIndex(Float.valueOf(cursor.getString(7).replaceAll(",", ".")));
        probeSample.setZIndex(Float.valueOf(cursor.getString(8).replaceAll(",", ".")));

        return probeSample;
    }

    /**
     * Column layout for every rebuilt cursor. Rows are added as id, text, long, Float, Float, int
     * and three Floats, and the readers above use column indexes, not these names.
     */
    public static MatrixCursor newProbeCursor() {

        String[] columns = new String[]{"id", "customer_id", "address", "longitude"
                , "latitude", "speed", "x", "y", "z"};

        return new MatrixCursor(columns);
    }

    /**
     * Builds one cursor per nick (column 1), keeping only rows whose getProbeType() is 1 and
     * preserving their order within each nick. The first row of a nick creates its cursor, and
     * later rows append to it.
     */
    private static Map<String, MatrixCursor> groupByCustomer(Cursor csv) {

        Map<String, MatrixCursor> frames = new HashMap<>();

        if (csv.moveToFirst()) {
            do {

                ProbeSample probeSample = readProbe(csv);

                if (probeSample.getProbeType() == 1) {

                    String customerId = probeSample.getNick();

                    if (frames.containsKey(customerId)) {
                        MatrixCursor probeFrame = frames.get(customerId);

                        probeFrame.addRow(new Object[]{csv.getInt(0)
                                , csv.getString(1), csv.getLong(2)
                                , Float.valueOf(csv.getString(3).replaceAll(",", "."))
                                , Float.valueOf(csv.getString(4).replaceAll(",", "."))
                                , csv.getInt(5), Float.valueOf(csv.getString(6).replaceAll(",", "."))
                                , Float.valueOf(csv.getString(7).replaceAll(",", "."))
                                , Float.valueOf(csv.getString(8).replaceAll(",", "."))});
                    } else {
                        MatrixCursor probeFrame = newProbeCursor();

                        probeFrame.addRow(new Object[]{csv.getInt(0)
                                , csv.getString(1), csv.getLong(2)
                                , Float.valueOf(csv.getString(3).replaceAll(",", "."))
                                , Float.valueOf(csv.getString(4).replaceAll(",", "."))
                                , csv.getInt(5), Float.valueOf(csv.getString(6).replaceAll(",", "."))
                                , Float.valueOf(csv.getString(7).replaceAll(",", "."))
                                , Float.valueOf(csv.getString(8).replaceAll(",", "."))});

                        frames.put(customerId, probeFrame);
                    }
                }

            } while (csv.moveToNext());
        }

        return frames;
    }

    /**
     * Runs splitFrames on each nick's rows and concatenates the results. The order of the groups
     * follows HashMap iteration, not the order of the input rows.
     */
    public static List<Cursor> splitGroups(Cursor csv, boolean closeTrail) {

        List<Cursor> result = new ArrayList<>();

        Map<String, MatrixCursor> customersFrames = groupByCustomer(csv);

        for (String customerId : customersFrames.keySet()) {

            List<Cursor> rd = splitFrames(customersFrames.get(customerId), closeTrail);
            result.addAll(rd);
        }

        return result;
    }

    /**
     * Cuts rows into frames of steady speed. A frame starts at the first row whose speed v
     * satisfies v * 1.1 >= 30, about 27.3 or more, and later rows stay in it while their speed
     * differs from v by less than 10% of v. Example: v = 50 gives dv = 5, so speeds 46 to 54
     * continue the frame and 55 ends it.
     */
    public static List<Cursor> splitFrames(Cursor csv, boolean closeTrail) {

        List<Cursor> result = new ArrayList<>();

        MatrixCursor probeFrame = newProbeCursor();

        if (csv.moveToFirst()) {

            double v = 0d;
            double dv = 0d;
            do {

                ProbeSample probeSample = readProbe(csv);
                double vp = probeSample.getSpeed();

                // An empty frame means this row is a start candidate. v and dv are recomputed
                // here, which also replaces the v = 0 set at each reset.
                if (probeFrame.getCount() == FIRST_POINT) {
                    v = vp;
                    dv = v * 0.1;

                    // Too slow to start a frame: continue in a do-while jumps to moveToNext, so
                    // the frame stays empty and the next row is tried.
                    if (v + dv < 30) {
                        continue;
                    }
                }

                // The starting row itself always passes, because its difference is 0 and dv is
                // positive.
                boolean withTolerance = dv > Math.abs(vp - v);

                // Open mode: frames grow without limit, and the row that breaks tolerance is
                // dropped rather than starting the next frame.
                if (!closeTrail) {
                    if (withTolerance) {
                        probeFrame.addRow(new Object[]{csv.getInt(0)
                                , csv.getString(1), csv.getLong(2)
                                , Float.valueOf(csv.getString(3).replaceAll(",", "."))
                                , Float.valueOf(csv.getString(4).replaceAll(",", "."))
                                , csv.getInt(5), Float.valueOf(csv.getString(6).replaceAll(",", "."))
                                , Float.valueOf(csv.getString(7).replaceAll(",", "."))
                                , Float.valueOf(csv.getString(8).replaceAll(",", "."))});
                    } else {
                        // Frames shorter than MIN_PROBES are discarded.
                        if (probeFrame.getCount() >= MIN_PROBES) {
                            result.add(probeFrame);
                            System.out.println("added: " + probeFrame.getCount());
                        }

                        probeFrame = newProbeCursor();
                        v = 0d;
                    }

                } else {


                    // closeTrail mode caps each frame at MIN_PROBES rows and adds it to the result
                    // as soon as it reaches that size. Further steady rows are ignored until a
                    // speed change resets the frame, so one steady run yields at most one frame.
                    if (withTolerance) {
                        if (probeFrame.getCount() < MIN_PROBES) {
                            probeFrame.addRow(new Object[]{csv.getInt(0)
                                    , csv.getString(1), csv.getLong(2)
                                    , Float.valueOf(csv.getString(3).replaceAll(",", "."))
                                    , Float.valueOf(csv.getString(4).replaceAll(",", "."))
                                    , csv.getInt(5), Float.valueOf(csv.getString(6).replaceAll(",", "."))
                                    , Float.valueOf(csv.getString(7).replaceAll(",", "."))
                                    , Float.valueOf(csv.getString(8).replaceAll(",", "."))});

                            if (probeFrame.getCount() == MIN_PROBES) {
                                result.add(probeFrame);
                            }
                        }

                    } else {

                        // The breaking row is dropped, and a frame that never reached MIN_PROBES
                        // is discarded.
                        System.out.println("frame.size(): " + probeFrame.getCount() + "; v: " + vp);
                        probeFrame = newProbeCursor();
                        v = 0d;
                        continue;
                    }
                }

            } while (csv.moveToNext());
        }

        // Keeps the last open-mode frame, which no speed change closed; closeTrail frames were
        // already added when they filled.
        if(!closeTrail && probeFrame.getCount() >= MIN_PROBES) {
            result.add(probeFrame);
        }

        return result;
    }

    /**
     * Thins the track to about one coordinate per 5 units of road, where road is mean speed times
     * the timestamp span divided by 3600. Example: avg 60 over a span of 3600 gives road 60 and 12
     * target points, and with 1200 rows a step of 100. The first row is always included.
     */
    private static List<GeoCoordinate> pickWaypoints(Cursor probeCursor, double avg) {

        //reduce size
        probeCursor.moveToFirst();
        long tStart = probeCursor.getLong(2);
        probeCursor.moveToLast();
        long tEnd = probeCursor.getLong(2);

        probeCursor.moveToFirst();

        double road = avg * ((double) (tEnd - tStart)) / 3600d;

        // If road is under 5, floor(probesCount) is 0 and the division gives infinity, so step
        // becomes Integer.MAX_VALUE and the loop below does not run.
        double probesCount = road / 5d;

        // at least one row per step, otherwise the loop below never advances
        int step = Math.max(1, (int) Math.floor(probeCursor.getCount() / Math.floor(probesCount)));

        System.out.println("road: " + road + "; countProbes: " + Math.floor(probesCount) + "; step: " + step);

        List<GeoCoordinate> coords = new LinkedList<>();
        coords.add(new GeoCoordinate(Float.valueOf(probeCursor.getString(3).replaceAll(",", "."))
                , Float.valueOf(probeCursor.getString(4).replaceAll(",", "."))));

        // end starts as the last row's coordinate and then tracks the most recently added point. A
        // sampled row is added only when it differs from end in either coordinate, so if no
        // sampled row differs, the result holds only the first row.
        probeCursor.moveToLast();
        GeoCoordinate end = new GeoCoordinate(Float.valueOf(probeCursor.getString(3).replaceAll(",", "."))
                , Float.valueOf(probeCursor.getString(4).replaceAll(",", ".")));

        // i >= 0 stops the loop if i += step overflows past Integer.MAX_VALUE.
        for (int i = step; i < probeCursor.getCount() && i >= 0; i += step) {
            probeCursor.moveToPosition(i);

            if (Float.valueOf(probeCursor.getString(3).replaceAll(",", ".")) != end.getLongitude()
                    || Float.valueOf(probeCursor.getString(4).replaceAll(",", ".")) != end.getLatitude()) {
                coords.add(new GeoCoordinate(Float.valueOf(probeCursor.getString(3).replaceAll(",", "."))
                        , Float.valueOf(probeCursor.getString(4).replaceAll(",", "."))));

                end = new GeoCoordinate(Float.valueOf(probeCursor.getString(3).replaceAll(",", "."))
                        , Float.valueOf(probeCursor.getString(4).replaceAll(",", ".")));
            }
        }

        // Appends the last row unless it equals the most recently added point.
        probeCursor.moveToLast();
        if (Float.valueOf(probeCursor.getString(3).replaceAll(",", ".")) != end.getLongitude()
                || Float.valueOf(probeCursor.getString(4).replaceAll(",", ".")) != end.getLatitude()) {

            coords.add(new GeoCoordinate(Float.valueOf(probeCursor.getString(3).replaceAll(",", "."))
                    , Float.valueOf(probeCursor.getString(4).replaceAll(",", "."))));
        }

        return coords;
    }

    /**
     * Rounds z to n decimal places through Math.round; for example, roundTo(2.0000004, 6) is 2.0.
     */
    private static double roundTo(double z, double n) {
        return (double) Math.round(z * Math.pow(10, n)) / Math.pow(10, n);
    }
}
