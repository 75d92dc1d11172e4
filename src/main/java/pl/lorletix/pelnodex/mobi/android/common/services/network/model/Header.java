/*
 * Builds the header that goes with a network message, choosing among several generated protobuf
 * header classes by the numeric group of the message the Header was created for. A Header is
 * constructed with a message, or with none, which gives the UNKNOWN group. It can optionally be
 * given a nick. createProtobufObject then fills the chosen header from the OS version, the stored
 * user id and session id, the current device locale, the debug flag, the activation state and the
 * process-wide start time. The static appStartTime is shared by all headers and is set only by
 * start(), so headers built before start() carry 0. Which fields are filled differs by group, as
 * noted at each branch.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.util.Locale;

import pl.lorletix.protocol.mobile.messages.BrProtos;
import pl.lorletix.protocol.mobile.messages.CheckPointResponseProto;
import pl.lorletix.protocol.mobile.messages.CoreProtos;
import pl.lorletix.protocol.mobile.messages.CrProtos;
import pl.lorletix.protocol.mobile.messages.GmProtos;
import pl.lorletix.protocol.mobile.messages.MdrProtos;
import pl.lorletix.protocol.mobile.messages.ObdProtos;
import pl.lorletix.protocol.mobile.messages.PbaProtos;
import pl.lorletix.protocol.mobile.messages.PrProtos;
import pl.lorletix.protocol.mobile.messages.ProtocolMessages;
import pl.lorletix.protocol.mobile.messages.UsProtos;
import pl.lorletix.shared.protocol.HuProtos;
import pl.lorletix.pelnodex.mobi.android.common.BuildInfo;
import app.device.DeviceInfoUtils;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageGroup;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import app.device.AppEnvironment;

public class Header {
    /**
     * Seconds since the Unix epoch. It is static, so every Header instance reports the same value.
     * It holds 0 until start() is called, and each later call to start() overwrites it for all
     * headers built afterwards.
     */
    public static long appStartTime;
    private static final long serialVersionUID = 5951408187672832494L;
    /**
     * Chosen once in the constructor and never changed afterwards; its getMessageGroup() number is
     * the switch key in createProtobufObject.
     */
    private MessageGroup requestMessageType;
    /**
     * An empty string means no nick was supplied; createProtobufObject then fills it from
     * preferences and keeps that value in this field.
     */
    private String nick;

    /**
     * Records the current time in whole seconds; integer division truncates, so a clock reading of
     * 12,345,678 ms becomes 12,345 s.
     */
    public static void start() {
        appStartTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Uses the UNKNOWN group, so the header class is whichever branch that group's number selects
     * in createProtobufObject.
     */
    public Header() {
        requestMessageType = MessageGroup.UNKNOWN;
        nick = "";
    }

    /**
     * The group is looked up from the runtime class of the given message, not from any of its
     * field values. Passing null fails with a NullPointerException at getClass().
     */
    public Header(NetworkMessage messageType) {
        requestMessageType = MessageGroup.valueOf(messageType.getClass());
        this.nick = "";
    }

    /**
     * A non-empty value here suppresses the preferences fallback, and an empty string is treated
     * as unset. The value must not be null, because createProtobufObject calls equals on the nick.
     */
    public void setNick(String nick){
        this.nick = nick;
    }

    /**
     * Returns a new header object on every call, typed only as MessageNano, so callers must cast
     * to the protobuf class that matches their message group. Every input except the nick and the
     * group is read at call time. A changed session id, locale or debug setting therefore shows up
     * in the next header built, even from the same Header instance.
     */
    public MessageNano createProtobufObject() {
        // Activation is encoded as 2 when activated and 0 otherwise; every branch that carries an
        // autonomous field receives this same value.
        int autonomous = AppEnvironment.getActivation().isActivated() ? 2 : 0;
        // fall back to the stored nick when none was set explicitly
        if (nick.equals("")) {
            // The fallback is stored back into the field, so a later call on the same instance
            // reuses it even if the stored nick has changed. Lowercasing uses the device's default
            // locale, so the result can differ between locales, for example for the dotted and
            // dotless i. The lookup runs for every group, including group 15, whose header has no
            // nick.
            nick = PreferencesProvider.getInstance().getNick().toLowerCase(Locale.getDefault());
        }
        // Group numbers with no case here, such as 5, 8, 16 or 19 and up, fall through to the
        // default ProtocolMessages header.
        switch (requestMessageType.getMessageGroup()) {
            case 1:
                // Groups 1 through 4 use generated setter methods and set every field, including
                // the session id and demo, which is always false.
                CoreProtos.HeaderMessage coreProto = new CoreProtos.HeaderMessage();
                {
                    coreProto.osVersion = BuildInfo.osVersion;
                    coreProto.userId = PreferencesProvider.getInstance().getUserId();
                    coreProto.setLanguageCode(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()));
                    coreProto.setNick(nick);
                    coreProto.setDebug(AppConfig.isDebug());
                    coreProto.setAutonomous(autonomous);
                    coreProto.setDemo(false);
                    coreProto.setSessionId(PreferencesProvider.getInstance().getSessionId());
                    coreProto.setAppStartTime(appStartTime);
                }
                return coreProto;
            case 2:
                ObdProtos.HeaderMessage obdProto = new ObdProtos.HeaderMessage();
                {
                    obdProto.osVersion = BuildInfo.osVersion;
                    obdProto.userId = PreferencesProvider.getInstance().getUserId();
                    obdProto.setLanguageCode(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()));
                    obdProto.setNick(nick);
                    obdProto.setDebug(AppConfig.isDebug());
                    obdProto.setAutonomous(autonomous);
                    obdProto.setDemo(false);
                    obdProto.setSessionId(PreferencesProvider.getInstance().getSessionId());
                    obdProto.setAppStartTime(appStartTime);
                }
                return obdProto;
            case 3:
                BrProtos.HeaderMessage brProto = new BrProtos.HeaderMessage();
                {
                    brProto.osVersion = BuildInfo.osVersion;
                    brProto.userId = PreferencesProvider.getInstance().getUserId();
                    brProto.setLanguageCode(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()));
                    brProto.setNick(nick);
                    brProto.setDebug(AppConfig.isDebug());
                    brProto.setAutonomous(autonomous);
                    brProto.setDemo(false);
                    brProto.setSessionId(PreferencesProvider.getInstance().getSessionId());
                    brProto.setAppStartTime(appStartTime);
                }
                return brProto;
            case 4:
                CrProtos.HeaderMessage crProto = new CrProtos.HeaderMessage();
                {
                    crProto.osVersion = BuildInfo.osVersion;
                    crProto.userId = PreferencesProvider.getInstance().getUserId();
                    crProto.setLanguageCode(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()));
                    crProto.setNick(nick);
                    crProto.setDebug(AppConfig.isDebug());
                    crProto.setAutonomous(autonomous);
                    crProto.setDemo(false);
                    crProto.setAppStartTime(appStartTime);
                    crProto.setSessionId(PreferencesProvider.getInstance().getSessionId());
                }
                return crProto;
            case 6:
                // From group 6 on, fields are assigned directly instead of through setters, and no
                // demo value is set on these header classes.
                PrProtos.HeaderMessage prProto = new PrProtos.HeaderMessage();
                {
                    prProto.osVersion = BuildInfo.osVersion;
                    prProto.userId = PreferencesProvider.getInstance().getUserId();
                    prProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    prProto.nick = nick;
                    prProto.debug = AppConfig.isDebug();
                    prProto.autonomous = autonomous;
                    prProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    prProto.appStartTime = appStartTime;
                }
                return prProto;
            case 7:
                // Groups 7, 13, 14, 17 and 18 all build a PbaProtos header with identical content,
                // so the headers of these groups cannot be told apart by their class or their
                // fields.
                PbaProtos.HeaderMessage pbaProto = new PbaProtos.HeaderMessage();
                {
                    pbaProto.osVersion = BuildInfo.osVersion;
                    pbaProto.userId = PreferencesProvider.getInstance().getUserId();
                    pbaProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    pbaProto.nick = nick;
                    pbaProto.debug = AppConfig.isDebug();
                    pbaProto.autonomous = autonomous;
                    pbaProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    pbaProto.appStartTime = appStartTime;
                }
                return pbaProto;
            case 9:
                UsProtos.HeaderMessage usProto = new UsProtos.HeaderMessage();
                {
                    usProto.osVersion = BuildInfo.osVersion;
                    usProto.userId = PreferencesProvider.getInstance().getUserId();
                    usProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    usProto.nick = nick;
                    usProto.debug = AppConfig.isDebug();
                    usProto.autonomous = autonomous;
                    usProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    usProto.appStartTime = appStartTime;
                }
                return usProto;
            case 10:
                GmProtos.HeaderMessage gmProto = new GmProtos.HeaderMessage();
                {
                    gmProto.osVersion = BuildInfo.osVersion;
                    gmProto.userId = PreferencesProvider.getInstance().getUserId();
                    gmProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    gmProto.nick = nick;
                    gmProto.debug = AppConfig.isDebug();
                    gmProto.autonomous = autonomous;
                    gmProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    gmProto.appStartTime = appStartTime;
                }
                return gmProto;
            case 11:
                // Group 11 uses the header class from the CheckPointResponseProto schema; Polygon
                // can also read that schema's polygon format.
                CheckPointResponseProto.HeaderMessage azrProto = new CheckPointResponseProto.HeaderMessage();
                {
                    azrProto.osVersion = BuildInfo.osVersion;
                    azrProto.userId = PreferencesProvider.getInstance().getUserId();
                    azrProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    azrProto.nick = nick;
                    azrProto.debug = AppConfig.isDebug();
                    azrProto.autonomous = autonomous;
                    azrProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    azrProto.appStartTime = appStartTime;
                }
                return azrProto;
            case 12:
                MdrProtos.HeaderMessage mdrProto = new MdrProtos.HeaderMessage();
                {
                    mdrProto.osVersion = BuildInfo.osVersion;
                    mdrProto.userId = PreferencesProvider.getInstance().getUserId();
                    mdrProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    mdrProto.nick = nick;
                    mdrProto.debug = AppConfig.isDebug();
                    mdrProto.autonomous = autonomous;
                    mdrProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    mdrProto.appStartTime = appStartTime;
                }
                return mdrProto;
            case 13:
                PbaProtos.HeaderMessage uriProto = new PbaProtos.HeaderMessage();
                {
                    uriProto.osVersion = BuildInfo.osVersion;
                    uriProto.userId = PreferencesProvider.getInstance().getUserId();
                    uriProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    uriProto.nick = nick;
                    uriProto.debug = AppConfig.isDebug();
                    uriProto.autonomous = autonomous;
                    uriProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    uriProto.appStartTime = appStartTime;
                }
                return uriProto;
            case 14:
                PbaProtos.HeaderMessage pbProto = new PbaProtos.HeaderMessage();
                {
                    pbProto.osVersion = BuildInfo.osVersion;
                    pbProto.userId = PreferencesProvider.getInstance().getUserId();
                    pbProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    pbProto.nick = nick;
                    pbProto.debug = AppConfig.isDebug();
                    pbProto.autonomous = autonomous;
                    pbProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    pbProto.appStartTime = appStartTime;
                }
                return pbProto;
            case 15:
                // Group 15 builds the HuProtos header with only the OS version, user id, language,
                // debug flag and start time. Nick, autonomous, session id and demo are not set, so
                // the activation check and the nick lookup above have no effect on this branch.
                HuProtos.HeaderMessage huProto = new HuProtos.HeaderMessage();
                {
                    huProto.setOsVersion(BuildInfo.osVersion);
                    huProto.setUserId(PreferencesProvider.getInstance().getUserId());
                    huProto.setLanguageCode(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()));
                    huProto.setDebug(AppConfig.isDebug());
                    huProto.setAppStartTime(Header.appStartTime);
                }
                return huProto;
            case 17:
                PbaProtos.HeaderMessage cuisProto = new PbaProtos.HeaderMessage();
                {
                    cuisProto.osVersion = BuildInfo.osVersion;
                    cuisProto.userId = PreferencesProvider.getInstance().getUserId();
                    cuisProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    cuisProto.nick = nick;
                    cuisProto.debug = AppConfig.isDebug();
                    cuisProto.autonomous = autonomous;
                    cuisProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    cuisProto.appStartTime = appStartTime;
                }
                return cuisProto;
            case 18:
                PbaProtos.HeaderMessage cuicgProto = new PbaProtos.HeaderMessage();
                {
                    cuicgProto.osVersion = BuildInfo.osVersion;
                    cuicgProto.userId = PreferencesProvider.getInstance().getUserId();
                    cuicgProto.languageCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext());
                    cuicgProto.nick = nick;
                    cuicgProto.debug = AppConfig.isDebug();
                    cuicgProto.autonomous = autonomous;
                    cuicgProto.sessionId = PreferencesProvider.getInstance().getSessionId();
                    cuicgProto.appStartTime = appStartTime;
                }
                return cuicgProto;
            default:
                // The fallback header sets the same fields as groups 1 to 4, except the session
                // id, which is not set here.
                ProtocolMessages.HeaderMessage headerMessage = new ProtocolMessages.HeaderMessage();
                {
                    headerMessage.osVersion = BuildInfo.osVersion;
                    headerMessage.userId = PreferencesProvider.getInstance().getUserId();
                    headerMessage.setLanguageCode(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()));
                    headerMessage.setNick(nick);
                    headerMessage.setDebug(AppConfig.isDebug());
                    headerMessage.setAutonomous(autonomous);
                    headerMessage.setDemo(false);
                    headerMessage.setAppStartTime(appStartTime);
                }
                return headerMessage;
        }
    }
}
