/*
 * Fills the base registry with twelve analyzer views, each built with a number from 1 to 12 and a
 * file-writing logger. Registration order is kept by the base map, so this order is the order in
 * which PoiManager later refreshes, ticks and initializes them. A repeated key makes this
 * constructor throw IllegalStateException. Each brace block only scopes its own filters array,
 * which lets the name filters be reused.
 */
package app.poi.analysis;

import app.poi.measure.SectionAchievementTracker;
import app.map.poilayer.PoiImageDownloader;
import app.poi.analyzer.DynamicPoiAnalyzer;
import app.poi.analyzer.StaticPoiAnalyzer;
import app.poi.analyzer.UndercoverPoiAnalyzer;
import app.poi.advert.AdvertPoiAnalyzer;
import x.c.h.b.a.e.u.s.g.h.checkpoint.CheckPointPoiAnalyzer;
import app.highway.motile.HighwayPoiAnalyzer;
import app.highway.motile.MotilePoiAnalyzer;
import app.poi.filter.SectionPoiAnalyzer;
import x.c.h.b.a.e.u.s.g.h.signboard.SignboardAnalyzer;
import app.poi.analyzer2.NearestPoiAnalyzer;
import app.poi.analyzer2.ResultPoiAnalyzer;
import app.poi.analyzer.thanks.ThanksMessageAnalyzer;
import app.map.poifilter.DistancePoiFilter;
import app.map.poifilter.PoiFilter;
import app.map.poifilter.PreferencePoiFilter;
import app.crashlog.feature.ConsoleFileTagLogger;

public class DefaultAnalyzerRegistry extends AnalyzerRegistry {

    public DefaultAnalyzerRegistry() {
        super();

        {
            // The static and dynamic analyzers are the only ones given both a preference filter
            // and a distance filter. The other filtered analyzers get the preference filter alone.
            PoiFilter[] filters = new PoiFilter[] {
                    new PreferencePoiFilter(), new DistancePoiFilter()
            };

            register(new StaticPoiAnalyzer(3,
                    filters,
                    new ConsoleFileTagLogger("StaticPoiAnalyzer", "roadapp-log.txt")));
        }

        {
            PoiFilter[] filters = new PoiFilter[] {
                    new PreferencePoiFilter()
            };

            // Besides its filters, this one also receives a SectionAchievementTracker, which none
            // of the other registrations get.
            register(new SectionPoiAnalyzer(5,
                    filters, new SectionAchievementTracker(),
                    new ConsoleFileTagLogger("SectionPoiAnalyzer", "roadapp-log.txt")));
        }

        {
            PoiFilter[] filters = new PoiFilter[] {
                    new PreferencePoiFilter(),
                    new DistancePoiFilter()};


            register(new DynamicPoiAnalyzer(1,
                    filters,
                    new ConsoleFileTagLogger("DynamicPoiAnalyzer", "roadapp-log.txt")));
        }

        {
            PoiFilter[] filters = new PoiFilter[] {
                    new PreferencePoiFilter()
            };


            register(new UndercoverPoiAnalyzer(4,
                    filters,
                    new ConsoleFileTagLogger("UndercoverPoiAnalyzer", "roadapp-log.txt")));
        }

        {
            PoiFilter[] filters = new PoiFilter[] {
                    new PreferencePoiFilter()
            };


            // This one logs to roadapp-advert.txt while every other registration logs to
            // roadapp-log.txt. Like NearestPoiAnalyzer, it also receives a PoiImageDownloader.
            register(new AdvertPoiAnalyzer(2,
                    filters,
                    new ConsoleFileTagLogger("AdvertPoiAnalyzer", "roadapp-advert.txt"),
                    new PoiImageDownloader()));
        }

        {
            PoiFilter[] filters = new PoiFilter[] {
                    new PreferencePoiFilter()
            };


            register(new CheckPointPoiAnalyzer(6,
                    filters,
                    new ConsoleFileTagLogger("CheckPointPoiAnalyzer", "roadapp-log.txt")));
        }

        {
            // NearestPoiAnalyzer, ResultPoiAnalyzer and ThanksMessageAnalyzer take no filter array
            // at all. PoiManager routes NearestPoiAnalyzer's visible items into its secondary
            // statuses instead of the inform queue.
            register(new NearestPoiAnalyzer(7,
                    new ConsoleFileTagLogger("NearestPoiAnalyzer", "roadapp-log.txt"),
                    new PoiImageDownloader()));
        }

        {
            register(new ResultPoiAnalyzer(8,
                    new ConsoleFileTagLogger("ResultFromPoiAnalyzer", "roadapp-log.txt")));
        }

        {
            PoiFilter[] filters = new PoiFilter[] {
                    new PreferencePoiFilter(),
            };

            register(new HighwayPoiAnalyzer(9,
                    filters,
                    new ConsoleFileTagLogger("HighwayPoiAnalyzer", "roadapp-log.txt")));
        }

        {
            // PoiManager casts the view stored under key 10 to ThanksMessageAnalyzer when a
            // CONFIRM action arrives. Changing this number can break that cast if the number
            // becomes the key.
            register(new ThanksMessageAnalyzer(10,
                    new ConsoleFileTagLogger("ThanksMessageAnalyzer", "roadapp-log.txt")));
        }

        {
            PoiFilter[] filters = new PoiFilter[] {
                    new PreferencePoiFilter(),
            };

            register(new SignboardAnalyzer(11,
                    filters,
                    new ConsoleFileTagLogger("ThanksMessageAnalyzer", "roadapp-log.txt")));
        }

        {
            // Gets an empty filter array rather than none, and takes its logger tag from the
            // companion's getTAG() instead of a literal.
            register(new MotilePoiAnalyzer(12, new PoiFilter[]{},
                    new ConsoleFileTagLogger(MotilePoiAnalyzer.Companion.getTAG(), "roadapp-log.txt")));
        }
    }
}
