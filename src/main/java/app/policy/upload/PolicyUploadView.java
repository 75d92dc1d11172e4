/*
 * Contract for saving policy data and uploading its image, with separate PolicySaveListener
 * callbacks so the data result and the image result are reported on their own; calendar access
 * comes from CalendarSink and setCalendar.
 */
package app.policy.upload;

import oc.policy.model.InsurancePolicy2;
import app.reminder.calendar.CalendarHandler;
import app.reminder.calendar.CalendarSink;
import app.roadservice.model.ImageType;

public interface PolicyUploadView extends CalendarSink {
    void reset();

    void setCalendar(CalendarHandler calendar);

    void savePolicy(InsurancePolicy2 image);

    void uploadImage(byte[] imageBytes, ImageType imageFormat);

    void fetchPolicy();

    interface PolicySaveListener {
        void onPolicySaved();

        void onImageSaved();

        void onPolicyFailed();

        void onImageFailed();
    }
}
