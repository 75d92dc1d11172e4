/*
 * Turns a traffic item (title, subtitle, type code, delay) into a sequence of recorded voice
 * prompts, and falls back to text-to-speech of the raw text whenever the item cannot be fully
 * matched. Lookup tables built in init map road numbers, city names, direction words and a few
 * keywords to prompts. announce is the entry point: it maps the type code, requires exactly one
 * road number in the subtitle, then adds any directions, cities and delay found. Any mismatch on
 * the way hands the text to speak, which maps each word through findSound and plays the result in
 * TTS mode.
 */
package app.traffic.informing

import app.crashlog.feature.ConsoleFileTagLogger
import app.device.AppEnvironment
import app.language.LanguageSwitcher
import app.log2.CompositeLogger
import app.sound.engine.CustomSound
import app.sound.engine.SoundMode
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.sound.engine.SoundSource
import rallevik.type.TrafficInformType

/**
 * Its only state is the four lookup maps and the logger, and every construction rebuilds all the
 * tables.
 */
class TrafficInformer {

    companion object{
        /**
         * These are the type codes that typeFromCode turns into a prompt; announce sends any other
         * code to the speech fallback.
         */
        private val trafficCodes = arrayListOf<Int>(
            TrafficInformType.TRAFFIC_INFORM_ACCIDENT.value,
            TrafficInformType.TRAFFIC_INFORM_ROADWORKS.value,
            TrafficInformType.ROAD_BLOCKED.value

        )
        /**
         * Returns the same ArrayList instance rather than a copy, so a change made by one caller
         * is seen by all.
         */
        fun getTrafficCodes() = trafficCodes
    }

    /**
     * Keys are matched exactly, including case, and only findSound reads this map, so it affects
     * only the speak path.
     */
    var keywordMap: MutableMap<String, SoundSource> = hashMapOf()
    /**
     * Keys are a lowercase letter followed by the number, matching what the regex in announce
     * extracts from the lowercased subtitle; a regex match with no key here, such as "a3", sends
     * announce to the speech fallback.
     */
    var roadMap: MutableMap<String, SoundSource> = hashMapOf()
    /**
     * Keys are single words because announce looks up each space-separated word on its own, so
     * multi-word names are keyed by their first word, e.g. "zielona".
     */
    var cityMap: MutableMap<String, SoundSource> = hashMapOf()
    var directionMap: MutableMap<String, SoundSource> = hashMapOf()
    /**
     * Used by announce; speak writes through LanguageSwitcher.logger instead.
     */
    var logger: CompositeLogger = ConsoleFileTagLogger(this::class.java.simpleName, "app-log.txt")

    /**
     * Runs on every construction, including the extra instance that announce creates for the road
     * lookup.
     */
    init {

        //keywordTypes -> MAIN
        keywordMap["Wypadek"] = SoundPrompt.TRAFFIC_ACCIDENT
        keywordMap["Roboty drogowe"] = SoundPrompt.TRAFFIC_ROADWORKS
        keywordMap["Zablokowana droga"] = SoundPrompt.TRAFFIC_ROAD_BLOCKED
        keywordMap["na"] = SoundPrompt.TRAFFIC_NA

        //roads
        roadMap["a1"] = SoundPrompt.A1
        roadMap["a2"] = SoundPrompt.A2
        roadMap["a4"] = SoundPrompt.A4
        roadMap["a6"] = SoundPrompt.A6
        roadMap["a8"] = SoundPrompt.A8
        roadMap["a18"] = SoundPrompt.A18
        roadMap["a50"] = SoundPrompt.A50

        //s
        roadMap["s1"] = SoundPrompt.S1
        roadMap["s2"] = SoundPrompt.S2
        roadMap["s3"] = SoundPrompt.S3
        roadMap["s5"] = SoundPrompt.S5
        roadMap["s6"] = SoundPrompt.S6
        roadMap["s7"] = SoundPrompt.S7
        roadMap["s8"] = SoundPrompt.S8
        roadMap["s10"] = SoundPrompt.S10
        roadMap["s11"] = SoundPrompt.S11
        roadMap["s12"] = SoundPrompt.S12
        roadMap["s14"] = SoundPrompt.S14
        roadMap["s16"] = SoundPrompt.S16
        roadMap["s17"] = SoundPrompt.S17
        roadMap["s19"] = SoundPrompt.S19
        roadMap["s22"] = SoundPrompt.S22
        roadMap["s50"] = SoundPrompt.S50
        roadMap["s51"] = SoundPrompt.S51
        roadMap["s52"] = SoundPrompt.S52
        roadMap["s61"] = SoundPrompt.S61
        roadMap["s74"] = SoundPrompt.S74
        roadMap["s79"] = SoundPrompt.S79
        roadMap["s86"] = SoundPrompt.S86

        //directionsTypes
        directionMap["odcinek"] = SoundPrompt.SECTION
        directionMap["obwodnica"] = SoundPrompt.BYPASS
        directionMap["północna"] = SoundPrompt.NORTHERN
        directionMap["południowa"] = SoundPrompt.SOUTHERN
        directionMap["wschodnia"] = SoundPrompt.EASTERN
        directionMap["zachodnia"] = SoundPrompt.WESTERN

        //cities
        cityMap["świnoujście"] = SoundPrompt.SWINOUJSCIE
        cityMap["szczecin"] = SoundPrompt.SZCZECIN
        cityMap["leszno"] = SoundPrompt.LESZNO
        cityMap["koszalin"] = SoundPrompt.KOSZALIN
        cityMap["gdańsk"] = SoundPrompt.GDANSK
        cityMap["gorzów"] = SoundPrompt.GORZOW
        cityMap["świecko"] = SoundPrompt.SWIECKO
        cityMap["bydgoszcz"] = SoundPrompt.BYDGOSZCZ
        cityMap["toruń"] = SoundPrompt.TORUN
        cityMap["poznań"] = SoundPrompt.POZNAN
        cityMap["konin"] = SoundPrompt.KONIN
        cityMap["zielona"] = SoundPrompt.ZIELONA_GORA
        cityMap["zgorzelec"] = SoundPrompt.ZGORZELEC
        cityMap["legnica"] = SoundPrompt.LEGNICA
        cityMap["wrocław"] = SoundPrompt.WROCLAW
        cityMap["opole"] = SoundPrompt.OPOLE
        cityMap["katowice"] = SoundPrompt.KATOWICE
        cityMap["gorzyczki"] = SoundPrompt.GORZYCZKI
        cityMap["cieszyn"] = SoundPrompt.CIESZYN
        cityMap["bielsko"] = SoundPrompt.BIELSKO_BIALA
        cityMap["kraków"] = SoundPrompt.KRAKOW
        cityMap["częstochowa"] = SoundPrompt.CZESTOCHOWA
        cityMap["piotrków"] = SoundPrompt.PIOTRKOW_TRYBUNALSKI
        cityMap["kielce"] = SoundPrompt.KIELCE
        cityMap["tarnów"] = SoundPrompt.TARNOW
        cityMap["rzeszów"] = SoundPrompt.RZESZOW
        cityMap["korczowa"] = SoundPrompt.KORCZOWA
        cityMap["lublin"] = SoundPrompt.LUBLIN
        cityMap["radom"] = SoundPrompt.RADOM
        cityMap["siedlce"] = SoundPrompt.SIELDCE
        cityMap["warszawa"] = SoundPrompt.WARSZAWA
        cityMap["łomża"] = SoundPrompt.LOMZA
        cityMap["białystok"] = SoundPrompt.BIALYSTOK
        cityMap["suwałki"] = SoundPrompt.SUWALKI
        cityMap["olsztynek"] = SoundPrompt.OLSZTYNEK
        cityMap["olsztyn"] = SoundPrompt.OLSZTYN
        cityMap["grudziądz"] = SoundPrompt.GRUDZIADZ
        cityMap["elbląg"] = SoundPrompt.ELBLAG
        cityMap["zwardoń"] = SoundPrompt.ZWARDON
        cityMap["olszyna"] = SoundPrompt.OLSZYNA
        cityMap["rabka"] = SoundPrompt.RABKA_ZDROJ
        cityMap["grzechotki"] = SoundPrompt.GRZECHOTKI
        cityMap["gop"] = SoundPrompt.GOP
        cityMap["trójmiasto"] = SoundPrompt.TROJMIASTO
        cityMap["lębork"] = SoundPrompt.LEBORK
        cityMap["kamienna"] = SoundPrompt.KAMIENNA
    }

    /**
     * Used as the fallback: each word becomes a prompt if a table knows it, or a CustomSound
     * carrying the word otherwise, and the delay phrase is appended at the end.
     */
    private fun speak(text:String, delay: Int)
    {
        LanguageSwitcher.logger.write("traffic informing - TTS $text , delay :$delay")
        val list = arrayListOf<SoundSource>()

        // findSound's last branch builds a CustomSound, so it never yields null and the !! holds;
        // a double space produces an empty word, which becomes a CustomSound of "".
        text.split(" ").forEachIndexed { _, s ->
            list.add(findSound(s)!!)
        }

        // Any positive delay is passed on, e.g. 3 adds nothing (0..4 bucket) while 8 adds the "10
        // minutes" phrase.
        if(delay > 0)
            list.addAll(getEventsForDelay(delay))

        if(list.isNotEmpty())
        {
            LanguageSwitcher.logger.write("traffic informing - play tts: ${list.size}")
            // UNKNOWN entries are dropped before the prompts are played with the TTS engine.
            SoundPlayer2.playSoundsWithEngine(list.filter { it != SoundPrompt.UNKNOWN }.toTypedArray(), SoundMode.TTS)
        }
    }

    /**
     * Rounds the delay to the nearest ten, e.g. 27 falls in 25..34 and gives DELAY, THIRTY,
     * MINUTES; 55 or more gives the over-an-hour prompt, and negative values give an empty list.
     */
    fun getEventsForDelay(delay: Int): List<SoundSource>
    {
        return if(delay in 0..4)
            emptyList()
        else if(delay in 5..14)
            listOf(SoundPrompt.TRAFFIC_DELAY, SoundPrompt.TRAFFIC_10, SoundPrompt.TRAFFIC_MINUTES)
        else if(delay in 15..24)
            listOf(SoundPrompt.TRAFFIC_DELAY, SoundPrompt.TRAFFIC_20, SoundPrompt.TRAFFIC_MINUTES)
        else if(delay in 25..34)
            listOf(SoundPrompt.TRAFFIC_DELAY, SoundPrompt.THIRTY, SoundPrompt.TRAFFIC_MINUTES)
        else if(delay in 35..44)
            listOf(SoundPrompt.TRAFFIC_DELAY, SoundPrompt.FOURTY, SoundPrompt.TRAFFIC_MINUTES)
        else if(delay in 45..54)
            listOf(SoundPrompt.TRAFFIC_DELAY, SoundPrompt.FIFTY, SoundPrompt.TRAFFIC_MINUTES)
        else if(delay in 55..Int.MAX_VALUE)
            listOf(SoundPrompt.TRAFFIC_DELAY, SoundPrompt.TRAFFIC_OVER_H)
        else
            emptyList()
    }

    /**
     * announce passes -1 for a null type, which lands in the else branch and triggers the
     * fallback.
     */
    fun typeFromCode(type: Int): SoundPrompt {
        return when(type)
        {
            TrafficInformType.TRAFFIC_INFORM_ACCIDENT.value -> SoundPrompt.TRAFFIC_ACCIDENT
            TrafficInformType.TRAFFIC_INFORM_ROADWORKS.value -> SoundPrompt.TRAFFIC_ROADWORKS
            TrafficInformType.ROAD_BLOCKED.value -> SoundPrompt.TRAFFIC_ROAD_BLOCKED
            else -> SoundPrompt.UNKNOWN
        }
    }

    /**
     * A missing key yields UNKNOWN instead of null, and announce tests for UNKNOWN, not null.
     */
    fun findCity(txt: String):SoundSource? = if(cityMap[txt] != null) cityMap[txt] else SoundPrompt.UNKNOWN
    fun findDirection(txt: String):SoundSource? = if(directionMap[txt] != null) directionMap[txt] else SoundPrompt.UNKNOWN
    fun findRoad(txt: String):SoundSource? = if(roadMap[txt] != null) roadMap[txt] else SoundPrompt.UNKNOWN

    /**
     * Tables are searched in order keyword, road, city, direction, and the first hit wins, so the
     * order matters only if a key appears in more than one table.
     */
    fun findSound(txt: String): SoundSource? {

        return if(keywordMap[txt] != null)
        {
            keywordMap[txt]
        } else if(roadMap[txt] != null) {
            roadMap[txt]
        } else if(cityMap[txt] != null){
            cityMap[txt]
        } else if(directionMap[txt] != null){
            directionMap[txt]
        } else {
            // An unmatched word is passed on as a CustomSound that carries the word itself.
            CustomSound(txt, true)
        }
    }

    fun announce(title: String, subtitle: String, ralleVik: TrafficInformationItem)
    {
        val list = arrayListOf<SoundSource>()

        logger.write("traffic informing - SOUNDS start, title : $title , subtitle: $subtitle traffic poi delay: ${ralleVik.delay}")
        // The type prompt always comes first in the list, so UNKNOWN here means the code was null
        // or unrecognised.
        list.add(typeFromCode(ralleVik.type ?: -1))

        if(list.contains(SoundPrompt.UNKNOWN))
        {
            logger.write("traffic informing - TTS: 200 unknown")
            speak("$title $subtitle", ralleVik.delay ?: 0)
            return
        }

        // Lowercasing makes the subtitle match the lowercase road, city and direction keys, Polish
        // letters included.
        val lowerSubtitle = subtitle.lowercase()
        // road numbers such as a1 or s7
        val roadRegex = "[sSaA]\\d{1,2}".toRegex()

        if(roadRegex.containsMatchIn(lowerSubtitle))
        {
            val roads = roadRegex.findAll(lowerSubtitle).map { it.value }.toList()
            // Two or more road numbers, e.g. "a1 s7", are too ambiguous to announce from prompts,
            // so the text is spoken instead.
            if(roads.size != 1)
            {
                logger.write("traffic informing - TTS: 227 unknown")
                speak("$title $subtitle", ralleVik.delay ?: 0)
                return
            }

            logger.write("traffic informing - play: NA drodze A/S")
            list.add(SoundPrompt.TRAFFIC_NA)
            // The lookup uses a freshly built instance, so it reads the default road table even if
            // this instance's roadMap was replaced.
            list.add(TrafficInformer().findRoad(roads.get(0)) ?: SoundPrompt.UNKNOWN)

            // At this point the type is known, so only an unmatched road can put UNKNOWN into the
            // list.
            if(list.contains(SoundPrompt.UNKNOWN))
            {
                logger.write("traffic informing - TTS: 220 unknown")
                speak("$title $subtitle", ralleVik.delay ?: 0)
                return
            } else {

                // Words are split on spaces only, so a word with punctuation attached, such as
                // "poznań,", matches no city or direction.
                val split = lowerSubtitle.split(" ")
                val directions = arrayListOf<SoundSource>()
                val cities = arrayListOf<SoundSource>()

                split.forEach { string ->
                    directions.add(findDirection(string) ?: SoundPrompt.UNKNOWN)
                    cities.add(findCity(string) ?: SoundPrompt.UNKNOWN)
                }

                val directionsFiltered = directions.filter { it != SoundPrompt.UNKNOWN }
                val citiesFiltered = cities.filter { it != SoundPrompt.UNKNOWN }

                // When both are found, all directions come before all cities, each group kept in
                // subtitle order.
                if(directionsFiltered.size > 0 && citiesFiltered.size > 0)
                {
                    list.addAll(directionsFiltered)
                    list.addAll(citiesFiltered)
                } else if(directionsFiltered.isEmpty() && citiesFiltered.size > 0){

                    // With no direction but several cities, SECTION is added before them, as in a
                    // stretch between two places; a lone city is added alone, and directions
                    // without any city are dropped.
                    if(citiesFiltered.size > 1)
                        list.add(SoundPrompt.SECTION)

                    list.addAll(citiesFiltered)
                }

                // Only delays above 9 are announced here, so 5..9 is silent on this path even
                // though speak would say "10 minutes".
                if ((ralleVik.delay ?: 0) > 9)
                    list.addAll(getEventsForDelay(ralleVik.delay ?: -1))

                if(list.size > 0)
                {
                    list.forEach {
                        logger.write("traffic informing - SOUND to play with lector : ${it.getTtsString(AppEnvironment.context)}")
                    }
                    // E.g. type accident, subtitle "A2 Poznań Konin", delay 12 gives ACCIDENT, NA,
                    // A2, SECTION, POZNAN, KONIN, DELAY, 10, MINUTES.
                    SoundPlayer2.playSounds(*list.filter { it != SoundPrompt.UNKNOWN }.toTypedArray())
                }

            }
        } else {
            // A subtitle with no road number cannot be built from prompts, so the whole title and
            // subtitle are spoken.
            logger.write("traffic informing - TTS: 233 unknown")
            speak("$title $subtitle", ralleVik.delay ?: 0)
        }
    }

}
