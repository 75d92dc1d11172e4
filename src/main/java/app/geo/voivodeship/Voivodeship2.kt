package app.geo.voivodeship

import app.gps.model.Polygon2
import app.permission.PolygonContainment
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.network.model.Coordinates

/**
 * Only silences the IDE's duplicated-code inspection, which the many similarly shaped coordinate
 * lists would otherwise trigger. It has no effect on compiled behaviour.
 */
@Suppress("DuplicatedCode")
enum class Voivodeship2(val polygon: Polygon2) {

    /**
     * Each constant hands a plain list of points to the secondary constructor below, which wraps
     * the list in a Polygon2. Here 19 entries trace 18 distinct vertices, because the first point
     * is repeated as the last. First values span 51.0206 to 53.7508 and second values span 15.6979
     * to 19.1991. findByLocation tests constants in declaration order, so this polygon is checked
     * first.
     */
    WIELKOPOLSKIE(
        listOf(
            Coordinates(53.1154940500641, 16.1080324689187),
            Coordinates(53.2847051292422, 16.5418947470863),
            Coordinates(53.5427663764694, 16.3793086840390),
            Coordinates(53.7508321179678, 16.9235843208597),
            Coordinates(53.5518893208031, 17.4728078538593),
            Coordinates(52.7594136295754, 17.5857363155225),
            Coordinates(52.4932450064414, 18.9602777072521),
            Coordinates(52.2076200885323, 19.1990697991052),
            Coordinates(51.9974837397945, 18.8097829639992),
            Coordinates(51.7427053817763, 18.7469479368098),
            Coordinates(51.7008878532959, 18.5018400155117),
            Coordinates(51.0974931999712, 18.2297983666630),
            Coordinates(51.0206108082830, 17.8004168350819),
            Coordinates(51.5029098671449, 17.4674075388157),
            Coordinates(51.4770733128495, 16.7974978881791),
            Coordinates(52.0460542103494, 15.7566752097409),
            Coordinates(52.7368874859120, 15.6978567891851),
            Coordinates(53.1126623391057, 15.8868330038077),
            Coordinates(53.1154940500641, 16.1080324689187)
        )
    ),

    /**
     * There are 21 entries, which give 20 distinct vertices once the repeated opening point is
     * discounted. First values range from 50.9471 to 53.5650 and second values from 19.1607 to
     * 23.2266. The lookup stops at the first match, so a point that this polygon and a later one
     * both report as inside resolves here.
     */
    MAZOWIECKIE(
        listOf(
            Coordinates(53.4973940378624, 21.1813726492962),
            Coordinates(53.5649856799292, 21.6669877093430),
            Coordinates(53.2197939722234, 21.7777911012277),
            Coordinates(52.9646087330521, 22.0803372406729),
            Coordinates(52.8485722110634, 22.5335214527566),
            Coordinates(52.4892591914090, 22.6453647108356),
            Coordinates(52.3068364619479, 23.2265882554690),
            Coordinates(51.9669642151674, 22.9281851197832),
            Coordinates(51.8804092648790, 21.9884858984914),
            Coordinates(50.9471400704163, 21.8105277429081),
            Coordinates(51.0623785033551, 20.6398333617341),
            Coordinates(51.3501146667252, 20.3173753562515),
            Coordinates(51.7088953335292, 20.3055601236866),
            Coordinates(51.7970443237251, 20.4989357629677),
            Coordinates(51.8590508858605, 20.1766748588615),
            Coordinates(52.1646943457521, 20.0006644363832),
            Coordinates(52.4252293031551, 19.1607327674520),
            Coordinates(52.7314654280643, 19.4112262651758),
            Coordinates(52.9945534203313, 19.3566056414612),
            Coordinates(53.1962383985578, 19.5808531886870),
            Coordinates(53.4973940378624, 21.1813726492962)
        )
    ),

    /**
     * There are 19 entries that close back on the first point, giving 18 distinct vertices. First
     * values run from 50.1580 to 52.3804. Second values reach 24.2346, which is the highest second
     * value among the constants that repeat their first point.
     */
    LUBELSKIE(
        listOf(
            Coordinates(51.4650416956535, 21.6845615497966),
            Coordinates(51.6473131836496, 21.5200707936385),
            Coordinates(51.7764676853709, 21.7967029135189),
            Coordinates(52.0585090373077, 21.8318628159675),
            Coordinates(52.1971350187846, 22.9026193310774),
            Coordinates(52.3803688779432, 23.1663387109614),
            Coordinates(52.1294617960194, 23.7359205498600),
            Coordinates(51.7247308725187, 23.6320606528160),
            Coordinates(51.3488656075046, 23.7343179246808),
            Coordinates(50.9149680979453, 24.2345512780905),
            Coordinates(50.5966495233270, 24.1894913419280),
            Coordinates(50.3265944129476, 24.0493295124434),
            Coordinates(50.1580435024343, 23.5823024659864),
            Coordinates(50.3050302180220, 23.3286703051710),
            Coordinates(50.2099135488466, 22.6016522557916),
            Coordinates(50.3379205124735, 22.3210057733541),
            Coordinates(50.5065084744620, 22.4066991231773),
            Coordinates(50.7234738636396, 21.7926566087231),
            Coordinates(51.4650416956535, 21.6845615497966)
        )
    ),

    /**
     * There are 13 entries and 12 distinct vertices, ending on a copy of the first point. First
     * values range from 51.2742 to 53.2013 and second values from 14.4353 to 16.5046. This
     * constant is declared after WIELKOPOLSKIE, so a point that both polygons report as contained
     * returns WIELKOPOLSKIE.
     */
    LUBUSKIE(
        listOf(
            Coordinates(52.7069592555656, 14.5980230889075),
            Coordinates(52.9790118506684, 14.8697304269782),
            Coordinates(53.2012554990268, 16.0335274979678),
            Coordinates(52.1628291108445, 15.9457163741258),
            Coordinates(51.7348716784091, 16.5046330362733),
            Coordinates(51.5642460180175, 16.2819217618178),
            Coordinates(51.6826235163567, 15.9978726169932),
            Coordinates(51.3524898490536, 15.6356638194597),
            Coordinates(51.2741577106062, 14.9301676748006),
            Coordinates(51.8070424324213, 14.4911284820328),
            Coordinates(52.0660237270127, 14.6378015798643),
            Coordinates(52.4090132932438, 14.4353475368294),
            Coordinates(52.7069592555656, 14.5980230889075)
        )
    ),

    /**
     * There are 15 entries and 14 distinct vertices, closing on the first point. First values
     * cover 50.7434 to 52.4425 and second values cover 17.9809 to 20.7220. Reordering this
     * constant relative to its neighbours changes which constant wins for any point that several
     * polygons contain.
     */
    LODZKIE(
        listOf(
            Coordinates(52.4424678307234, 19.1351736238081),
            Coordinates(52.3527349972265, 20.0730903102077),
            Coordinates(51.7495740105919, 20.7219826463312),
            Coordinates(51.1726797572189, 20.4477643755229),
            Coordinates(51.1096207632316, 20.1212826574389),
            Coordinates(50.8971188507685, 20.1017376109591),
            Coordinates(50.7433754270936, 19.7216977523114),
            Coordinates(50.9485811869561, 19.2942509270815),
            Coordinates(51.0890687411805, 18.1006948081111),
            Coordinates(51.3852003569687, 17.9809429290141),
            Coordinates(51.5460742789740, 18.2878953144362),
            Coordinates(51.8539180643258, 18.3309858158549),
            Coordinates(51.9144288793838, 18.5996776433205),
            Coordinates(52.1310786061164, 18.6425614887346),
            Coordinates(52.4424678307234, 19.1351736238081)
        )
    ),

    /**
     * There are 16 entries and 15 distinct vertices. First values range from 53.4909 to 54.9261
     * and second values from 16.6249 to 19.7350. Around first values 54.45 to 54.69, the second
     * values go 18.90, 18.86, 18.61, 18.86, then 19.74. The outline doubles back there, so the
     * polygon is not convex.
     */
    POMORSKIE(
        listOf(
            Coordinates(53.8814203340654, 16.7654561629233),
            Coordinates(54.6363108666574, 16.6249066602767),
            Coordinates(54.8808720861260, 17.6450122949906),
            Coordinates(54.9261276123992, 18.3708399225670),
            Coordinates(54.6944987356064, 18.8955871074252),
            Coordinates(54.5303662671386, 18.8554844545624),
            Coordinates(54.5819124936286, 18.6111404630010),
            Coordinates(54.4533994837199, 18.8646115232757),
            Coordinates(54.4864003606703, 19.7350474226245),
            Coordinates(54.1680912163116, 19.3332005495134),
            Coordinates(53.8769085599292, 19.6681683875116),
            Coordinates(53.4909339616901, 19.1526515201235),
            Coordinates(53.6772827533783, 18.0835772897815),
            Coordinates(53.3935847077216, 17.4134155341225),
            Coordinates(53.4425899494465, 16.9415856610455),
            Coordinates(53.8814203340654, 16.7654561629233)
        )
    ),

    /**
     * There are 16 entries and 15 distinct vertices, closing on the first point. First values span
     * 52.5314 to 54.5584 and second values span 14.0445 to 17.0778. The value 14.0445 is the
     * smallest second value of any constant.
     */
    ZACHODNIOPOMORSKIE(
        listOf(
            Coordinates(54.5519039048343, 16.3909722058443),
            Coordinates(54.5584183236206, 16.8788803598526),
            Coordinates(54.1636159342721, 16.8886750849759),
            Coordinates(53.9337606024670, 17.0778096323107),
            Coordinates(53.5872576951890, 16.9649973336415),
            Coordinates(53.4475753557716, 16.6599118955630),
            Coordinates(53.3088492459706, 16.8129187616620),
            Coordinates(53.1373882087253, 16.7014108685905),
            Coordinates(52.9379651229977, 16.3326933668436),
            Coordinates(53.0188584260434, 15.8778151310306),
            Coordinates(52.7986613248375, 14.9685459350594),
            Coordinates(52.5313735080921, 14.7309716873776),
            Coordinates(52.7756161180365, 14.0445052660536),
            Coordinates(53.2762866005566, 14.3359821564730),
            Coordinates(53.9977903395100, 14.1305811097104),
            Coordinates(54.5519039048343, 16.3909722058443)
        )
    ),

    /**
     * There are 14 entries and 13 distinct vertices, ending on a repeat of the first point. First
     * values range from 52.1889 to 54.5071 and second values from 21.5395 to 24.0335.
     */
    PODLASKIE(
        listOf(
            Coordinates(53.3519123187703, 21.5740517027594),
            Coordinates(53.5700709610394, 21.5543121969042),
            Coordinates(53.8531469570995, 22.6360013402817),
            Coordinates(54.2326589690892, 22.3817820204087),
            Coordinates(54.5071068375631, 22.9078027261002),
            Coordinates(54.2202665668010, 23.5577894358824),
            Coordinates(53.1804422857929, 24.0156203673763),
            Coordinates(52.6813103131941, 24.0335139611218),
            Coordinates(52.1888781291282, 23.2117222076219),
            Coordinates(52.2948090276297, 22.5623175269590),
            Coordinates(52.6986066841741, 22.3774913851182),
            Coordinates(52.7798673755282, 21.9684086236815),
            Coordinates(53.2092043170617, 21.5395917743887),
            Coordinates(53.3519123187703, 21.5740517027594)
        )
    ),

    /**
     * There are 14 entries and 13 distinct vertices, closing on the first point. First values run
     * from 53.0431 to 54.5515 and second values from 19.0359 to 22.9040. This is a wide shape,
     * covering almost four units of second value but only about one and a half of first value.
     */
    WARMINSKO_MAZURSKIE(
        listOf(
            Coordinates(53.9076898159162, 19.3765650754361),
            Coordinates(54.0681964484211, 19.1290812506184),
            Coordinates(54.3229682909698, 19.1672599850011),
            Coordinates(54.5514566206047, 19.6297952534739),
            Coordinates(54.3683414803977, 22.9039537552772),
            Coordinates(54.1714468209559, 22.6548855817851),
            Coordinates(53.9202405508325, 22.8826964075582),
            Coordinates(53.6268153058585, 22.6499426450224),
            Coordinates(53.0430781795064, 20.3293838087532),
            Coordinates(53.0541408226850, 19.7400003930597),
            Coordinates(53.2471055256697, 19.6171203958437),
            Coordinates(53.3395047198513, 19.1656216497543),
            Coordinates(53.6408246258462, 19.0359161187388),
            Coordinates(53.9076898159162, 19.3765650754361)
        )
    ),

    /**
     * There are 11 entries and 10 distinct vertices, with the final entry copying the first. First
     * values range from 49.8726 to 51.2939 and second values from 16.8080 to 18.7529.
     */
    OPOLSKIE(
        listOf(
            Coordinates(50.1851067027043, 17.4963575603336),
            Coordinates(50.4459262890602, 16.8079634109009),
            Coordinates(51.1643772603392, 17.5256708152433),
            Coordinates(51.2939293879503, 17.8231421259850),
            Coordinates(51.1169918603799, 18.7528554833370),
            Coordinates(50.7150650753959, 18.5989877697745),
            Coordinates(50.5214416638555, 18.7032287889407),
            Coordinates(50.4120481641972, 18.4954139713524),
            Coordinates(50.1691827830446, 18.4861546959031),
            Coordinates(49.8725599269234, 17.8722453354166),
            Coordinates(50.1851067027043, 17.4963575603336)
        )
    ),

    /**
     * There are 19 entries and 18 distinct vertices, closing on the first point. First values
     * range from 50.0008 to 51.9017 and second values from 14.7378 to 17.8927. A point that an
     * earlier constant already contains never reaches this test.
     */
    DOLNOSLASKIE(
        listOf(
            Coordinates(51.6087615663320, 15.6725321239056),
            Coordinates(51.9017413722188, 15.9686047702760),
            Coordinates(51.7734559361701, 16.2719544709850),
            Coordinates(51.8761980052664, 16.5725814214486),
            Coordinates(51.6475919658872, 16.9833813404301),
            Coordinates(51.7023431609556, 17.5468500791968),
            Coordinates(51.1676481385009, 17.8926545302103),
            Coordinates(51.0623853795625, 17.6077151530778),
            Coordinates(50.5553936497070, 17.3213367075755),
            Coordinates(50.3847385907864, 17.0212031085920),
            Coordinates(50.1569391020220, 17.0966967543998),
            Coordinates(50.0007953881640, 16.6679164104491),
            Coordinates(50.3621772305075, 16.1242515226014),
            Coordinates(50.5214945235409, 16.1503658079269),
            Coordinates(50.6812096979689, 15.3482155843135),
            Coordinates(50.8995769335053, 15.1422673682413),
            Coordinates(50.8162213732832, 14.7378299404595),
            Coordinates(51.4339785999514, 14.8961465691870),
            Coordinates(51.6087615663320, 15.6725321239056)
        )
    ),

    /**
     * There are 13 entries and 12 distinct vertices, closing on the first point. First values
     * cover 49.3125 to 51.1564 and second values cover 17.9354 to 20.0726.
     */
    SLASKIE(
        listOf(
            Coordinates(51.1564372681567, 18.9059397783702),
            Coordinates(50.9380826448054, 19.8466829768116),
            Coordinates(50.4938688491340, 20.0726281240831),
            Coordinates(50.3216822985119, 19.5646619600505),
            Coordinates(50.0287875530139, 19.2716640330104),
            Coordinates(49.6123997245127, 19.5800443130071),
            Coordinates(49.3125412616141, 19.2112562832618),
            Coordinates(49.3139311119654, 18.9227063038543),
            Coordinates(49.8338106206101, 18.5142584112243),
            Coordinates(50.0569538034069, 17.9354249154155),
            Coordinates(50.3062772012337, 18.3125218859022),
            Coordinates(51.1268296204829, 18.6014722582450),
            Coordinates(51.1564372681567, 18.9059397783702)
        )
    ),

    /**
     * There are 11 entries despite the blank line. The blank line only splits the source and adds
     * nothing to the list. That gives 10 distinct vertices once the closing repeat is dropped.
     * First values range from 50.0913 to 51.4421 and second values from 19.6315 to 21.9686.
     */
    SWIETOKRZYSKIE(
        listOf(
            Coordinates(50.6298229970266, 19.7234768386750),
            Coordinates(50.8209503923115, 19.6315018863984),
            Coordinates(51.4421095878143, 20.4246314126755),
            Coordinates(51.2489001709055, 20.7223489283503),
            Coordinates(51.1603896980368, 21.8499156489639),

            Coordinates(50.8163506950840, 21.9685886334873),
            Coordinates(50.2397561531398, 21.2215578422783),
            Coordinates(50.0912541027100, 20.4154428832187),
            Coordinates(50.3800038531612, 20.2065749866352),
            Coordinates(50.4704419494869, 19.7343779149305),
            Coordinates(50.6298229970266, 19.7234768386750)
        )
    ),

    /**
     * There are 13 entries and 12 distinct vertices, ending on a copy of the first point. First
     * values run from 52.2364 to 53.8803 and second values from 17.1521 to 19.8587.
     */
    KUJAWSKO_POMORSKIE(
        listOf(
            Coordinates(53.7492824738067, 17.7026043021839),
            Coordinates(53.8802546325629, 18.0594938343288),
            Coordinates(53.7992059644456, 18.8128970046425),
            Coordinates(53.4206730342020, 19.7431386370031),
            Coordinates(53.1277776212703, 19.8586848675331),
            Coordinates(52.3176032422053, 19.3552264078106),
            Coordinates(52.2363981260261, 18.7258103902438),
            Coordinates(52.6963472783855, 17.3246449850251),
            Coordinates(52.8719125324528, 17.3609654667601),
            Coordinates(52.9834970929362, 17.2021896006500),
            Coordinates(53.2288105515593, 17.3073536189303),
            Coordinates(53.4090218010064, 17.1520788319922),
            Coordinates(53.7492824738067, 17.7026043021839)
        )
    ),

    /**
     * There are 13 entries and 12 distinct vertices, closing on the first point. First values span
     * 49.0804 to 50.5643 and second values span 18.9851 to 21.4741.
     */
    MALOPOLSKIE(
        listOf(
            Coordinates(50.5537028262811, 19.8959207187261),
            Coordinates(50.5643215107567, 20.3059310484297),
            Coordinates(50.3045666561482, 20.4698981619669),
            Coordinates(50.4392227898889, 21.2625837946100),
            Coordinates(49.3682466513371, 21.4741385334290),
            Coordinates(49.1961081798561, 20.9293727254896),
            Coordinates(49.2957299236637, 20.3570480550910),
            Coordinates(49.0803972371056, 20.1005618516827),
            Coordinates(49.1306558006126, 19.6992103883975),
            Coordinates(49.3664427392819, 19.6836927814213),
            Coordinates(49.9692912270285, 18.9850728396020),
            Coordinates(50.4965732855838, 19.4582160553259),
            Coordinates(50.5537028262811, 19.8959207187261)
        )
    ),

    /**
     * There are 11 entries and 10 distinct vertices, with the last entry copying the first. First
     * values range from 48.9299 to 50.9204 and second values from 21.0461 to 23.5930. The value
     * 48.9299 is the smallest first value of any constant.
     */
    PODKARPACKIE(
        listOf(
            Coordinates(50.6046922443533, 21.5484108037868),
            Coordinates(50.9204285360478, 22.0568539468723),
            Coordinates(50.6507824229579, 22.5980502792920),
            Coordinates(50.4384058979216, 22.6053295416426),
            Coordinates(50.5104550719761, 23.3623043569628),
            Coordinates(50.3637602412764, 23.5929950483502),
            Coordinates(49.5045996836466, 22.7639499782265),
            Coordinates(48.9298952851620, 22.954363062453),
            Coordinates(49.3697302476717, 21.3219134858608),
            Coordinates(50.2657572186698, 21.0461006979696),
            Coordinates(50.6046922443533, 21.5484108037868)
        )
    ),

    /**
     * The trailing comments number the 57 points in order, and the blank lines group them in fives
     * without changing the list. The trailing comma after the last point is allowed in Kotlin.
     * Points carry five decimals instead of the thirteen used above. First values span 53.90782 to
     * 56.42138 and second values span 21.03172 to 26.86593. Both maxima are the largest of any
     * constant. This is the last non-empty polygon findByLocation tests.
     */
    LITWA(
        listOf(
            Coordinates(54.36331, 22.79215), // 1
            Coordinates(54.55711, 22.70597), // 2
            Coordinates(54.75002, 22.78316), // 3
            Coordinates(54.83251, 22.87690), // 4
            Coordinates(55.04892, 22.59362), // 5

            Coordinates(55.04583, 22.09696), // 6
            Coordinates(55.28164, 21.27755), // 7
            Coordinates(55.69711, 21.03992), // 8
            Coordinates(56.05082, 21.03172), // 9
            Coordinates(56.32038, 21.64167), // 10

            Coordinates(56.42138, 22.16251), // 11
            Coordinates(56.35962, 23.39982), // 12
            Coordinates(56.27540, 24.40770), // 13
            Coordinates(56.41861, 24.90229), // 14
            Coordinates(55.98906, 26.03833), // 15

            Coordinates(55.75326, 26.34970), // 16
            Coordinates(55.68073, 26.63045), // 17
            Coordinates(55.38394, 26.52812), // 18
            Coordinates(55.32094, 26.86593), // 19
            Coordinates(55.14620, 26.55708), // 20

            Coordinates(55.09185, 26.25242), // 21
            Coordinates(54.95471, 26.08069), // 22
            Coordinates(54.81885, 25.74784), // 23
            Coordinates(54.55809, 25.73263), // 24
            Coordinates(54.34402, 25.64501), // 25

            Coordinates(54.16567, 25.78344), // 26
            Coordinates(54.16620, 25.53008), // 27
            Coordinates(54.29383, 25.42734), // 28
            Coordinates(54.14752, 25.07962), // 29
            Coordinates(54.13197, 24.83028), // 30

            Coordinates(54.03523, 24.85018), // 31
            Coordinates(53.95101, 24.66172), // 32
            Coordinates(53.90782, 24.32276), // 33
            Coordinates(53.95660, 23.51898), // 34
            Coordinates(53.98682, 23.48740), // 35

            Coordinates(54.00879, 23.50388), // 36
            Coordinates(54.04402, 23.53343), // 37
            Coordinates(54.17790, 23.45708), // 38
            Coordinates(54.22944, 23.36260), // 39
            Coordinates(54.26010, 23.23334), // 40

            Coordinates(54.29311, 23.16687), // 41
            Coordinates(54.30856, 23.15320), // 42
            Coordinates(54.31229, 23.14270), // 43
            Coordinates(54.29443, 23.09326), // 44
            Coordinates(54.31598, 23.04225), // 45

            Coordinates(54.32587, 23.04643), // 46
            Coordinates(54.34112, 23.06168), // 47
            Coordinates(54.34426, 23.05749), // 48
            Coordinates(54.36190, 22.99392), // 49
            Coordinates(54.38286, 23.01024), // 50

            Coordinates(54.38457, 22.98474), // 51
            Coordinates(54.38964, 22.98379), // 52
            Coordinates(54.40019, 22.89137), // 53
            Coordinates(54.40954, 22.88337), // 54
            Coordinates(54.40704, 22.85019), // 55

            Coordinates(54.40155, 22.82959), // 56
            Coordinates(54.37032, 22.81015), // 57
        )
    ),

    /**
     * The empty list takes its element type from the secondary constructor's List<Coordinates>
     * parameter, which yields a Polygon2 with no points. DEFAULT is declared last, so
     * findByLocation reaches it only after every other polygon has failed. Whether
     * containsCoordinates returns true or false for it, the result is DEFAULT. The semicolon ends
     * the entry list, which Kotlin requires because members follow it.
     */
    DEFAULT(arrayListOf());

    /**
     * This secondary constructor delegates to the primary one, so every constant is built through
     * it. toMutableList copies the entries into a new mutable list. As a result, each Polygon2
     * holds its own list rather than the read-only literal passed in, and no two constants share
     * one. The polygon property is a val, so a constant's Polygon2 reference cannot be reassigned.
     */
    constructor(coordinates: List<Coordinates>) : this(Polygon2(coordinates.toMutableList()))

    /**
     * The companion object holds the lookup, so callers use Voivodeship2.findByLocation directly
     * without needing a constant first.
     */
    companion object {

        // First region whose polygon contains the location, DEFAULT if none or no location
        fun findByLocation(location: ISimpleLocation?): Voivodeship2 {
            // A null location returns DEFAULT immediately, without testing any polygon.
            location ?: return DEFAULT

            // values() returns all 18 constants in declaration order, with DEFAULT last, and
            // Kotlin builds a new array for it on each call. firstOrNull stops at the first
            // polygon for which containsCoordinates returns true, so earlier declarations take
            // priority. For example, a location that no polygon contains costs 18 containment
            // checks, including DEFAULT's, and then falls through to the elvis default. Latitude
            // and longitude go in as two separate numbers rather than as a Coordinates pair.
            return values().firstOrNull { voivodeship ->
                PolygonContainment.containsCoordinates(
                    voivodeship.polygon,
                    location.latitude,
                    location.longitude
                )
            } ?: DEFAULT
        }

    }

}
