/*
 * Presenter behind the HUD screen. It owns a HudEventsPresenter that feeds it events and turns
 * them into HudView calls. It keeps the last network, POI and GPS statuses so that a change to any
 * one can pick the single message shown: no-internet first, then no-events, then no-GPS, else the
 * default state. initialize shows the HUD before subscribing. uninitialize only unsubscribes,
 * while onFinished finishes the view.
 */
package app.hud.presenter;

import android.os.Bundle;

import pl.lorletix.pelnodex.mobi.android.core.R;

import app.location.status.StatusHolder;
import app.navigation.progress.NavigationInstruction;
import app.poi.model.types.PolygonPoi;
import app.poi.model.types.SectionPoi;
import app.poi.model2.DistancePoi;

public class HudPresenter implements HudContracts.HudLifecycle, HudEventsSource.HudEventsListener {

    private HudContracts.HudView view;

    /**
     * Only the value 1 changes the message for these codes. Both start at 0 and are replayed
     * whenever GPS returns to ACTIVE.
     */
    private int networkStatus = 0;
    private int poiStatus = 0;
    private StatusHolder.Status2 gpsStatus = StatusHolder.Status2.ACTIVE;

    private HudEventsSource events;

    public HudPresenter(HudContracts.HudView view) {
        this.view = view;
        this.events = new HudEventsPresenter(this);
    }

    /**
     * The fragment tag is always stored, and a null informStatus yields a bundle holding only that
     * tag. Otherwise the bundle gets course, distance and icon, plus the section length for a
     * SectionPoi. For example, a section in state 2 gets the section length icon instead of its
     * own image.
     */
    private Bundle buildInformBundle(DistancePoi informStatus, String fragmentTag) {
        Bundle bundle = new Bundle();
        bundle.putString("HUD_INFORM_FRAGMENT", fragmentTag);
        if (informStatus != null) {
            bundle.putInt("HudNormalInformFragmentDirection", informStatus.getCourse());
            bundle.putInt("HudNormalInformFragmentDistance", informStatus.getDistance());

            int iconId = (int) informStatus.getImageId();
            if (informStatus instanceof SectionPoi) {
                SectionPoi sectionPoi = (SectionPoi) informStatus;
                // section states 0 and 2 show the section length icon
                if (sectionPoi.getState() == 0 || sectionPoi.getState() == 2) {
                    iconId = R.drawable.hud_section_length;
                }
                bundle.putDouble("HudNormalInformFragmentSectionDistance", sectionPoi.getSectionLength());
            }

            bundle.putInt("HudNormalInformFragmentIcon", iconId);
        }
        return bundle;
    }

    @Override
    public void onFinished() {
        view.finish();
    }

    @Override
    public void onGpsState(StatusHolder.Status2 gpsStatus) {
        this.gpsStatus = gpsStatus;

        // Returning to ACTIVE replays the stored network and POI codes, so their message or the
        // default state replaces the no-GPS message.
        if (gpsStatus == StatusHolder.Status2.ACTIVE) {
            onNetworkAndPoiStatus(networkStatus, poiStatus);
        } else {
            view.showStatusMessage(HudStatusIcons.noGpsText);
            // The view gets -1 whenever speed should not be shown; onSpeed sends the same value
            // while GPS is INACTIVE.
            view.setSpeed(-1);
        }
    }

    @Override
    public void onNearestInform(DistancePoi nearestInformStatus) {
        view.setInformBundle(buildInformBundle(nearestInformStatus, "HudNearestInformFragment"));
        view.setDirection(-1);
    }

    @Override
    public void onNaviStatus(int naviStatus) {
        // Codes 1 and 2 both show active navigation. Codes outside 0 to 3 leave the view
        // unchanged.
        switch (naviStatus) {
            case 1:
            case 2:
                view.showNavigationActive();
                break;
            case 0:
                view.showNavigationIdle();
                break;
            case 3:
                view.hideNavigation();
                break;
        }
    }

    @Override
    public void onSpeed(int speed) {
        if (gpsStatus == StatusHolder.Status2.INACTIVE) {
            view.setSpeed(-1);
        } else {
            view.setSpeed(speed);
        }
    }

    @Override
    public void onNetworkAndPoiStatus(int newNetworkStatus, int newPoiStatus) {
        // Example: network 0, POI 1 shows no-events. With both codes 0 and GPS not ACTIVE,
        // onGpsState(INACTIVE) runs, which sets gpsStatus to INACTIVE and blanks the speed. The
        // codes are stored only after the message is chosen.
        if (newNetworkStatus == 1) {
            view.showStatusMessage(HudStatusIcons.noInternetText);
        } else if (newPoiStatus == 1) {
            view.showStatusMessage(HudStatusIcons.noEventsText);
        } else {
            if (gpsStatus == StatusHolder.Status2.ACTIVE) {
                view.showDefaultState();
            } else {
                onGpsState(StatusHolder.Status2.INACTIVE);
            }
        }

        networkStatus = newNetworkStatus;
        poiStatus = newPoiStatus;
    }

    @Override
    public void onInform(DistancePoi informStatus) {
        view.setInformBundle(buildInformBundle(informStatus, "HudNormalInformFragment"));
        // Only section and polygon informs set the direction slot, using their speed limit. For
        // other inform types the last value stays.
        if (informStatus instanceof SectionPoi) {
            view.setDirection(((SectionPoi) informStatus).getSpeedLimit());
        } else if (informStatus instanceof PolygonPoi) {
            view.setDirection(((PolygonPoi) informStatus).getSpeedLimit());
        }
    }

    @Override
    public void onGuide(NavigationInstruction guideEvent) {
        view.showGuide(guideEvent);
    }

    @Override
    public void initialize() {
        view.showHud();
        events.initialize();
    }

    @Override
    public void uninitialize() {
        events.uninitialize();
    }

}
